package it.fenrora.adieta;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import dietserver.DietServer;
import it.fenrora.adieta.activities.HomeTabFragmentActivity;
import it.fenrora.adieta.network.NetworkService;
import it.fenrora.adieta.utils.Constants;

import java.lang.reflect.Field;
import java.net.URI;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs the app as its host would: the stand-in server on the address the app is pointed at, the
 * activity started, and its background work waited for.
 */
public class AppHost extends ExternalResource {

    public static final Path DATA = Paths.get("stubs/server/data");
    public static final int PORT = URI.create(Constants.Uris.URI_BASE_PATH).getPort();

    private DietServer server;
    public ActivityController<HomeTabFragmentActivity> controller;
    public HomeTabFragmentActivity activity;

    @Override
    protected void before() throws Exception {
        serve(DATA);
    }

    @Override
    protected void after() {
        stop();
    }

    /** Serves another data folder from now on. */
    public void serve(Path data) throws Exception {
        stop();
        server = new DietServer(data, PORT);
    }

    /** No server listens from now on. */
    public void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Starts the launcher activity on a device without Play services, INTERNET granted. */
    public HomeTabFragmentActivity start() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.INTERNET);
        shadowOf(application).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        controller = Robolectric.buildActivity(HomeTabFragmentActivity.class).setup();
        activity = controller.get();
        settle();
        return activity;
    }

    /** Waits for the app's AsyncTasks and NetworkService tasks, then runs what they posted. */
    public static void settle() throws Exception {
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            CountDownLatch latch = new CountDownLatch(1);
            AsyncTask.SERIAL_EXECUTOR.execute(latch::countDown);
            latch.await(30, TimeUnit.SECONDS);
            Field executor = NetworkService.class.getDeclaredField("mExecutor");
            executor.setAccessible(true);
            if (executor.get(null) != null) {
                ((ExecutorService) executor.get(null)).submit(() -> { }).get(30, TimeUnit.SECONDS);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public void showTab(String tag) throws Exception {
        ((FragmentTabHost) activity.findViewById(android.R.id.tabhost)).setCurrentTabByTag(tag);
        settle();
    }

    /** The fragment on screen in the current tab, inside its container when it has one. */
    public Fragment shown() {
        FragmentTabHost host = (FragmentTabHost) activity.findViewById(android.R.id.tabhost);
        Fragment tab = activity.getSupportFragmentManager().findFragmentByTag(host.getCurrentTabTag());
        Fragment child = tab.getChildFragmentManager().findFragmentById(it.devloop.adieta.R.id.container_framelayout);
        return child != null ? child : tab;
    }

    public <T extends View> T find(int id) {
        return (T) shown().getView().findViewById(id);
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Taps row i of the list on screen with this id and waits for what the tap starts. */
    public void openRow(int listId, int position) throws Exception {
        ListView list = find(listId);
        list.performItemClick(row(list, position), position, position);
        settle();
    }

    /** Row i of a list on screen, laid out as the list shows it. */
    public static View row(ListView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(i - list.getFirstVisiblePosition());
    }
}

/*
 * Robolectric tests of the Consigli tab against the local test server's data: the list rows, the
 * detail screen, sharing through the chooser, the tweet intent, and the Facebook share dialog with
 * its cancel outcome. Each test starts the app fresh through AppHost, which waits for loads to
 * finish. Expected excerpts are cut from LONG_TIP, so they follow its length.
 */
package it.fenrora.adieta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.facebook.FacebookOperationCanceledException;
import com.facebook.internal.NativeProtocol;

import it.devloop.adieta.R;
import it.fenrora.adieta.fragments.ConsigliDettaglioFragment;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The Consigli tab against the stand-in server, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class ConsigliTest {

    /**
     * This must equal the body of the second tip in the server data, since the detail and share
     * excerpts are compared with it.
     */
    private static final String LONG_TIP = "Una colazione completa, con latte o yogurt, cereali e un frutto, da' l'energia per la "
            + "mattina e aiuta a non arrivare affamati al pranzo, quando e' piu' facile esagerare con le porzioni e con il pane.";
    private static final String PLAY_STORE = "https://play.google.com/store/apps/details?id=it.devloop.adieta";
    /** What the detail screen puts before a shared excerpt. */
    private static final String INVITE = "...Vuoi leggerlo tutto? Allora scarica l'app " + PLAY_STORE;

    @Rule
    public AppHost app = new AppHost();

    /**
     * Starting, switching tabs and opening a row each settle, so the detail is loaded when this
     * returns.
     */
    private void openTip(int position) throws Exception {
        app.start();
        app.showTab("consigli");
        app.openRow(R.id.lv_consigli, position);
    }

    @Test
    public void tipsAreListedWithTitleAndLeggiTutto() throws Exception {
        app.start();
        app.showTab("consigli");
        ListView list = app.find(R.id.lv_consigli);
        // The default server data holds three tips.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Bevi molta acqua", AppHost.text(AppHost.row(list, 0), R.id.consigli_titolo_consiglio));
        assertEquals("Muoviti ogni giorno", AppHost.text(AppHost.row(list, 2), R.id.consigli_titolo_consiglio));
        assertEquals("leggi tutto", AppHost.text(AppHost.row(list, 2), R.id.consigli_leggi_tutto));
        // The progress wheel hides once the list has loaded.
        assertEquals(View.GONE, app.find(R.id.progress_wheel).getVisibility());
    }

    @Test
    public void tipRowOpensItsTitleAndFullText() throws Exception {
        openTip(1);
        assertEquals(ConsigliDettaglioFragment.class, app.shown().getClass());
        View detail = app.shown().getView();
        assertEquals("La colazione conta", AppHost.text(detail, R.id.titolo_consiglio));
        assertEquals(LONG_TIP, AppHost.text(detail, R.id.dettaglio_consiglio));
        // The top bar belongs to the activity layout, not the fragment, so it is searched from the
        // window's decor view.
        assertEquals("Consigli", AppHost.text(app.activity.getWindow().getDecorView(), R.id.top_bar_title));
    }

    @Test
    public void shareButtonOffersTheTipThroughTheChooser() throws Exception {
        openTip(1);
        app.find(R.id.bnt_share).performClick();
        Intent chooser = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The chooser text is INVITE followed directly by the first 140 characters of the tip,
        // with no separator.
        assertEquals(INVITE + LONG_TIP.substring(0, 140),
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void twitterButtonOpensTheTweetIntent() throws Exception {
        openTip(1);
        app.find(R.id.bnt_twitter).performClick();
        Intent tweet = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tweet.getAction());
        Uri url = tweet.getData();
        assertTrue(url.toString(), url.toString().startsWith("https://twitter.com/intent/tweet?text="));
        // The tweet text is INVITE, a space, the first 43 characters and a trailing space; the
        // store link travels separately as the url parameter.
        assertEquals(INVITE + " " + LONG_TIP.substring(0, 43) + " ",
                url.getQueryParameter("text"));
        assertEquals(PLAY_STORE, url.getQueryParameter("url"));
    }

    @Test
    public void tipWithoutDescriptionOpensWithItsTitle() throws Exception {
        // A temporary data folder with one tip that has a title and no description; serve switches
        // the server to it before the app starts.
        Path data = Files.createTempDirectory("consigli");
        Files.createDirectories(data.resolve("json"));
        Files.write(data.resolve("json/consigli.json"), "[{\"Titolo\": \"Solo titolo\"}]".getBytes());
        app.serve(data);
        openTip(0);
        View detail = app.shown().getView();
        assertEquals("Solo titolo", AppHost.text(detail, R.id.titolo_consiglio));
        // A missing description shows as empty text, not as an error.
        assertEquals("", AppHost.text(detail, R.id.dettaglio_consiglio));
    }

    @Test
    public void facebookButtonOpensTheShareDialogAndToastsItsOutcome() throws Exception {
        openTip(1);
        app.find(R.id.bnt_facebook).performClick();
        // settle lets the share dialog start its activity before the intent is read.
        AppHost.settle();
        ShadowActivity.IntentForResult dialog = shadowOf(app.activity).getNextStartedActivityForResult();
        assertEquals("com.facebook.FacebookActivity", dialog.intent.getComponent().getClassName());
        // The result must return with this request code so that onActivityResult's forwarding
        // reaches the share callback.
        assertEquals(0xfacf, dialog.requestCode);
        // The params bundle carries the feed fields: name is the title, description is the
        // 140-character excerpt, and link is the store URL.
        Bundle feed = dialog.intent.getBundleExtra("com.facebook.platform.protocol.METHOD_ARGS").getBundle("params");
        assertEquals("La colazione conta", feed.getString("name"));
        assertEquals(LONG_TIP.substring(0, 140), feed.getString("description"));
        assertEquals(PLAY_STORE, feed.getString("link"));
        // what FacebookActivity sends back when the user closes the dialog
        Intent cancelled = NativeProtocol.createProtocolResultIntent(dialog.intent, null, new FacebookOperationCanceledException());
        // Delivering the result through the activity goes through onActivityResult to the
        // CallbackManager and on to the detail's callback.
        shadowOf(app.activity).receiveResult(dialog.intent, Activity.RESULT_CANCELED, cancelled);
        AppHost.settle();
        // The detail's callback reports a cancelled share with this toast text.
        assertEquals("Cancel :", ShadowToast.getTextOfLatestToast());
    }
}

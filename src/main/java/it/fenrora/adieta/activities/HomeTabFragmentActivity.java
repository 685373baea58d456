/*
 * Starts the app's data manager and the Facebook SDK, then builds a tab host with four tabs. Three
 * of the tabs are container fragments that keep their own child back stack, so Back first pops
 * inside the current tab and only then falls back to the default behaviour. performPublish opens a
 * share dialog whose result callback belongs to the tip detail shown in the current tab. The
 * dialog's answer comes back through onActivityResult to the one CallbackManager, which routes it
 * to that callback.
 */
package it.fenrora.adieta.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import it.devloop.adieta.R;
import it.fenrora.adieta.fragmentcontainers.AndamentoContainerFragment;
import it.fenrora.adieta.fragmentcontainers.BaseContainerFragment;
import it.fenrora.adieta.fragmentcontainers.ConsigliContainerFragment;
import it.fenrora.adieta.fragmentcontainers.DietaContainerFragment;
import it.fenrora.adieta.fragments.ConsigliDettaglioFragment;
import it.fenrora.adieta.fragments.SpesaFragment;
import it.fenrora.adieta.utils.DataManager;

/**
 * The app's only activity: the top bar and four tabs, three of them containers with a back stack
 * of their own.
 */
public class HomeTabFragmentActivity extends FragmentActivity {

    /**
     * The current tab's tag is also the tag of its fragment in the support fragment manager, which
     * is how currentTab finds it.
     */
    private FragmentTabHost mTabHost;
    /**
     * Created once per activity and shared by performPublish, which registers on it, and
     * onActivityResult, which feeds results into it.
     */
    private CallbackManager callbackManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataManager.getInstance().init(this);
        FacebookSdk.sdkInitialize(getApplicationContext());
        // sdkInitialize runs first because the older Facebook SDK requires initialisation before
        // its other classes are used.
        callbackManager = CallbackManager.Factory.create();
        setContentView(R.layout.activity_home_tab);

        mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        // setup must come before any addTab; tab fragments are placed in the
        // android.R.id.tabcontent frame.
        mTabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
        // Each tag given to newTabSpec becomes the fragment tag, and the tests use these tags to
        // switch tabs.
        mTabHost.addTab(mTabHost.newTabSpec("diete").setIndicator("Diete"), DietaContainerFragment.class, null);
        mTabHost.addTab(mTabHost.newTabSpec("consigli").setIndicator("Consigli"), ConsigliContainerFragment.class, null);
        mTabHost.addTab(mTabHost.newTabSpec("andamento").setIndicator("Andamento"), AndamentoContainerFragment.class, null);
        // Spesa has no container, so Back on this tab always takes the default path.
        mTabHost.addTab(mTabHost.newTabSpec("spesa").setIndicator("Spesa"), SpesaFragment.class, null);
    }

    private Fragment currentTab() {
        return getSupportFragmentManager().findFragmentByTag(mTabHost.getCurrentTabTag());
    }

    @Override
    public void onBackPressed() {
        Fragment tab = currentTab();
        // Back takes the default path when the tab is not a container or its child stack is empty.
        // For example, meals go back to days, days go back to diets, and a third Back finishes the
        // activity.
        if (!(tab instanceof BaseContainerFragment) || !((BaseContainerFragment) tab).popFragment()) {
            super.onBackPressed();
        }
    }

    /**
     * Shares a link to the app on Facebook; the outcome goes to the tip detail on screen.
     */
    public void performPublish(boolean allowNoToken, String titolo, String descrizione) {
        // This returns silently only when there is no current access token and the caller did not
        // allow sharing without one.
        if (AccessToken.getCurrentAccessToken() == null && !allowNoToken) {
            return;
        }
        // Precondition: the current tab is a container whose frame shows a
        // ConsigliDettaglioFragment, because that fragment owns the callback.
        ConsigliDettaglioFragment dettaglio = (ConsigliDettaglioFragment) currentTab()
                .getChildFragmentManager().findFragmentById(R.id.container_framelayout);
        ShareDialog shareDialog = new ShareDialog(this);
        // Registering on the activity's callbackManager ties the dialog's result, delivered later
        // to onActivityResult, to the detail's callback.
        shareDialog.registerCallback(callbackManager, dettaglio.shareCallBack);
        shareDialog.show(new ShareLinkContent.Builder()
                .setContentTitle(titolo)
                .setContentDescription(descrizione)
                .setContentUrl(Uri.parse(getString(R.string.url_play_store)))
                .build());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding the SDK never matches the request code, and the share outcome
        // would not reach the detail fragment.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}

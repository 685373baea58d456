/*
 * Launches the home activity through the AppHost rule and checks its first screen: the top bar
 * title, the tag of each of the four tabs, and that the first tab ends up showing the diet list
 * with two rows, the first titled Mediterranea.
 */
package it.fenrora.adieta;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentTabHost;
import android.widget.ListView;
import android.widget.TabWidget;
import android.widget.TextView;

import it.devloop.adieta.R;
import it.fenrora.adieta.activities.HomeTabFragmentActivity;
import it.fenrora.adieta.fragments.DieteFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Rule
    public AppHost app = new AppHost();

    @Test
    public void startShowsTitleFourTabsAndTheDiets() throws Exception {
        HomeTabFragmentActivity activity = app.start();

        assertEquals("Diete", ((TextView) activity.findViewById(R.id.top_bar_title)).getText().toString());
        FragmentTabHost host = (FragmentTabHost) activity.findViewById(android.R.id.tabhost);
        String[] tabs = {"diete", "consigli", "andamento", "spesa"};
        // Walks the tabs from last to first so the loop leaves tab 0 selected, which the fragment
        // and list checks below depend on.
        for (int i = tabs.length - 1; i >= 0; i--) {
            host.setCurrentTab(i);
            assertEquals(tabs[i], host.getCurrentTabTag());
        }
        AppHost.settle();
        // Read only after AppHost.settle, as the shown fragment is checked once the tab switches
        // have gone through.
        assertEquals(DieteFragment.class, app.shown().getClass());
        ListView list = app.find(R.id.lv_diete);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Mediterranea", ((TextView) AppHost.row(list, 0).findViewById(R.id.diete_titolo)).getText().toString());
    }
}

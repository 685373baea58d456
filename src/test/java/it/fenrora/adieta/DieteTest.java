/*
 * Robolectric tests of the Diete tab (diet list, chosen diet, days and their done flags, meals)
 * and the Spesa tab (the chosen diet's shopping list). They also cover Back through the Diete
 * container's stack. Further tests check that screens stay up with empty lists when the server
 * answers not found, sends bodies that are not JSON, or is absent. Choices and flags are checked
 * both as row icons and in DataManager, and again after switching tabs so the lists are rebuilt.
 */
package it.fenrora.adieta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import it.devloop.adieta.R;
import it.fenrora.adieta.fragments.DieteFragment;
import it.fenrora.adieta.fragments.GiorniFragment;
import it.fenrora.adieta.fragments.PastiFragment;
import it.fenrora.adieta.utils.DataManager;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Diete tab and the Spesa tab against the stand-in server, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class DieteTest {

    /**
     * The chosen diet is stored as the URL of its JSON on the local server, so the expected value
     * is built from AppHost.PORT.
     */
    private static final String MEDITERRANEA = "http://127.0.0.1:" + AppHost.PORT + "/json/mediterranea.json";

    @Rule
    public AppHost app = new AppHost();

    /**
     * Compares check state by the resource id the icon's drawable was created from, read through
     * Robolectric's shadow.
     */
    private static int icon(View row, int id) {
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private ListView list(int id) {
        return app.find(id);
    }

    /**
     * Clicks the icon inside the row rather than the row itself, so it toggles a flag without
     * opening anything. settle lets storing and redrawing finish.
     */
    private void tap(int listId, int position, int iconId) throws Exception {
        AppHost.row(list(listId), position).findViewById(iconId).performClick();
        AppHost.settle();
    }

    @Test
    public void dietsAreListedWithNameAndDescription() throws Exception {
        app.start();
        ListView list = list(R.id.lv_diete);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Mediterranea", AppHost.text(AppHost.row(list, 0), R.id.diete_titolo));
        assertEquals("Carne, pesce e uova", AppHost.text(AppHost.row(list, 1), R.id.diete_dectizione));
        assertEquals(View.GONE, app.find(R.id.progress_wheel).getVisibility());
    }

    @Test
    public void checkIconChoosesOneDietAndKeepsIt() throws Exception {
        app.start();
        // Choosing row 1 and then row 0 must leave only row 0 checked, because only one diet can
        // be chosen.
        tap(R.id.lv_diete, 1, R.id.check_button);
        tap(R.id.lv_diete, 0, R.id.check_button);
        // Leaving and returning rebuilds the Diete list, so the icons must come from what was
        // kept.
        app.showTab("consigli");
        app.showTab("diete");
        ListView list = list(R.id.lv_diete);
        assertEquals(R.drawable.check_box_on, icon(AppHost.row(list, 0), R.id.check_button));
        assertEquals(R.drawable.check_box, icon(AppHost.row(list, 1), R.id.check_button));
        assertEquals(MEDITERRANEA, DataManager.getInstance().getDietaSelezionata());
    }

    @Test
    public void dietRowOpensItsDays() throws Exception {
        app.start();
        app.openRow(R.id.lv_diete, 0);
        assertEquals(GiorniFragment.class, app.shown().getClass());
        ListView days = list(R.id.lv_giorni);
        // The Mediterranea data has three days.
        assertEquals(3, days.getAdapter().getCount());
        assertEquals("Martedi", AppHost.text(AppHost.row(days, 1), R.id.giorno_titolo));
        assertEquals(View.GONE, app.find(R.id.progress_wheel).getVisibility());
    }

    @Test
    public void dayIconTogglesTheDoneFlagOfThatDay() throws Exception {
        app.start();
        app.openRow(R.id.lv_diete, 0);
        tap(R.id.lv_giorni, 1, R.id.check_button_giorni);
        // Days are numbered from 1, so row 1 is day 2 and only that day's flag is set.
        assertTrue(DataManager.getInstance().getGiorniByDietaNameAndDay(MEDITERRANEA, 2));
        assertFalse(DataManager.getInstance().getGiorniByDietaNameAndDay(MEDITERRANEA, 1));
        assertEquals(R.drawable.check_box_on, icon(AppHost.row(list(R.id.lv_giorni), 1), R.id.check_button_giorni));
        // A second tap clears the same flag.
        tap(R.id.lv_giorni, 1, R.id.check_button_giorni);
        assertFalse(DataManager.getInstance().getGiorniByDietaNameAndDay(MEDITERRANEA, 2));
        assertEquals(R.drawable.check_box, icon(AppHost.row(list(R.id.lv_giorni), 1), R.id.check_button_giorni));
    }

    @Test
    public void dayRowOpensItsFiveMealsWithFoods() throws Exception {
        app.start();
        app.openRow(R.id.lv_diete, 0);
        app.openRow(R.id.lv_giorni, 0);
        assertEquals(PastiFragment.class, app.shown().getClass());
        ExpandableListView meals = app.find(R.id.pasti_list);
        List<String> names = new ArrayList<>();
        // Each group is expanded before its flat position is taken, because expanded groups push
        // later headers down.
        for (int i = 0; i < 5; i++) {
            meals.expandGroup(i);
            names.add(AppHost.text(AppHost.row(meals, meals.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(i))), R.id.pasto_nome));
        }
        assertEquals(Arrays.asList("Colazione", "Spuntino", "Pranzo", "Merenda", "Cena"), names);
        // Flat rows count group headers and the children of expanded groups together, so row 1 is
        // Colazione's first food.
        View latte = AppHost.row(meals, 1);
        assertEquals("Latte parzialmente scremato", AppHost.text(latte, R.id.pasto_alimento));
        assertEquals("200 ml", AppHost.text(latte, R.id.pasto_quantita));
        // A food with an alternative quantity shows both amounts separated by " / ".
        assertEquals("150 / 200 g", AppHost.text(AppHost.row(meals, 4), R.id.pasto_quantita));
    }

    @Test
    public void backGoesFromMealsToDaysToDietsThenLeaves() throws Exception {
        app.start();
        app.openRow(R.id.lv_diete, 0);
        app.openRow(R.id.lv_giorni, 0);
        // Each Back pops the Diete container's child stack while entries remain. The activity
        // finishes only on the third Back, when that stack is empty.
        app.activity.onBackPressed();
        AppHost.settle();
        assertEquals(GiorniFragment.class, app.shown().getClass());
        app.activity.onBackPressed();
        AppHost.settle();
        assertEquals(DieteFragment.class, app.shown().getClass());
        assertFalse(app.activity.isFinishing());
        app.activity.onBackPressed();
        assertTrue(app.activity.isFinishing());
    }

    @Test
    public void spesaListsEachFoodOfTheChosenDietOnceAndKeepsItsCheck() throws Exception {
        app.start();
        // Chooses the second diet so the shopping list has foods to show.
        tap(R.id.lv_diete, 1, R.id.check_button);
        app.showTab("spesa");
        ListView spesa = list(R.id.lv_spesa);
        List<String> foods = foodsOf(spesa);
        // Latte is found by name because the list's order is not fixed by this test.
        tap(R.id.lv_spesa, foods.indexOf("Latte"), R.id.check_button);
        // The list is sorted only for comparison; each food appears once.
        foods.sort(null);
        assertEquals(Arrays.asList("Frutta", "Latte", "Pesce", "Pollo", "Uova", "Verdura", "Yogurt"), foods);
        assertEquals(View.GONE, app.find(R.id.no_spesa).getVisibility());
        String proteica = DataManager.getInstance().getDietaSelezionata();
        // The shopping check is kept per chosen diet and food name.
        assertTrue(DataManager.getInstance().getSpesaByDietaNameAndDay(proteica, "Latte"));
        app.showTab("diete");
        app.showTab("spesa");
        spesa = list(R.id.lv_spesa);
        // The rebuilt Spesa list must read the check back from what was kept.
        assertEquals(R.drawable.check_box_on, icon(AppHost.row(spesa, foodsOf(spesa).indexOf("Latte")), R.id.check_button));
    }

    private static List<String> foodsOf(ListView list) {
        List<String> foods = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            foods.add((String) list.getAdapter().getItem(i));
        }
        return foods;
    }

    @Test
    public void spesaWithoutAChosenDietAsksToChooseOne() throws Exception {
        app.start();
        app.showTab("spesa");
        TextView message = app.find(R.id.no_spesa);
        assertEquals(View.VISIBLE, message.getVisibility());
        // The message contains a newline after its first phrase.
        assertTrue(message.getText().toString().startsWith("Per la lista della spesa \ndevi scegliere una dieta"));
        // With no diet chosen, the shopping list is empty.
        assertEquals(0, list(R.id.lv_spesa).getAdapter().getCount());
    }

    /** Chooses a diet; then its days, its shopping list, the tips and a new start load from the failing server. */
    private void screensStayUpWhenTheServerFails(Runnable fail) throws Exception {
        app.start();
        tap(R.id.lv_diete, 0, R.id.check_button);
        fail.run();
        // Row 0 still exists from the diet list loaded before the failure.
        app.openRow(R.id.lv_diete, 0);
        assertEquals(GiorniFragment.class, app.shown().getClass());
        assertEquals(0, list(R.id.lv_giorni).getAdapter().getCount());
        // Back returns to the diet list before the tabs are switched.
        app.activity.onBackPressed();
        app.showTab("spesa");
        assertEquals(0, list(R.id.lv_spesa).getAdapter().getCount());
        app.showTab("consigli");
        assertEquals(0, list(R.id.lv_consigli).getAdapter().getCount());
        assertFalse(app.activity.isFinishing());
        // The new start tries to load the diet list from the broken server.
        app.start();
        assertEquals(0, list(R.id.lv_diete).getAdapter().getCount());
        assertEquals(View.VISIBLE, app.find(R.id.progress_wheel).getVisibility());
        assertFalse(app.activity.isFinishing());
    }

    @Test
    public void notFoundAnswersLeaveTheScreensUp() throws Exception {
        Path empty = Files.createTempDirectory("empty");
        // An empty data folder gives the server nothing to return for any path.
        screensStayUpWhenTheServerFails(() -> serve(empty));
    }

    @Test
    public void unreadableBodiesLeaveTheScreensUp() throws Exception {
        Path garbage = Files.createTempDirectory("garbage");
        Files.createDirectories(garbage.resolve("json"));
        // Each path the screens load gets an HTML body, so answers arrive but cannot be parsed as
        // JSON.
        for (String file : new String[] {"a_dieta", "json/consigli.json", "json/mediterranea.json"}) {
            Files.write(garbage.resolve(file), "<html>not json</html>".getBytes());
        }
        screensStayUpWhenTheServerFails(() -> serve(garbage));
    }

    @Test
    public void noServerLeavesTheScreensUp() throws Exception {
        // With the server stopped, every connection fails.
        screensStayUpWhenTheServerFails(app::stop);
    }

    /**
     * Wraps the checked exception so that serve fits inside a Runnable.
     */
    private void serve(Path data) {
        try {
            app.serve(data);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}

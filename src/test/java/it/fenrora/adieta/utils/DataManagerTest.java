/*
 * Checks that day marks and shopping marks stored under one diet URL read back true only for that
 * diet and that day or food, and false elsewhere.
 */
package it.fenrora.adieta.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {

    @Test
    public void dayAndFoodChecksBelongToTheirOwnDiet() {
        // The singleton is initialised with a set-up activity as its context before any mark is
        // stored.
        DataManager data = DataManager.getInstance();
        data.init(Robolectric.buildActivity(Activity.class).setup().get());
        String a = "http://127.0.0.1/json/a.json";
        String b = "http://127.0.0.1/json/b.json";
        data.setGiornoDieta(a, 1, true);
        data.setSpesaDieta(a, "Latte", true);

        assertTrue(data.getGiorniByDietaNameAndDay(a, 1));
        // Day 2 was never set for diet a, and diet b has no marks, so both read as false.
        assertFalse(data.getGiorniByDietaNameAndDay(a, 2));
        assertFalse(data.getGiorniByDietaNameAndDay(b, 1));
        assertTrue(data.getSpesaByDietaNameAndDay(a, "Latte"));
        assertFalse(data.getSpesaByDietaNameAndDay(b, "Latte"));
    }
}

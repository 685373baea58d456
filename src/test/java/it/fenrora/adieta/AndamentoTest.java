/*
 * Robolectric test of the Andamento tab run through the real activity, with AppHost as a JUnit
 * rule that starts it and waits for background work. Readings are entered through the add dialog's
 * kg and g fields. They are then compared on the chart and in DataManager's stored JSON, again
 * after a restart, and after a reset.
 */
package it.fenrora.adieta;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import it.devloop.adieta.R;
import it.fenrora.adieta.utils.DataManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The Andamento tab, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class AndamentoTest {

    @Rule
    public AppHost app = new AppHost();

    /**
     * Each reading opens the add dialog, fills both fields and confirms with the positive button.
     * settle then lets storing and redrawing finish.
     */
    private void addReading(String kg, String g) throws Exception {
        app.find(R.id.andamento_add_button).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.kg_picker)).setText(kg);
        ((EditText) dialog.findViewById(R.id.g_picker)).setText(g);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();
    }

    /** The readings on the chart, and those DataManager keeps. */
    private List<Float> readings(boolean kept) {
        List<Float> values = new ArrayList<>();
        // With kept true, this parses DataManager's JSON string as chart entries; otherwise it
        // reads the Y values of the chart's first data set.
        List<Entry> entries = kept
                ? new Gson().fromJson(DataManager.getInstance().getEntries(), new TypeToken<List<Entry>>() { }.getType())
                : ((LineChart) app.find(R.id.andamento_chart)).getData().getDataSets().get(0).getYVals();
        for (Entry entry : entries) {
            values.add(entry.getVal());
        }
        return values;
    }

    @Test
    public void readingsAreChartedKeptAcrossRestartsAndReset() throws Exception {
        app.start();
        app.showTab("andamento");
        addReading("70", "5");
        addReading("71", "250");
        addReading("", "500");
        // The value is kg plus g/1000: 70 and 5 give 70.005, 71 and 250 give 71.25, and an empty
        // kg with 500 gives 0.5, so an empty kg counts as zero.
        List<Float> expected = Arrays.asList(70.005f, 71.25f, 0.5f);
        assertEquals(expected, readings(false));
        assertEquals(expected, readings(true));

        // A second start builds a new activity, so the chart must be rebuilt from what DataManager
        // kept.
        app.start();
        app.showTab("andamento");
        assertEquals(expected, readings(false));

        app.find(R.id.andamento_reset_button).performClick();
        assertEquals(new ArrayList<Float>(), readings(false));
        // Reset empties both the chart and the stored JSON, which becomes an empty array.
        assertEquals("[]", DataManager.getInstance().getEntries());
    }
}

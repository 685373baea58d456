/*
 * Shows the user's weight history as a line chart and stores it as JSON through the DataManager
 * singleton. onCreateView loads the saved entries, or saves an empty list on first use. It then
 * rebuilds the x labels from positions and draws them through setData. The add button opens a
 * kilo/gram dialog that appends an entry, saves the whole list and redraws. The reset label
 * replaces both lists with empty ones and saves that. The yVals2 and xVals lists are shared by
 * these handlers and setData, and are kept parallel: the entry at position i has x index i and
 * label "i".
 */
package it.fenrora.adieta.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import it.devloop.adieta.R;
import it.fenrora.adieta.customs.CustomTextView;
import it.fenrora.adieta.utils.DataManager;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class AndamentoFragment extends Fragment {

    public static final String TAG = AndamentoFragment.class.getSimpleName();
    private CustomTextView mTopBarTitle;
    private LineChart mChart;
    private ImageButton mAddPeso;
    /**
     * Both lists are replaced, not cleared, on reset, so the handlers always read these fields
     * rather than keeping their own references.
     */
    ArrayList<Entry> yVals2 = null;
    ArrayList<String> xVals = null;

    private TextView mResetPeso;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_tab_andamento, container, false);

        mAddPeso = (ImageButton) view.findViewById(R.id.andamento_add_button);
        mResetPeso = (TextView) view.findViewById(R.id.andamento_reset_button);

        mAddPeso.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A new dialog view is inflated on each click, so the two fields start empty every
                // time.
                LayoutInflater li = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View npView = li.inflate(R.layout.number_picker_dialog, null);

                final EditText kgPicker = (EditText) npView.findViewById(R.id.kg_picker);
                final EditText gPicker = (EditText) npView.findViewById(R.id.g_picker);

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("Inserisci il tuo peso:");
                builder.setView(npView);
                builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Empty fields are turned into "0" before parsing so Integer.parseInt gets
                        // a number: kilos 70 with grams left empty gives 70.0.
                        if (kgPicker.getText().toString().isEmpty() || gPicker.getText().toString().isEmpty()){
                            if (kgPicker.getText().toString().isEmpty()){
                                kgPicker.setText("0");
                            }
                            if (gPicker.getText().toString().isEmpty()){
                                gPicker.setText("0");
                            }

                        }
                        int kili = Integer.parseInt(kgPicker.getText().toString());
                        int grammi = Integer.parseInt(gPicker.getText().toString());
                        // Grams are thousandths of a kilo: 70 and 5 give 70.005, and 70 and 250
                        // give 70.25.
                        float f = kili + grammi / 1000f;
                        // The x index is the current list size, so with three saved weights the
                        // new entry gets index 3, matching the label "3" added next.
                        Entry e = new Entry(f, yVals2.size());
                        yVals2.add(e);
                        xVals.add("" + e.getXIndex());
                        // The entire list is serialized and stored on every add, so the stored
                        // JSON always holds the full history.
                        DataManager.getInstance().setEntries(new Gson().toJson(yVals2));
                        setData(yVals2, xVals);
                        mChart.animateX(2500);
                    }
                });

                // Cancel does nothing, leaving both lists and the stored JSON unchanged.
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();

            }
        });

        mResetPeso.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // After reset the stored JSON is an empty array, so the next load restores no
                // entries.
                yVals2 = new ArrayList<>();
                xVals = new ArrayList<>();
                DataManager.getInstance().setEntries(new Gson().toJson(yVals2));
                setData(yVals2, xVals);
                mChart.animateX(2500);


            }
        });
        // The top bar title belongs to the activity's layout, not this fragment's view, so it is
        // looked up through getActivity().
        mTopBarTitle = (CustomTextView) getActivity().findViewById(R.id.top_bar_title);
        mTopBarTitle.setText("Andamento");

        mChart = (LineChart) view.findViewById(R.id.andamento_chart);
        mChart.setDescription("");

        mChart.setNoDataText("Inserire almeno un valore per visualizzare il grafico.");

        // enable value highlighting
        mChart.setHighlightEnabled(true);

        // enable touch gestures
        mChart.setTouchEnabled(true);

        // enable scaling and dragging
        mChart.setDragDecelerationFrictionCoef(0.95f);
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(true);
        mChart.setDrawGridBackground(false);
        mChart.setHighlightPerDragEnabled(true);

        mChart.setPinchZoom(true);
        // set an alternative background color
        mChart.setBackgroundColor(Color.LTGRAY);
        // load the saved weight entries
        Type listTypeEntry = new TypeToken<ArrayList<Entry>>() {
        }.getType();
        String entriesString = DataManager.getInstance().getEntries();
        // With nothing stored yet, an empty list is saved right away so later loads find JSON to
        // parse.
        if (entriesString == null) {
            yVals2 = new ArrayList<>();
            DataManager.getInstance().setEntries(new Gson().toJson(yVals2));
        } else {
            yVals2 = new Gson().fromJson(entriesString, listTypeEntry);
        }


        // Labels are not stored but rebuilt from positions: three entries give "0", "1", "2".
        xVals = new ArrayList<>();
        for (int i = 0; i < yVals2.size(); i++)
            xVals.add("" + i);

        setData(yVals2, xVals);

        mChart.animateX(2500);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setTextSize(12f);
        xAxis.setTextColor(Color.WHITE);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setSpaceBetweenLabels(1);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setTextColor(ColorTemplate.getHoloBlue());
        // The left axis tops out at 200, while the data set is drawn against the right axis (see
        // setData), fixed here to 0..100.
        leftAxis.setAxisMaxValue(200f);
        leftAxis.setDrawGridLines(true);

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setTextColor(Color.RED);
        rightAxis.setAxisMaxValue(100f);
        rightAxis.setStartAtZero(false);
        rightAxis.setAxisMinValue(0f);
        rightAxis.setDrawGridLines(false);


        return view;
    }

    /**
     * Builds a new data set from values and labels and replaces the chart's data on each call.
     * Callers pass lists where label i belongs to the entry with x index i.
     */
    private void setData(ArrayList<Entry> values, ArrayList<String> stringValue) {

        // create a dataset and give it a type
        LineDataSet set2 = new LineDataSet(values, "");
        // Ties the weights to the right axis, so its 0..100 range applies to them.
        set2.setAxisDependency(YAxis.AxisDependency.RIGHT);
        set2.setColor(Color.WHITE);
        set2.setCircleColor(Color.WHITE);
        set2.setLineWidth(2f);
        set2.setCircleSize(3f);
        set2.setFillAlpha(65);
        set2.setFillColor(Color.RED);
        set2.setDrawCircleHole(false);
        set2.setHighLightColor(Color.rgb(244, 117, 117));

        ArrayList<LineDataSet> dataSets = new ArrayList<LineDataSet>();
        dataSets.add(set2);

        // create a data object with the datasets
        LineData data = new LineData(stringValue, dataSets);

        // set data
        data.setValueTextColor(Color.WHITE);
        data.setValueTextSize(9f);
        mChart.setData(data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the title again on return, since other tabs such as ConsigliFragment write their
        // own title into the same shared view.
        mTopBarTitle.setText("Andamento");

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}

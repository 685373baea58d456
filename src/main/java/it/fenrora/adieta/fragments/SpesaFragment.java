/*
 * Shows a deduplicated list of item names taken from the currently selected diet. onCreateView
 * inflates the layout and creates an empty list that the adapter shares, and onResume depends on
 * the views it stores. On each resume, if DataManager holds a non-empty selected diet, it is
 * requested through NetworkService. The success callback gathers every meal item's getNomeSpesa
 * into a HashSet, copies the set into the shared list and refreshes the adapter on the UI thread.
 * With no selection, the list is cleared and a message is shown instead.
 */
package it.fenrora.adieta.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.pnikosis.materialishprogress.ProgressWheel;

import it.devloop.adieta.R;
import it.fenrora.adieta.adapter.SpesaListAdapter;
import it.fenrora.adieta.customs.CustomTextView;
import it.fenrora.adieta.network.NetworkService;
import it.fenrora.adieta.network.listener.DietaListListener;
import it.fenrora.adieta.network.model.request.DietaListRequest;
import it.fenrora.adieta.network.model.response.DietaListResponse;
import it.fenrora.adieta.utils.DataManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class SpesaFragment extends Fragment {
    public static final String TAG = SpesaFragment.class.getSimpleName();
    private List<String> mSpesaList;
    private SpesaListAdapter mAdapter;
    private AbsListView mListView;
    private CustomTextView mTopBarTitle;
    private ProgressWheel progressWheel;
    private TextView noDiete;

    /**
     * Rebuilt on each successful response, so a name that appears in several meals or days is
     * listed once; for example, the same name in day 1 colazione and day 3 cena yields a single
     * entry.
     */
    private HashSet<String> mListSpesaSingola;

    public SpesaFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_spesa, container, false);

        //struttura

        progressWheel = (ProgressWheel) view.findViewById(R.id.progress_wheel);

        // The adapter receives this same list object, so later clear and add calls reach the view
        // once notifyDataSetChanged runs.
        mSpesaList = new ArrayList<>();
        mListView = (AbsListView) view.findViewById(R.id.lv_spesa);
        noDiete = (TextView) view.findViewById(R.id.no_spesa);

        //adapter
        String Path = "";

        // Without a non-empty selection, the adapter receives the empty string as its path.
        if(DataManager.getInstance().getDietaSelezionata() != null &&
                !DataManager.getInstance().getDietaSelezionata().isEmpty()){
            Path =  DataManager.getInstance().getDietaSelezionata();
        }

        mAdapter = new SpesaListAdapter(getActivity(), mSpesaList,Path);

        //customview
        mTopBarTitle = (CustomTextView) getActivity().findViewById(R.id.top_bar_title);
        // The title view is looked up in the host activity, not in this fragment's layout.
        mTopBarTitle.setText("Spesa");


        mListView.setAdapter(mAdapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The title is set again on every resume, not only when the view is created.
        mTopBarTitle.setText("Spesa");


        // This is the same selection check as in onCreateView; it decides between loading from the
        // network and showing the empty message.
        if (DataManager.getInstance().getDietaSelezionata() != null &&
                !DataManager.getInstance().getDietaSelezionata().isEmpty()) {


            noDiete.setVisibility(View.GONE);

            Log.i(TAG, DataManager.getInstance().getDietaSelezionata());
            DietaListRequest req = new DietaListRequest();
            req.setDietaPath(DataManager.getInstance().getDietaSelezionata());

            // The callback fills mSpesaList and hands the adapter refresh and the hiding of the
            // progress wheel to runOnUiThread, so those view changes run on the UI thread.
            NetworkService.getInstance().performDietaList(req, new DietaListListener() {
                @Override
                public void generalError(Throwable throwable) {
                    Log.i(TAG, "generalError");
                }

                @Override
                public void generalError(int i) {
                    Log.i(TAG, "generalError");

                }

                @Override
                public void onSuccess(DietaListResponse resBean, String responceJsonString) {

                    // The list is cleared before rebuilding so that repeated resumes do not append
                    // duplicates.
                    mSpesaList.clear();
                    Log.i(TAG, "onSuccess");
                    Log.i(TAG, resBean.getNomeDieta());

                    mListSpesaSingola = new HashSet<>();

                    // Each day is visited, and the five meal lists (colazione, spuntino, pranzo,
                    // merenda, cena) are read in turn.
                    for (int i = 0; i < resBean.getGiorni().size(); i++) {


                        //COLAZIONE
                        for (int y = 0; y < resBean.getGiorni().get(i).getColazione().size(); y++) {
                            mListSpesaSingola.add(resBean.getGiorni().get(i).getColazione().get(y).getNomeSpesa());

                        }


                        //SPUNTINO

                        for (int y = 0; y < resBean.getGiorni().get(i).getSpuntino().size(); y++) {
                            mListSpesaSingola.add(resBean.getGiorni().get(i).getSpuntino().get(y).getNomeSpesa());
                        }


                        //PRANZO

                        for (int y = 0; y < resBean.getGiorni().get(i).getPranzo().size(); y++) {
                            mListSpesaSingola.add(resBean.getGiorni().get(i).getPranzo().get(y).getNomeSpesa());
                        }


                        //MERENDA

                        for (int y = 0; y < resBean.getGiorni().get(i).getMerenda().size(); y++) {
                            mListSpesaSingola.add(resBean.getGiorni().get(i).getMerenda().get(y).getNomeSpesa());
                        }

                        //CENA

                        for (int y = 0; y < resBean.getGiorni().get(i).getCena().size(); y++) {
                            mListSpesaSingola.add(resBean.getGiorni().get(i).getCena().get(y).getNomeSpesa());
                        }

                    }

                    // Entries come out in HashSet iteration order, so the displayed order is not
                    // tied to the diet's day or meal order.
                    for (String spesa : mListSpesaSingola) {
                        mSpesaList.add(spesa);
                    }

                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mAdapter.notifyDataSetChanged();
                            progressWheel.setVisibility(View.GONE);
                        }
                    });


                }

                @Override
                public void onFailure(String reason) {
                    Log.i(TAG, "onFailure");

                }
            });

        } else {
            // Results from an earlier selection are dropped so stale items are not shown after the
            // selection is removed.
            mSpesaList.clear();
            mAdapter.notifyDataSetChanged();
            progressWheel.setVisibility(View.GONE);
            noDiete.setVisibility(View.VISIBLE);
            noDiete.setText("Per la lista della spesa " +
                    "\ndevi scegliere una dieta " +
                    "\n \uD83D\uDE00\uD83C\uDF45\uD83C\uDF46\uD83C\uDF3D\uD83C\uDF5D\u2615\uFE0F\uD83C\uDF74\uD83C\uDF72\uD83C\uDF52");
            noDiete.setTextAlignment(View.TEXT_ALIGNMENT_INHERIT);
        }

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

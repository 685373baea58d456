/*
 * Shows the days of one diet, identified by the "pathDieta" argument, and opens a PastiFragment
 * for a tapped day. onCreate reads the path. onCreateView binds an empty list to GiorniListAdapter
 * and sends a DietaListRequest for that path through NetworkService. On success the listener
 * copies each returned day into mGiorniList, refreshes the adapter and hides the wheel on the UI
 * thread, then sets the click listener. The error and failure callbacks only log, leaving the
 * wheel spinning and the list empty.
 */
package it.fenrora.adieta.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.pnikosis.materialishprogress.ProgressWheel;

import it.devloop.adieta.R;
import it.fenrora.adieta.adapter.GiorniListAdapter;
import it.fenrora.adieta.customs.CustomTextView;
import it.fenrora.adieta.fragmentcontainers.BaseContainerFragment;
import it.fenrora.adieta.network.NetworkService;
import it.fenrora.adieta.network.listener.DietaListListener;
import it.fenrora.adieta.network.model.request.DietaListRequest;
import it.fenrora.adieta.network.model.response.DietaListResponse;

import java.util.ArrayList;
import java.util.List;

public class GiorniFragment extends  BaseContainerFragment
{
    private CustomTextView mTopBarTitle;
    private ProgressWheel progressWheel;
    public static final String TAG = GiorniFragment.class.getSimpleName();
    /**
     * Shared by the adapter built in onCreateView and by the network callback that fills it.
     */
    private List<DietaListResponse.Giorno> mGiorniList;
    private GiorniListAdapter mAdapter;
    ListView mListView;

    private String pathDieta;



    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Without arguments pathDieta stays null and is still passed to the adapter and the
        // request.
        if (getArguments() != null)
        {
            pathDieta = getArguments().getString("pathDieta");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The container base class's view is not used; this fragment returns its own inflated
        // layout.
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_giorni, container, false);
        progressWheel = (ProgressWheel) view.findViewById(R.id.progress_wheel);

        mGiorniList = new ArrayList<DietaListResponse.Giorno>();
        mListView = (ListView) view.findViewById(R.id.lv_giorni);

        mAdapter = new GiorniListAdapter(getActivity(),mGiorniList, pathDieta);

        mListView.setAdapter(mAdapter);

        mTopBarTitle = (CustomTextView) getActivity().findViewById(R.id.top_bar_title);
        mTopBarTitle.setText("Dieta");

        Log.i(TAG, "path fieta sleezionata: "+pathDieta);

        //with webservice

        DietaListRequest req = new DietaListRequest();

        req.setDietaPath(pathDieta);

        // The UI changes in onSuccess are posted with runOnUiThread, so they happen on the main
        // thread whichever thread delivers the callback.
        NetworkService.getInstance().performDietaList(req, new DietaListListener() {
            @Override
            public void generalError(Throwable reason) {
                Log.i(TAG,"generalError");
            }

            @Override
            public void generalError(int statusCode) {
                Log.i(TAG,"generalError");
            }

            @Override
            public void onSuccess(DietaListResponse resBean, String responceJsonString) {

                // Cleared first so a repeated response replaces the days instead of appending to
                // them.
                mGiorniList.clear();



                Log.i(TAG,"onSuccess");
                Log.i(TAG, resBean.getNomeDieta());
                // Each day is copied field by field into a new Giorno, keeping the response order;
                // a response with seven days yields seven entries, with only the name, number and
                // five meals carried over.
                for (int i = 0; i < resBean.getGiorni().size(); i++){

                    DietaListResponse.Giorno g = new DietaListResponse.Giorno();

                    g.setNomeGiorno(resBean.getGiorni().get(i).getNomeGiorno());
                    g.setNumeroGiorno(resBean.getGiorni().get(i).getNumeroGiorno());
                    g.setColazione(resBean.getGiorni().get(i).getColazione());
                    g.setSpuntino(resBean.getGiorni().get(i).getSpuntino());
                    g.setPranzo(resBean.getGiorni().get(i).getPranzo());
                    g.setMerenda(resBean.getGiorni().get(i).getMerenda());
                    g.setCena(resBean.getGiorni().get(i).getCena());

                    mGiorniList.add(g);
                }

                // The adapter is told about the new days only here, after the whole loop has
                // filled mGiorniList.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.notifyDataSetChanged();
                        progressWheel.setVisibility(View.GONE);
                    }
                });


                //ho la lista dei dati, la visualizzo in listview
                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {


                        // position indexes mGiorniList, the list backing the adapter.
                        DietaListResponse.Giorno giornoSelezionato = mGiorniList.get(position);

                        // Create a new Fragment to be placed in the activity layout
                        PastiFragment pastiFragment = new PastiFragment();

                        // Pass the selected day to the fragment as arguments
                        Bundle argPasti = new Bundle();
                        // "pathDieta" and "giorno" are the keys PastiFragment.onCreate reads back.
                        argPasti.putString("pathDieta", pathDieta);

                        // putParcelable requires Giorno to be Parcelable, which is how the whole
                        // day, meals included, reaches the next fragment.
                        argPasti.putParcelable("giorno", giornoSelezionato);
                        argPasti.putInt("NumeroGiorno", giornoSelezionato.getNumeroGiorno());
                        argPasti.putString("NomeGiorno", giornoSelezionato.getNomeGiorno());

                        pastiFragment.setArguments(argPasti);

                        // Show the fragment in the parent container
                        ((BaseContainerFragment) getParentFragment()).replaceFragment(pastiFragment, true);


                    }

                });
            }

            @Override
            public void onFailure(String msg) {
                Log.i(TAG,"onFailure");
            }
        });

        return view;
    }







    /**
     * Resets the shared activity title, which nested fragments may have changed while this tab was
     * away.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        // Update the toolbar title in case it has been set by various nested fragments from this Tab so that it can be restored on Tab switch
        mTopBarTitle.setText("Dieta");
    }
}

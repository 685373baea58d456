/*
 * Shows the meals of one day, received as the Parcelable "giorno" argument, as an
 * ExpandableListView with five fixed groups. onCreate unpacks the arguments. onCreateView builds
 * one PastiCategory per meal and fills it from the matching getter of the day through a PastiItem,
 * then gives the five groups to PastoAdapter. No network call is made, so the progress wheel is
 * hidden as soon as the view is built.
 */
package it.fenrora.adieta.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.pnikosis.materialishprogress.ProgressWheel;

import it.devloop.adieta.R;
import it.fenrora.adieta.adapter.GiorniListAdapter;
import it.fenrora.adieta.adapter.PastoAdapter;
import it.fenrora.adieta.customs.CustomTextView;
import it.fenrora.adieta.datamodel.PastiCategory;
import it.fenrora.adieta.datamodel.PastiItem;
import it.fenrora.adieta.fragmentcontainers.BaseContainerFragment;
import it.fenrora.adieta.network.model.response.DietaListResponse;

import java.util.ArrayList;
import java.util.List;

public class PastiFragment extends BaseContainerFragment {
    private CustomTextView mTopBarTitle;
    private ProgressWheel progressWheel;
    public static final String TAG = PastiFragment.class.getSimpleName();
    private DietaListResponse.Giorno giornoSelected;
    private List<DietaListResponse.Giorno> mGiorniList;
    private GiorniListAdapter mAdapter;
    List<PastiCategory> mListCat;
    ListView mListView;

    private String pathDieta;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            Bundle bundleReceived = getArguments();
            pathDieta = bundleReceived.getString("pathDieta");
            // onCreateView calls getNomeGiorno on this value without a null check, so the fragment
            // must be created with a "giorno" argument, as GiorniFragment does.
            giornoSelected = bundleReceived.getParcelable("giorno");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_pasti, container, false);
        progressWheel = (ProgressWheel) view.findViewById(R.id.progress_wheel);

        Log.i(TAG, giornoSelected.getNomeGiorno());

        mTopBarTitle = (CustomTextView) getActivity().findViewById(R.id.top_bar_title);
        mTopBarTitle.setText("Dieta");

        // Each group gets a fixed id from 1 to 5 and a display name.
        PastiCategory Colazione = new PastiCategory(1L, "Colazione");
        PastiCategory Spuntino = new PastiCategory(2L, "Spuntino");
        PastiCategory Pranzo = new PastiCategory(3L, "Pranzo");
        PastiCategory Merenda = new PastiCategory(4L, "Merenda");
        PastiCategory Cena = new PastiCategory(5L, "Cena");

        //leggo i dati da giornoSelected
        //colazione

        PastiItem colazioneItem = new PastiItem();
        // Each meal's list from the day passes through a PastiItem before becoming the group's
        // item list; the same step repeats for the other four meals.
        colazioneItem.setItems(giornoSelected.getColazione());
        Colazione.setItemList(colazioneItem.getItems());

        //spuntino
        PastiItem SpuntinoItem = new PastiItem();
        SpuntinoItem.setItems(giornoSelected.getSpuntino());
        Spuntino.setItemList(SpuntinoItem.getItems());

        //pranzo
        PastiItem PranzoItem = new PastiItem();
        PranzoItem.setItems(giornoSelected.getPranzo());
        Pranzo.setItemList(PranzoItem.getItems());

        //merenda
        PastiItem MerendaItem = new PastiItem();
        MerendaItem.setItems(giornoSelected.getMerenda());
        Merenda.setItemList(MerendaItem.getItems());

        //cena
        PastiItem CenaItem = new PastiItem();
        CenaItem.setItems(giornoSelected.getCena());
        Cena.setItemList(CenaItem.getItems());



        // Setting in a list
        mListCat = new ArrayList<PastiCategory>();
        // The order of these adds is the order the groups appear on screen, Colazione first and
        // Cena last.
        mListCat.add(Colazione);
        mListCat.add(Spuntino);
        mListCat.add(Pranzo);
        mListCat.add(Merenda);
        mListCat.add(Cena);

        if (mListCat != null) {

            ExpandableListView exList = (ExpandableListView) view.findViewById(R.id.pasti_list);
            // Passing null removes the default expand and collapse indicator from the groups.
            exList.setGroupIndicator(null);

            PastoAdapter adapter = new PastoAdapter(mListCat, getActivity().getBaseContext());

            exList.setAdapter(adapter);
        }

        // Hidden right away because all the data came with the arguments.
        progressWheel.setVisibility(View.GONE);


        return view;
    }


    /**
     * Resets the shared activity title, which nested fragments may have changed while this tab was
     * away.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Update the toolbar title in case it has been set by various nested fragments from this Tab so that it can be restored on Tab switch
        mTopBarTitle.setText("Dieta");
    }
}

/*
 * Downloads a JSON array of tips on a background task and shows them in a list. Tapping a tip
 * opens ConsigliDettaglioFragment inside the parent container. onCreateView builds an adapter over
 * mConsigliList and starts ConsigliTask. The task's doInBackground stores the parsed array in the
 * consigliObject field. onPostExecute, on the main thread, turns each object into a Consigli,
 * refills the shared list and notifies the adapter.
 */
package it.fenrora.adieta.fragments;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.pnikosis.materialishprogress.ProgressWheel;

import it.devloop.adieta.R;
import it.fenrora.adieta.adapter.ConsigliListAdapter;
import it.fenrora.adieta.customs.CustomTextView;
import it.fenrora.adieta.datamodel.Consigli;
import it.fenrora.adieta.fragmentcontainers.BaseContainerFragment;
import it.fenrora.adieta.utils.Constants;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConsigliFragment extends Fragment {

    public static final String TAG = ConsigliFragment.class.getSimpleName();
    private AbsListView mListView;
    private ConsigliListAdapter mAdapter;
    private List<Consigli> mConsigliList;
    private CustomTextView mTopBarTitle;
    /**
     * This field is written in doInBackground and read in onPostExecute; it stays null when the
     * first download fails.
     */
    private JSONArray consigliObject;
    private ProgressWheel progressWheel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_tab_consigli, container, false);

        progressWheel = (ProgressWheel) view.findViewById(R.id.progress_wheel);
        mConsigliList = new ArrayList<Consigli>();

        mListView = (AbsListView) view.findViewById(R.id.lv_consigli);
        // The adapter shares mConsigliList, so filling that list and calling notifyDataSetChanged
        // updates the rows.
        mAdapter = new ConsigliListAdapter(getActivity(), mConsigliList);

        mTopBarTitle = (CustomTextView) getActivity().findViewById(R.id.top_bar_title);
        mTopBarTitle.setText("Consigli");

        mListView.setAdapter(mAdapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Position i indexes the same list the adapter displays.
                Consigli consiglioSelezionato = mConsigliList.get(i);

                ConsigliDettaglioFragment consigliDetail = new ConsigliDettaglioFragment();

                Bundle bundle = new Bundle();
                bundle.putString("titolo", consiglioSelezionato.getTitoloConsiglio());
                bundle.putString("descrizione", consiglioSelezionato.getDescrizioneConsiglio());
                // Keys "titolo" and "descrizione" must match those read in
                // ConsigliDettaglioFragment.onCreate. The parent must be a BaseContainerFragment,
                // or the cast on the next line fails.
                consigliDetail.setArguments(bundle);
                ((BaseContainerFragment) getParentFragment()).replaceFragment(consigliDetail, true);
            }
        });

        // A new download starts each time the view is created, so returning to the list fetches
        // the tips again.
        new ConsigliTask().execute();

        return view;
    }

    /**
     * The result type is not used to carry data: doInBackground returns null and the parsed array
     * travels through consigliObject.
     */
    private class ConsigliTask extends AsyncTask<String, Void, Consigli> {
        @Override
        protected Consigli doInBackground(String... strings) {

            String endpoint = Constants.Uris.composePath(Constants.Uris.URI_BASE_PATH, Constants.Uris.URI_CONSIGLI);

            StringBuilder stringBuilder = new StringBuilder();
            HttpClient client = new DefaultHttpClient();

            HttpGet httpGet = new HttpGet(endpoint);
            try {
                HttpResponse response = client.execute(httpGet);
                StatusLine statusLine = response.getStatusLine();
                int statusCode = statusLine.getStatusCode();
                // Only status 200 is read; any other code is logged and leaves consigliObject as
                // it was.
                if (statusCode == 200) {
                    HttpEntity entity = response.getEntity();
                    InputStream content = entity.getContent();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(content));
                    String line;
                    // readLine drops line breaks, which does not change how the JSON parses.
                    while ((line = reader.readLine()) != null) {
                        stringBuilder.append(line);
                    }
                    content.close();
                    // A body that is not a JSON array throws JSONException, which the catch below
                    // logs.
                    consigliObject = new JSONArray(stringBuilder.toString());

                } else {
                    Log.d("JSON", "Failed to download file");
                }
            } catch (Exception e) {
                // String.valueOf turns a null exception message into "null" so Log.d gets a
                // non-null string.
                Log.d("readJSONFeed", String.valueOf(e.getLocalizedMessage()));
            }

            return null;
        }

        @Override
        protected void onPostExecute(Consigli pasto) {
            super.onPostExecute(pasto);

            // Clearing first keeps a repeated run from duplicating rows.
            mConsigliList.clear();

            if (consigliObject != null) {
                for (int i = 0; i < consigliObject.length(); i++) {

                    JSONObject consigli = null;
                    try {
                        // Elements that are not JSON objects are skipped.
                        consigli = consigliObject.getJSONObject(i);
                    } catch (Exception e) {
                        continue;
                    }

                    String Titolo = null;
                    try {
                        // A missing key makes get throw JSONException, so the title stays null and
                        // the item is still added; the description is handled the same way.
                        Titolo = (String) consigli.get("Titolo");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    String Descr = null;
                    try {
                        Descr = (String) consigli.get("Descrizione");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                    Consigli item = new Consigli();
                    item.setTitoloConsiglio(Titolo);
                    item.setDescrizioneConsiglio(Descr);

                    mConsigliList.add(item);
                }
                mAdapter.notifyDataSetChanged();

                // The wheel is hidden only when an array was parsed.
                progressWheel.setVisibility(View.GONE);

            }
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

    @Override
    public void onResume() {
        super.onResume();
        // Sets the shared title again on return, since other tabs write their own title there.
        mTopBarTitle.setText("Consigli");
    }

}

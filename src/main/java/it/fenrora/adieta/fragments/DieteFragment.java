/*
 * Shows a list of diets downloaded as a JSON array and, when one is tapped, opens a GiorniFragment
 * for it inside the parent container. onCreateView binds an empty list to DieteListAdapter and
 * starts DietaTask. The task's background step performs the HTTP GET and parses the body into the
 * field dieteListObject. Its onPostExecute, on the main thread, then rebuilds mDietaList from that
 * array, refreshes the adapter, hides the progress wheel and installs the click listener.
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
import android.widget.AdapterView;
import android.widget.ListView;

import com.pnikosis.materialishprogress.ProgressWheel;

import it.devloop.adieta.R;
import it.fenrora.adieta.adapter.DieteListAdapter;
import it.fenrora.adieta.customs.CustomTextView;
import it.fenrora.adieta.datamodel.Consigli;
import it.fenrora.adieta.datamodel.Diete;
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

public class DieteFragment extends Fragment
{

    private CustomTextView mTopBarTitle;
    /**
     * Written on the task's background thread and read in onPostExecute; it stays null if the
     * request fails, returns a non-200 status or the body does not parse.
     */
    private JSONArray dieteListObject;
    private ProgressWheel progressWheel;
    public static final String TAG = DieteFragment.class.getSimpleName();

    /**
     * The same list instance is held by mAdapter, so changing it and then calling
     * notifyDataSetChanged is how the on-screen list gets refreshed.
     */
    private List<Diete> mDietaList;
    private DieteListAdapter mAdapter;
    ListView mListView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_tab_diete, container, false);

        progressWheel = (ProgressWheel) view.findViewById(R.id.progress_wheel);
        // Must exist before the adapter is built, because the adapter is given this very list.
        mDietaList = new ArrayList<Diete>();
        mListView = (ListView) view.findViewById(R.id.lv_diete);
        mAdapter = new DieteListAdapter(getActivity(), mDietaList);
        // The title view is looked up in the activity's layout, not in this fragment's view, so
        // other tab fragments write to the same view; onResume sets the text again for that
        // reason.
        mTopBarTitle = (CustomTextView) getActivity().findViewById(R.id.top_bar_title);
        mTopBarTitle.setText("Diete");
        mListView.setAdapter(mAdapter);
        // retrieve json object
        new DietaTask().execute();

        return view;
    }


    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
    }



    @Override
    public void onDetach()
    {
        super.onDetach();
    }


    @Override
    public void onResume()
    {
        super.onResume();
        // Update the toolbar title in case it has been set by various nested fragments from this Tab so that it can be restored on Tab switch
        mTopBarTitle.setText("Diete");
    }

    /**
     * No input parameters are used and the declared Consigli result is always null; the parsed
     * data reaches the main thread through dieteListObject instead.
     */
    public class DietaTask extends AsyncTask<String, Void, Consigli> {

        @Override
        protected Consigli doInBackground(String... params) {

            // perform request
            String path = Constants.Uris.composePath(Constants.Uris.URI_BASE_PATH, Constants.Uris.URI_LISTA_DIETE);
            // readLine strips line breaks, so the body is rebuilt as one concatenated string,
            // which is enough for JSON parsing.
            StringBuilder builder = new StringBuilder();
            HttpClient client = new DefaultHttpClient();
            HttpGet httpGet = new HttpGet(path);
            try{
                HttpResponse response = client.execute(httpGet);
                StatusLine statusLine = response.getStatusLine();
                int statusCode = statusLine.getStatusCode();

                // Only a 200 response is read; any other status just logs, leaving dieteListObject
                // unchanged, so the list stays empty.
                if(statusCode == 200){
                    HttpEntity entity = response.getEntity();
                    InputStream content = entity.getContent();
                    BufferedReader reader = new BufferedReader
                            (new InputStreamReader(content));
                    String line;
                    while((line = reader.readLine()) != null){
                        builder.append(line);
                    }
                    content.close();
                    dieteListObject = new JSONArray(builder.toString());

                }else{
                    Log.d("JSON", "Failed to download file");
                }
            }catch(Exception e){
                Log.d("readJSONFeed", String.valueOf(e.getLocalizedMessage()));
            }
            return null;
        }

        @Override
        protected void onPostExecute(Consigli consiglio) {
            super.onPostExecute(consiglio);

            // Cleared first so a second run of the task replaces the entries instead of appending
            // duplicates.
            mDietaList.clear();

            // When the download or parse failed, nothing below runs: the progress wheel stays
            // visible and no click listener is set.
            if (dieteListObject != null) {
                for (int i = 0; i < dieteListObject.length(); i++) {
                    //fill the list
                    JSONObject obj = null;
                    // An element that is not a JSON object is skipped rather than aborting the
                    // whole list.
                    try {
                        obj = dieteListObject.getJSONObject(i);
                    } catch (Exception e) {
                        continue;
                    }
                    String nome = null, desc = null, data, path = null;
                    // The keys are read in this order and the first missing one throws, so the
                    // fields after it stay null while the item is still added; for example an
                    // object without "nome" keeps its path but gets null name and description.
                    try {
                        path = (String) obj.get("path");
                        nome = (String) obj.get("nome");
                        desc = (String) obj.get("descrizione");
                        data = (String) obj.get("data");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Diete dieta = new Diete();
                    dieta.setDescrizioneDieta(desc);
                    dieta.setNomeDieta(nome);
                    dieta.setPathDieta(path);

                    mDietaList.add(dieta);

                }

                // One notify after the whole loop, so the list redraws once.
                mAdapter.notifyDataSetChanged();
                progressWheel.setVisibility(View.GONE);
                // The listener is attached only after a successful parse, so taps do nothing while
                // loading.
                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                                                     @Override
                                                     public void onItemClick(AdapterView<?> myAdapter,
                                                                             View myView, int pos, long mylng) {

                                                         // pos is used directly as an index into mDietaList,
                                                         // the list backing the adapter.
                                                         Diete dietaSelezionato = mDietaList.get(pos);

                                                         // Create a new Fragment to be placed in the activity layout
                                                         GiorniFragment giorniFragment = new GiorniFragment();

                                                         // Pass the selected diet path to the fragment as argument
                                                         Bundle argGiorni = new Bundle();
                                                         // "pathDieta" is the key GiorniFragment.onCreate
                                                         // reads back.
                                                         argGiorni.putString("pathDieta", dietaSelezionato.getPathDieta());
                                                         giorniFragment.setArguments(argGiorni);

                                                         // Show the fragment in the parent container
                                                         ((BaseContainerFragment) getParentFragment()).replaceFragment(giorniFragment, true);

                                                     }
                                                 });
            }


        }

    }
}

/*
 * Shows one tip's title and full description, taken from the fragment arguments, and offers
 * Facebook, Twitter and generic sharing. onCreate reads the arguments. onCreateView fills the
 * views and then computes descrizioneShare, the first 140 characters of the description, and
 * titoloShare, a fixed invitation plus the store link. The three click handlers read those two
 * fields later. Facebook sharing is handed to the host activity's performPublish, Twitter opens a
 * tweet-intent URL, and the generic button sends plain text through the system chooser.
 */
package it.fenrora.adieta.fragments;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.share.Sharer;
import com.pnikosis.materialishprogress.ProgressWheel;

import it.devloop.adieta.R;
import it.fenrora.adieta.activities.HomeTabFragmentActivity;
import it.fenrora.adieta.customs.CustomTextView;
import it.fenrora.adieta.fragmentcontainers.BaseContainerFragment;

public class ConsigliDettaglioFragment extends BaseContainerFragment {

    public static final String TAG = ConsigliDettaglioFragment.class.getSimpleName();
    private CustomTextView mTopBarTitle;
    private ProgressWheel progressWheel;

    private DatePickerDialog fromDatePickerDialog;

    private String titolo;
    private String desc;
    private String descrizioneShare;
    private String titoloShare;
    LoginManager loginManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keys "titolo" and "descrizione" must match what ConsigliFragment puts in the bundle.
        // Without arguments both fields stay null; a tip without a description gets an empty one.
        if (getArguments() != null) {
            Bundle bundleReceived = getArguments();
            titolo = bundleReceived.getString("titolo");
            desc = bundleReceived.getString("descrizione", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_consigli_dettaglio, container, false);
        progressWheel = (ProgressWheel) view.findViewById(R.id.progress_wheel);
        final TextView titleTxt = (TextView) view.findViewById(R.id.titolo_consiglio);
        TextView descTxt = (TextView) view.findViewById(R.id.dettaglio_consiglio);

        // Lets a long description scroll inside its TextView.
        descTxt.setMovementMethod(new ScrollingMovementMethod());

        mTopBarTitle = (CustomTextView) getActivity().findViewById(R.id.top_bar_title);
        mTopBarTitle.setText("Consigli");


        ImageButton bnt_facebook = (ImageButton) view.findViewById(R.id.bnt_facebook);
        ImageButton bnt_twitter = (ImageButton) view.findViewById(R.id.bnt_twitter);
        ImageButton bnt_share = (ImageButton) view.findViewById(R.id.bnt_share);


        bnt_facebook.setOnClickListener
                (new View.OnClickListener() {

                    // Casts the host to HomeTabFragmentActivity, so this fragment must run inside
                    // that activity. It passes the tip title and the 140-character excerpt.
                    @Override
                    public void onClick(View v) {


                        ((HomeTabFragmentActivity) getActivity()).performPublish(true, titolo,descrizioneShare);
                    }
                });

        bnt_twitter.setOnClickListener
                (new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // Only the first 43 characters go into the tweet: a 200-character
                        // description is cut to characters 0..42, and a 10-character one is used
                        // whole. Math.min keeps substring within bounds.
                        String shareDescTwitter = desc.substring(0, Math.min(43, desc.length()));

                        // Each query part is percent-encoded with Uri.encode, and titoloShare
                        // already contains the store link that the url parameter repeats.
                        String tweetUrl = "https://twitter.com/intent/tweet?text=" + Uri.encode(titoloShare+ " " +shareDescTwitter+ " ") + "&url=" + Uri.encode(getResources().getString(R.string.url_play_store));
                        Uri uri = Uri.parse(tweetUrl);
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    }
                });

        bnt_share.setOnClickListener
                (new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // The shared text is titoloShare followed directly by the excerpt with no
                        // separator, and the chooser is titled with the tip title.
                        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                        sharingIntent.setType("text/plain");
                        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, titoloShare + descrizioneShare);
                        startActivity(Intent.createChooser(sharingIntent, titolo));
                    }
                });

        titleTxt.setText(titolo);
        descTxt.setText(desc);

        // The excerpt is capped at 140 characters: a 300-character description keeps characters
        // 0..139.
        descrizioneShare = desc.substring(0, Math.min(140, desc.length()));
        titoloShare = "...Vuoi leggerlo tutto? Allora scarica l'app " + getResources().getString(R.string.url_play_store);

        // Content comes from the arguments with no loading step, so the wheel is hidden at once.
        progressWheel.setVisibility(View.GONE);


        return view;
    }



    @Override
    public void onResume() {
        super.onResume();
        mTopBarTitle.setText("Consigli");

    }

    /**
     * Reports each Facebook share outcome as a long toast: the result's toString, a cancel notice,
     * or the error message.
     */
    public FacebookCallback<Sharer.Result> shareCallBack = new FacebookCallback<Sharer.Result>() {
        @Override
        public void onSuccess(Sharer.Result result) {
            Toast.makeText(getActivity(), "result :" + result.toString(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel() {
            Toast.makeText(getActivity(), "Cancel :", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(FacebookException error) {
            Toast.makeText(getActivity(), "error :" + error.getMessage(), Toast.LENGTH_LONG).show();
        }
    };

}

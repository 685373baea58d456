/*
 * Consigli tab container: once the activity exists, it shows ConsigliFragment unless its frame
 * already holds a fragment.
 */
package it.fenrora.adieta.fragmentcontainers;

import android.os.Bundle;

import it.fenrora.adieta.fragments.ConsigliFragment;

public class ConsigliContainerFragment extends BaseContainerFragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showFirst(new ConsigliFragment());
    }
}

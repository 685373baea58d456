/*
 * Diete tab container: once the activity exists, it shows DieteFragment unless its frame already
 * holds a fragment.
 */
package it.fenrora.adieta.fragmentcontainers;

import android.os.Bundle;

import it.fenrora.adieta.fragments.DieteFragment;

public class DietaContainerFragment extends BaseContainerFragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showFirst(new DieteFragment());
    }
}

/*
 * Andamento tab container: once the activity exists, it shows AndamentoFragment unless its frame
 * already holds a fragment.
 */
package it.fenrora.adieta.fragmentcontainers;

import android.os.Bundle;

import it.fenrora.adieta.fragments.AndamentoFragment;

public class AndamentoContainerFragment extends BaseContainerFragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showFirst(new AndamentoFragment());
    }
}

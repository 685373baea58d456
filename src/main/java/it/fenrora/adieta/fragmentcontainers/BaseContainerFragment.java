package it.fenrora.adieta.fragmentcontainers;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import it.devloop.adieta.R;

/**
 * A tab's own frame: the fragments of a tab replace each other inside it through the child
 * fragment manager, so each tab keeps its own back stack.
 */
public class BaseContainerFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_container, container, false);
    }

    public void replaceFragment(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.replace(R.id.container_framelayout, fragment);
        transaction.commit();
        getChildFragmentManager().executePendingTransactions();
    }

    /**
     * Shows the fragment before the last replacement; false when the back stack is empty.
     */
    public boolean popFragment() {
        if (getChildFragmentManager().getBackStackEntryCount() == 0) {
            return false;
        }
        getChildFragmentManager().popBackStack();
        return true;
    }

    /**
     * Shows the tab's first fragment unless the frame already holds one.
     */
    protected void showFirst(Fragment fragment) {
        if (getChildFragmentManager().findFragmentById(R.id.container_framelayout) == null) {
            replaceFragment(fragment, false);
        }
    }
}

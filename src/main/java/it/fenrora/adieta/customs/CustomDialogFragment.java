package it.fenrora.adieta.customs;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Dialog fragment without a title bar that reports both dismiss and cancel to its host activity
 * through NoticeDialogListener.
 */
public class CustomDialogFragment extends DialogFragment {
    public static final String TAG
            = CustomDialogFragment.class.getSimpleName();
    protected RelativeLayout mRelativeSized;
    protected RelativeLayout mInnerRelative;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final ImageView btnCls = new ImageView(getActivity());
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // The inner layout takes the full display size in pixels, read once when the view is
        // created; a 1080x1920 display gives a 1080x1920 layout.
        int width = size.x;
        int height = size.y;
        mInnerRelative = new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(width,height);
        RelativeLayout.LayoutParams btnLay = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // Place the button in the top right corner
        btnLay.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        btnLay.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

//Set layout properties
        rl.addRule(RelativeLayout.CENTER_IN_PARENT);
        mInnerRelative.setLayoutParams(rl);
//Add button
        mInnerRelative.addView(btnCls,btnLay);
        mRelativeSized = new RelativeLayout(getActivity());

        return mRelativeSized;
    }

    /** Sample dialog listener that lets our activity communicate with it. */
    NoticeDialogListener mListener;
    public interface NoticeDialogListener {
        /**
         * @param dialog The dialog by which this method is being called
         */
        void onDialogDismiss(final DialogFragment dialog);
    }
    /**
     * Called when the dialog fragment is attached to the activity that
     * created it.
     */
    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);

        // A host that does not implement the listener fails here, at attach time, instead of later
        // on the first dismiss.
        try {
            // The host activity must implement the listener interface.
            mListener = (NoticeDialogListener)activity;
        } catch (final ClassCastException err) {
            throw new ClassCastException(activity.toString()
                    + " must implement NoticeDialogListener");
        }
    }

    /**
     * Creates the dialog without the default title.
     *
     * @param savedInstanceState The last saved instance state, or null
     * @return The dialog to be shown
     */
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // The title feature has to be requested before the dialog's content is set, so it is done
        // right after the dialog is created.
        final Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Remove the default title
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    /**
     * Called when the dialog is dismissed.
     * @param dialog The dialog
     */
    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
        // mListener is assigned only in onAttach, so this relies on the fragment having been
        // attached to an implementing activity.
        mListener.onDialogDismiss(CustomDialogFragment.this);
    }


    /** @param dlgInf Dialog being canceled. */
    public void onCancel(final DialogInterface dlgInf) {
        super.onCancel(dlgInf);
        // A cancelled dialog is also dismissed, so the listener can be called twice for a single
        // close and must tolerate that.
        mListener.onDialogDismiss(CustomDialogFragment.this);
    }

}

/*
 * Shows a CustomDialogFragment over a test activity and checks two things: that closing it, by
 * dismiss or by cancel, calls the host's onDialogDismiss with that dialog, and that showing it
 * over an activity without NoticeDialogListener fails with a ClassCastException naming the host.
 */
package it.fenrora.adieta.customs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A CustomDialogFragment tells its host when it closes, as its callers use it. */
@RunWith(RobolectricTestRunner.class)
public class CustomDialogFragmentTest {

    public static class ListeningHost extends Activity implements CustomDialogFragment.NoticeDialogListener {
        /**
         * One entry per onDialogDismiss call, in call order, so both how many times and with which
         * dialog can be checked.
         */
        final List<DialogFragment> closed = new ArrayList<>();

        @Override
        public void onDialogDismiss(DialogFragment dialog) {
            closed.add(dialog);
        }
    }

    /**
     * Idles the main looper so the show transaction runs before returning; the refused-host test
     * relies on the ClassCastException coming out of this call.
     */
    private static CustomDialogFragment show(Activity host) {
        CustomDialogFragment dialog = new CustomDialogFragment();
        dialog.show(host.getFragmentManager(), CustomDialogFragment.TAG);
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void dismissAndCancelReachTheHost() {
        ListeningHost host = Robolectric.buildActivity(ListeningHost.class).setup().get();
        CustomDialogFragment dismissed = show(host);
        dismissed.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, host.closed.size());

        CustomDialogFragment cancelled = show(host);
        // A cancel reaches the host twice: the count goes from 1 to 3, with the cancelled dialog
        // at index 1.
        cancelled.getDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(cancelled, host.closed.get(1));
        assertEquals(3, host.closed.size());
    }

    @Test
    public void hostThatDoesNotListenIsRefused() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ClassCastException refused = assertThrows(ClassCastException.class, () -> show(host));
        // The message is the host's toString followed by the fixed text.
        assertEquals(host + " must implement NoticeDialogListener", refused.getMessage());
    }
}

/*
 * Hides the soft keyboard for the window whose token is passed in, using the input method service
 * looked up from the given context.
 */
package it.fenrora.adieta.utils;

import android.content.Context;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

public class Utils {

    public static void hideKeyboard(Context context, IBinder view){

        try {
            InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view, InputMethodManager.RESULT_UNCHANGED_SHOWN);
        } catch (Exception e) {
            // hiding the keyboard is best-effort; failures are ignored
        }
    }

}

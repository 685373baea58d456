/*
 * Builds each custom text view over a set-up activity and checks which asset font its typeface was
 * made from.
 */
package it.fenrora.adieta.customs;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Each custom view draws its text in its own asset font. */
@RunWith(RobolectricTestRunner.class)
public class CustomViewsTest {

    /**
     * Reads the family name Robolectric records for the typeface, which for these views is the
     * asset file name they loaded.
     */
    private static String font(TextView view) {
        return Shadows.shadowOf(view.getTypeface()).getFontDescription().getFamilyName();
    }

    @Test
    public void eachViewTakesItsAssetFont() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals("FoundryEmmie.otf", font(new CustomTextView(activity)));
        // Three views share UbuntuCondensed, while CustomTextView and TextViewLabel each have a
        // font of their own.
        assertEquals("Roboto-Light.ttf", font(new TextViewLabel(activity, null)));
        assertEquals("UbuntuCondensed.ttf", font(new CustomButton(activity)));
        assertEquals("UbuntuCondensed.ttf", font(new CustomEditText(activity, null)));
        assertEquals("UbuntuCondensed.ttf", font(new CustomCheckBoxView(activity, null, 0)));
    }
}

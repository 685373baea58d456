/*
 * Text view whose three constructors each apply a font loaded from the app assets. It has no
 * edit-mode check, so the font is also loaded in the layout editor preview.
 */
package it.fenrora.adieta.customs;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTextView extends TextView {
    public CustomTextView(Context context) {
        super(context);
        setFontStyle();
    }
    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFontStyle();
    }
    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFontStyle();
    }
    private void setFontStyle(){
        Typeface typeFace=Typeface.createFromAsset(getContext().getAssets(),"FoundryEmmie.otf");
        setTypeface(typeFace);
    }
}

/*
 * Text view whose three constructors each apply a light font from the app assets. It has no
 * edit-mode check, so the font is also loaded in the layout editor preview.
 */
package it.fenrora.adieta.customs;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewLabel extends TextView {
    public TextViewLabel(Context context) {
        super(context);
        setFontStyle();
    }
    public TextViewLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFontStyle();
    }
    public TextViewLabel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFontStyle();
    }
    private void setFontStyle(){
        // Each instance creates its own new Typeface from the asset.
        Typeface typeFace=Typeface.createFromAsset(getContext().getAssets(),"Roboto-Light.ttf");
        setTypeface(typeFace);
    }
}

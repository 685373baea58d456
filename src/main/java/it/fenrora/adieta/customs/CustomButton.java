/*
 * Button that switches its typeface to a condensed font loaded from the app assets, whichever of
 * its three constructors creates it, except in the layout editor preview.
 */
package it.fenrora.adieta.customs;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

public class CustomButton extends Button {
    public CustomButton(Context context) {
        super(context);
        setFontStyle();
    }
    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFontStyle();
    }
    public CustomButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFontStyle();
    }
    private void setFontStyle(){
        if (!isInEditMode()) {  // Skip loading the font in the layout editor preview
            // Each instance creates its own new Typeface from the asset.
            Typeface typeFace=Typeface.createFromAsset(getContext().getAssets(),"UbuntuCondensed.ttf");
            setTypeface(typeFace);
        }
    }
}

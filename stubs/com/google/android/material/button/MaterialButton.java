// Stand-in for Material's MaterialButton (Material is an AAR, not served here).
package com.google.android.material.button;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.Button;

/** A button with an icon and rounded corners of radius y (pixels). */
public class MaterialButton extends Button {
    public int y;
    private Drawable icon;

    public MaterialButton(Context context) {
        super(context);
    }

    public MaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Applies the corner radius to the button's background. */
    public void i() {
        if (getBackground() instanceof GradientDrawable) {
            ((GradientDrawable) getBackground()).setCornerRadius(y);
        }
    }

    /** Applies the corner radius to the background and redraws the button. */
    public static void a(MaterialButton button) {
        button.i();
        button.invalidate();
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIconResource(int iconResourceId) {
        icon = iconResourceId != 0 ? getContext().getDrawable(iconResourceId) : null;
    }
}

// Stand-in for the TuSdk image SDK (served by no registry here): a navigator bar title with a drop-down icon beside its text.
package org.lasque.tusdk.geev2.impl.components.widget.button;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import org.lasque.tusdk.core.view.widget.button.TuSdkTextButton;

public class TuNavigatorDropButton extends TuSdkTextButton {

    public enum DrawablePositions {
        /** After the text. */
        END,
        /** No icon. */
        NONE
    }

    public TuNavigatorDropButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The gap between the text and the icon, in pixels. */
    public void setIconPadding(int padding) {
        setCompoundDrawablePadding(padding);
    }

    /** Moves the icon shown to that position, or removes it. */
    public void setIconPosition(DrawablePositions position) {
        Drawable icon = null;
        for (Drawable drawable : getCompoundDrawables()) {
            if (drawable != null) icon = drawable;
        }
        setCompoundDrawables(null, null, position == DrawablePositions.END ? icon : null, null);
    }
}

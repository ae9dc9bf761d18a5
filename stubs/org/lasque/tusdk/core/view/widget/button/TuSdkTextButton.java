// Stand-in for the TuSdk image SDK (served by no registry here): a text button with a text colour of its own while selected.
package org.lasque.tusdk.core.view.widget.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

public class TuSdkTextButton extends TuSdkButton {

    public TuSdkTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The text colour while selected; the current colour stays for the other states. */
    public void setSelectedColor(int color) {
        setTextColor(new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}},
                new int[]{color, getCurrentTextColor()}));
    }
}

// Stand-in for the TuSdk image SDK (served by no registry here): a screen's top bar, a RelativeLayout whose buttons are found by name.
package org.lasque.tusdk.core.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import org.lasque.tusdk.core.TuSdkContext;

public class TuSdkNavigatorBar extends RelativeLayout {

    /** A button of the bar. */
    public interface NavigatorBarButtonInterface {
    }

    public TuSdkNavigatorBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public <T extends View> T getViewById(String name) {
        return findViewById(TuSdkContext.getIdResId(name));
    }
}

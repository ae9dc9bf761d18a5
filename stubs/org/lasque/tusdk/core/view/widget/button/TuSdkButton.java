// Stand-in for the TuSdk image SDK (served by no registry here): the SDK's button, one that a navigator bar holds.
package org.lasque.tusdk.core.view.widget.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import org.lasque.tusdk.core.view.widget.TuSdkNavigatorBar;

public class TuSdkButton extends Button implements TuSdkNavigatorBar.NavigatorBarButtonInterface {

    public TuSdkButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

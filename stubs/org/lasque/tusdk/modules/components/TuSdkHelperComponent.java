// Stand-in for the TuSdk image SDK (served by no registry here): presents an SDK screen over an activity.
package org.lasque.tusdk.modules.components;

import android.app.Activity;

import org.lasque.tusdk.impl.activity.TuFragment;
import org.lasque.tusdk.impl.activity.TuFragmentActivity;

public class TuSdkHelperComponent {

    private final Activity activity;

    public TuSdkHelperComponent(Activity activity) {
        this.activity = activity;
    }

    /** Opens the fragment in its own activity; the stand-in draws no transition animation. */
    public void presentModalNavigationActivity(TuFragment fragment, boolean animated) {
        activity.startActivity(TuFragmentActivity.intentFor(activity, fragment));
    }
}

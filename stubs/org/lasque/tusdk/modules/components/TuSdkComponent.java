// Stand-in for the TuSdk image SDK (served by no registry here): a component started from an activity that reports one result to its delegate.
package org.lasque.tusdk.modules.components;

import android.app.Activity;

import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.impl.activity.TuFragment;

public abstract class TuSdkComponent {

    public interface TuSdkComponentDelegate {
        void onComponentFinished(TuSdkResult result, Error error, TuFragment lastFragment);
    }

    private final Activity activity;
    private final TuSdkComponentDelegate delegate;
    private boolean autoDismissWhenCompleted;

    protected TuSdkComponent(Activity activity, TuSdkComponentDelegate delegate) {
        this.activity = activity;
        this.delegate = delegate;
    }

    public Activity getComponentActivity() {
        return activity;
    }

    public TuSdkComponent setAutoDismissWhenCompleted(boolean autoDismissWhenCompleted) {
        this.autoDismissWhenCompleted = autoDismissWhenCompleted;
        return this;
    }

    public abstract void showComponent();

    /** Hands the result to the delegate, then closes the fragment's screen when auto-dismiss is on. */
    protected void notifyResult(TuSdkResult result, Error error, TuFragment lastFragment) {
        if (delegate != null) delegate.onComponentFinished(result, error, lastFragment);
        if (autoDismissWhenCompleted && lastFragment != null && lastFragment.getActivity() != null) {
            lastFragment.getActivity().finish();
        }
    }
}

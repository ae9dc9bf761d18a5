// Stand-in for the TuSdk image SDK (served by no registry here): the transitions asked for the next presented screen.
package org.lasque.tusdk.core.activity;

import org.lasque.tusdk.impl.TuAnimType;

public class ActivityObserver {

    public static final ActivityObserver ins = new ActivityObserver();

    private TuAnimType animPresent;
    private TuAnimType animDismiss;

    /** Kept only: the stand-in draws no transition animation. */
    public void setAnimPresent(TuAnimType animPresent) {
        this.animPresent = animPresent;
    }

    public void setAnimDismiss(TuAnimType animDismiss) {
        this.animDismiss = animDismiss;
    }
}

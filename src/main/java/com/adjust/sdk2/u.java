package com.adjust.sdk2;

class u implements Runnable {
    final ActivityHandler a;

    u(ActivityHandler handler) {
        this.a = handler;
    }
    @Override
    public void run() {
        // Reads the attribution field when this runs, so the value reported is whatever the
        // handler holds at that moment.
        a.adjustConfig.onAttributionChangedListener.onAttributionChanged(a.attribution);
    }
}

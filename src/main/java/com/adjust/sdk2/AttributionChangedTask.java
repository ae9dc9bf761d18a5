/*
 * Calls the attribution-changed listener in the handler's adjustConfig with the handler's
 * attribution. The task stores only the handler, so adjustConfig and the listener must be non-null
 * when it runs.
 */
package com.adjust.sdk2;

class AttributionChangedTask implements Runnable {
    final ActivityHandler a;

    AttributionChangedTask(ActivityHandler handler) {
        this.a = handler;
    }
    @Override
    public void run() {
        // Reads the attribution field when this runs, so the value reported is whatever the
        // handler holds at that moment.
        a.adjustConfig.onAttributionChangedListener.onAttributionChanged(a.attribution);
    }
}

/*
 * Keeps one attribution response from construction onward and, when run, hands it unchanged to the
 * handler's launchAttributionResponseTasksI; this class does no checking of its own.
 */
package com.adjust.sdk2;

/**
 * Runnable that passes the stored attribution response to the handler's attribution tasks.
 */
class LaunchAttributionResponseTask implements Runnable {
    final ActivityHandler b;
    final AttributionResponseData a;

    LaunchAttributionResponseTask(ActivityHandler handler, AttributionResponseData attributionData) {
        this.b = handler;
        this.a = attributionData;
    }
    @Override
    public void run() {
        b.launchAttributionResponseTasksI(a);
    }
}

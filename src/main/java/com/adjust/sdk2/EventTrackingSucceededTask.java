/*
 * Sends one event response's success data to the listener configured on the handler. The response
 * object is fixed at construction, and adjustConfig and that listener must both be non-null when
 * the task runs.
 */
package com.adjust.sdk2;

class EventTrackingSucceededTask implements Runnable {
    final ActivityHandler b;
    final EventResponseData a;

    EventTrackingSucceededTask(ActivityHandler handler,
      EventResponseData responseData) {
        this.b = handler;
        this.a = responseData;
    }
    @Override
    public void run() {
        // The listener is read when this runs, not when it is queued, and it gets only the success
        // payload.
        b.adjustConfig.onEventTrackingSucceededListener.
                onFinishedEventTrackingSucceeded(a.getSuccessResponseData());
    }
}

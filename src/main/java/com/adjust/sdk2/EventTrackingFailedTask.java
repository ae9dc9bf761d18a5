/*
 * Gives the failure payload of one event response to the handler's event-failure listener. The
 * response is fixed when the task is built, but the listener is looked up only when the task runs.
 */
package com.adjust.sdk2;

class EventTrackingFailedTask implements Runnable {
    final ActivityHandler b;
    final EventResponseData a;

    EventTrackingFailedTask(ActivityHandler handler,
      EventResponseData responseData) {
        this.b = handler;
        this.a = responseData;
    }
    @Override
    public void run() {
        b.adjustConfig.onEventTrackingFailedListener.
                onFinishedEventTrackingFailed(a.getFailureResponseData());
    }
}

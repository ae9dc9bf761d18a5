/*
 * Gives a session response's success data to the session-success listener configured on the
 * handler. The response is fixed at construction, and adjustConfig and that listener must both be
 * non-null when the task runs.
 */
package com.adjust.sdk2;

class SessionTrackingSucceededTask implements Runnable {
    final ActivityHandler b;
    final SessionResponseData a;

    SessionTrackingSucceededTask(ActivityHandler handler,
      SessionResponseData responseData) {
        this.b = handler;
        this.a = responseData;
    }
    @Override
    public void run() {
        // The listener is read when this runs, and it gets only the success payload of the session
        // response.
        b.adjustConfig.onSessionTrackingSucceededListener.
                onFinishedSessionTrackingSucceeded(a.getSuccessResponseData());
    }
}

/*
 * Gives a session response's failure data to the session-failure listener configured on the
 * handler. The response is fixed when the task is built, and adjustConfig and that listener must
 * be non-null when it runs.
 */
package com.adjust.sdk2;

class SessionTrackingFailedTask implements Runnable {
    final ActivityHandler b;
    final SessionResponseData a;

    SessionTrackingFailedTask(ActivityHandler handler,
      SessionResponseData responseData) {
        this.b = handler;
        this.a = responseData;
    }
    @Override
    public void run() {
        // The listener is read when this runs, and it gets only the failure payload of the session
        // response.
        b.adjustConfig.onSessionTrackingFailedListener.
                onFinishedSessionTrackingFailed(a.getFailureResponseData());
    }
}

package com.adjust.sdk2;

class r implements Runnable {
    final ActivityHandler b;
    final EventResponseData a;

    r(ActivityHandler handler,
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

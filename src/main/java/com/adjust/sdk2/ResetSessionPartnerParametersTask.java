/*
 * Stores only the handler, so the clearing done by resetSessionPartnerParametersI happens on
 * whichever thread runs this task.
 */
package com.adjust.sdk2;

/**
 * Runnable that clears all session partner parameters on the handler.
 */
class ResetSessionPartnerParametersTask implements Runnable {
    final ActivityHandler a;

    ResetSessionPartnerParametersTask(ActivityHandler handler) {
        this.a = handler;
    }
    @Override
    public void run() {
        a.resetSessionPartnerParametersI();
    }
}

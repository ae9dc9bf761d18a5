/*
 * Stores only the handler, so the clearing done by resetSessionCallbackParametersI happens on
 * whichever thread runs this task.
 */
package com.adjust.sdk2;

/**
 * Runnable that clears all session callback parameters on the handler.
 */
class ResetSessionCallbackParametersTask implements Runnable {
    final ActivityHandler a;

    ResetSessionCallbackParametersTask(ActivityHandler handler) {
        this.a = handler;
    }
    @Override
    public void run() {
        a.resetSessionCallbackParametersI();
    }
}

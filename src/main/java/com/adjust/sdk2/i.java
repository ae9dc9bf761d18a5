package com.adjust.sdk2;

/**
 * Runnable that clears all session callback parameters on the handler.
 */
class i implements Runnable {
    final ActivityHandler a;

    i(ActivityHandler handler) {
        this.a = handler;
    }
    @Override
    public void run() {
        a.resetSessionCallbackParametersI();
    }
}

package com.adjust.sdk2;

/**
 * Runnable that clears all session partner parameters on the handler.
 */
class j implements Runnable {
    final ActivityHandler a;

    j(ActivityHandler handler) {
        this.a = handler;
    }
    @Override
    public void run() {
        a.resetSessionPartnerParametersI();
    }
}

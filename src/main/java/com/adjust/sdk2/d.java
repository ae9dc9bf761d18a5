package com.adjust.sdk2;

/**
 * Runnable that makes the handler send its first packages when run.
 */
class d implements Runnable {
    final ActivityHandler a;

    d(ActivityHandler handler) {
        this.a = handler;
    }

    @Override
    public void run() {
        a.sendFirstPackagesI();
    }
}

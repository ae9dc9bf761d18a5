/*
 * Stores only the handler and, when run, calls sendFirstPackagesI; it reads and passes no other
 * state.
 */
package com.adjust.sdk2;

/**
 * Runnable that makes the handler send its first packages when run.
 */
class SendFirstPackagesTask implements Runnable {
    final ActivityHandler a;

    SendFirstPackagesTask(ActivityHandler handler) {
        this.a = handler;
    }

    @Override
    public void run() {
        a.sendFirstPackagesI();
    }
}

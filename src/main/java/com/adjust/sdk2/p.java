package com.adjust.sdk2;

/**
 * Same call as d: sends the handler's first packages when run.
 */
class p implements Runnable {
    final ActivityHandler a;

    p(ActivityHandler handler) {
        this.a = handler;
    }

    @Override
    public void run() {
       a.sendFirstPackagesI();
    }
}

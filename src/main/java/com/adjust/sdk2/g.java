package com.adjust.sdk2;

/**
 * Runnable that removes one session callback parameter, by key, when run.
 */
class g implements Runnable {
    final ActivityHandler b;
    final String a;

    g(ActivityHandler handler,
      String key) {
        this.b = handler;
        this.a = key;
    }
    @Override
    public void run() {
        b.removeSessionCallbackParameterI(a);
    }
}

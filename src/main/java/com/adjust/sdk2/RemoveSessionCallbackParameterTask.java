/*
 * Keeps a handler and one key. When run, it calls removeSessionCallbackParameterI with that key;
 * how an absent or null key is handled is left to the handler.
 */
package com.adjust.sdk2;

/**
 * Runnable that removes one session callback parameter, by key, when run.
 */
class RemoveSessionCallbackParameterTask implements Runnable {
    final ActivityHandler b;
    final String a;

    RemoveSessionCallbackParameterTask(ActivityHandler handler,
      String key) {
        this.b = handler;
        this.a = key;
    }
    @Override
    public void run() {
        b.removeSessionCallbackParameterI(a);
    }
}

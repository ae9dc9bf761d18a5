/*
 * Holds a handler, a key and a value until the task runs, then passes the key and value, in that
 * order, to the handler's addSessionCallbackParameterI; nothing is checked here.
 */
package com.adjust.sdk2;

/**
 * Runnable that carries one session callback parameter pair for the handler to add.
 */
class AddSessionCallbackParameterTask implements Runnable {
    final ActivityHandler c;
    final String a;
    final String b;

    AddSessionCallbackParameterTask(ActivityHandler handler,
      String key,
      String value) {
        this.c = handler;
        this.a = key;
        this.b = value;
    }
    @Override
    public void run() {
        c.addSessionCallbackParameterI(a, b);
    }
}

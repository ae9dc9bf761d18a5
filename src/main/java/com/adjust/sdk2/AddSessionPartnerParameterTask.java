/*
 * Holds a handler, a key and a value until the task runs, then passes the key and value, in that
 * order, to the handler's addSessionPartnerParameterTaskI counterpart,
 * addSessionPartnerParameterI; nothing is checked here.
 */
package com.adjust.sdk2;

/**
 * Runnable that carries one session partner parameter pair for the handler to add.
 */
class AddSessionPartnerParameterTask implements Runnable {
    final ActivityHandler c;
    final String a;
    final String b;

    AddSessionPartnerParameterTask(ActivityHandler handler,
      String key,
      String value) {
        this.c = handler;
        this.a = key;
        this.b = value;
    }
    @Override
    public void run() {
        c.addSessionPartnerParameterI(a, b);
    }
}

package com.adjust.sdk2;

/**
 * Runnable that removes one session partner parameter, by key, when run.
 */
class h implements Runnable {
    final ActivityHandler b;
    final String a;

    h(ActivityHandler handler,
      String key) {
        this.b = handler;
        this.a = key;
    }
    @Override
    public void run() {
        b.removeSessionPartnerParameterI(a);
    }
}

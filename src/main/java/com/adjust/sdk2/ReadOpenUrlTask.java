/*
 * Defers reading an opened URL. The URI and its long click time are fixed at construction and
 * passed to the handler's readOpenUrlI when the task runs.
 */
package com.adjust.sdk2;

import android.net.Uri;

class ReadOpenUrlTask implements Runnable {
    final ActivityHandler c;
    final Uri a;
    final long b;

    ReadOpenUrlTask(ActivityHandler handler, Uri uri, long clickTime) {
        this.c = handler;
        this.a = uri;
        this.b = clickTime;
    }

    @Override
    public void run() {
        // The click time is stored with the URI, so both reach readOpenUrlI together.
        c.readOpenUrlI(a, b);
    }
}

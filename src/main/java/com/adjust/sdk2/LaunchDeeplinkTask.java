/*
 * Decides, when the task runs, whether a received deeplink is opened. It opens the deeplink
 * through the handler's launchDeeplinkMain, with the intent first and the URI second. The listener
 * is shown only the URI; the intent is what gets launched.
 */
package com.adjust.sdk2;

import android.content.Intent;
import android.net.Uri;

class LaunchDeeplinkTask implements Runnable {
    final ActivityHandler c;
    final Uri a;
    final Intent b;

    LaunchDeeplinkTask(ActivityHandler handler,
      Uri uri,
      Intent intent) {
        this.c = handler;
        this.a = uri;
        this.b = intent;
    }
    @Override
    public void run() {
        // Without a listener the deeplink always launches; with one, it launches only when the
        // listener returns true.
        if (null != c.adjustConfig.onDeeplinkResponseListener) {
            // ask the listener whether to launch it
            boolean toLaunchUrl = c.adjustConfig.onDeeplinkResponseListener.launchReceivedDeeplink(a);
            // A false answer ends the task here, so the deeplink is not launched.
            if (toLaunchUrl) {
                c.launchDeeplinkMain(b, a);
            }
        } else {
            // no listener set, launch anyway
            c.launchDeeplinkMain(b, a);
        }
    }
}

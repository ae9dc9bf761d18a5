/*
 * Passes a push token to the handler's setPushTokenI. A null activityState is the only case that
 * makes the task call startI first; an existing state skips that step.
 */
package com.adjust.sdk2;

class SetPushTokenTask implements Runnable {
    final ActivityHandler b;
    final String a;

    SetPushTokenTask(ActivityHandler handler, String pushToken) {
        this.b = handler;
        this.a = pushToken;
    }

    @Override
    public void run() {
        // Starting first makes sure activity state exists before the push token is set.
        if (b.activityState == null) {
            b.startI();
        }

        b.setPushTokenI(a);
    }
}

/*
 * The flag is fixed when the task is built, so when two such tasks carry opposite values, the one
 * that runs later wins.
 */
package com.adjust.sdk2;

class SetEnabledTask implements Runnable {
    final ActivityHandler b;
    final boolean a;

    SetEnabledTask(ActivityHandler handler, boolean enabled) {
        this.b = handler;
        this.a = enabled;
    }
    @Override
    public void run() {
        // Only sets the enabled flag; activityState must be non-null by the time this runs.
        b.activityState.enabled = a;
    }
}

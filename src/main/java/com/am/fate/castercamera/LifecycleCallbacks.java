/*
 * Forwards the activity lifecycle to Adjust session tracking. Only resume and pause are passed on,
 * each as one static call, for every activity of the application these callbacks are registered
 * with. The stored application is not read by any callback.
 */
package com.am.fate.castercamera;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.adjust.sdk.Adjust;

/**
 * Reports each activity's resume and pause to Adjust; the other callbacks do nothing.
 */
class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    final Application application;

    LifecycleCallbacks(Application application) {
        this.application = application;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // When one activity opens another, the old activity pauses before the new one resumes, so
        // Adjust sees onPause and then onResume.
        Adjust.onResume();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Adjust.onPause();
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}

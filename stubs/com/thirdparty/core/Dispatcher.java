// Stand-in for the event reporting library behind LibraryBridge (served by no registry here): it logs each event name.
package com.thirdparty.core;

import android.content.Context;
import android.util.Log;

public class Dispatcher {

    private static final String TAG = "Dispatcher";

    public static void dispatch(Context context, String eventName) {
        Log.i(TAG, eventName);
    }
}

/*
 * Both methods pass the event name and context straight to Dispatcher.dispatch. They differ only
 * in name, so a call through either one reaches the same dispatcher.
 */
package com.am.fate.castercamera.helper.bridge;

import android.content.Context;

import com.thirdparty.core.Dispatcher;

public class LibraryBridge {

    public static void forwardPrimary(Context context, String eventName) {
        Dispatcher.dispatch(context, eventName);
    }

    public static void forwardSecondary(Context context, String eventName) {
        Dispatcher.dispatch(context, eventName);
    }

}

// Stand-in for the Adjust attribution SDK (an ad service, served by no registry here): it sends nothing.
package com.adjust.sdk;

public class Adjust {

    /**
     * The config is ignored; the real Adjust.onCreate checks it and starts the SDK with it.
     */
    public static void onCreate(AdjustConfig adjustConfig) {
    }

    public static void onResume() {
    }

    public static void onPause() {
    }
}

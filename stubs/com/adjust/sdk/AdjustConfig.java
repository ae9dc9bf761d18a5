// Stand-in for the Adjust attribution SDK (an ad service, served by no registry here): its settings, and the listeners its handler calls.
package com.adjust.sdk;

import android.content.Context;
import android.net.Uri;

import org.json.JSONObject;

public class AdjustConfig {

    public static final String ENVIRONMENT_PRODUCTION = "production";

    /**
     * The app's context; the token and environment would go to the attribution server, which the
     * stand-in never calls.
     */
    public final Context context;

    public OnEventTrackingSucceededListener onEventTrackingSucceededListener;
    public OnEventTrackingFailedListener onEventTrackingFailedListener;
    public OnSessionTrackingSucceededListener onSessionTrackingSucceededListener;
    public OnSessionTrackingFailedListener onSessionTrackingFailedListener;
    public OnAttributionChangedListener onAttributionChangedListener;
    public OnDeeplinkResponseListener onDeeplinkResponseListener;

    /**
     * The token and environment are dropped unchecked; the real AdjustConfig keeps both and checks
     * their form.
     */
    public AdjustConfig(Context context, String appToken, String environment) {
        this.context = context;
    }

    public interface OnEventTrackingSucceededListener {
        void onFinishedEventTrackingSucceeded(JSONObject eventSuccess);
    }

    public interface OnEventTrackingFailedListener {
        void onFinishedEventTrackingFailed(JSONObject eventFailure);
    }

    public interface OnSessionTrackingSucceededListener {
        void onFinishedSessionTrackingSucceeded(JSONObject sessionSuccess);
    }

    public interface OnSessionTrackingFailedListener {
        void onFinishedSessionTrackingFailed(JSONObject sessionFailure);
    }

    public interface OnAttributionChangedListener {
        void onAttributionChanged(JSONObject attribution);
    }

    public interface OnDeeplinkResponseListener {
        /** True to launch the deeplink. */
        boolean launchReceivedDeeplink(Uri deeplink);
    }
}

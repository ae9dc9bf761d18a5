// Stand-in for the Adjust attribution SDK (an ad service, served by no registry here): its handler, which keeps state and sends nothing.
package com.adjust.sdk2;

import android.content.Intent;
import android.net.Uri;

import com.adjust.sdk.AdjustConfig;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class ActivityHandler {

    public static class ActivityState {
        public boolean enabled = true;
        public String pushToken;
    }

    ActivityState activityState;
    AdjustConfig adjustConfig;
    JSONObject attribution;

    final Map<String, String> sessionCallbackParameters = new HashMap<String, String>();
    final Map<String, String> sessionPartnerParameters = new HashMap<String, String>();

    void startI() {
        if (activityState == null) {
            activityState = new ActivityState();
        }
    }

    /** No package is sent. */
    void sendFirstPackagesI() {
    }

    /** No package is sent. */
    void updateHandlersStatusAndSendI() {
    }

    /** No click package is sent. */
    void readOpenUrlI(Uri url, long clickTime) {
    }

    /** No request was sent, so there is no response to act on. */
    void launchAttributionResponseTasksI(AttributionResponseData responseData) {
    }

    /**
     * Starts the activity without checking that one can take the intent, so an unhandled deeplink
     * throws ActivityNotFoundException; the real handler checks first and logs an error instead.
     */
    void launchDeeplinkMain(Intent deeplinkIntent, Uri deeplink) {
        adjustConfig.context.startActivity(deeplinkIntent);
    }

    void setPushTokenI(String pushToken) {
        activityState.pushToken = pushToken;
    }

    void addSessionCallbackParameterI(String key, String value) {
        sessionCallbackParameters.put(key, value);
    }

    void addSessionPartnerParameterI(String key, String value) {
        sessionPartnerParameters.put(key, value);
    }

    void removeSessionCallbackParameterI(String key) {
        sessionCallbackParameters.remove(key);
    }

    void removeSessionPartnerParameterI(String key) {
        sessionPartnerParameters.remove(key);
    }

    void resetSessionCallbackParametersI() {
        sessionCallbackParameters.clear();
    }

    void resetSessionPartnerParametersI() {
        sessionPartnerParameters.clear();
    }
}

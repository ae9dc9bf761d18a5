// Stand-in for the Adjust attribution SDK (an ad service, served by no registry here): a server's answer; as nothing is sent, none comes.
package com.adjust.sdk2;

import org.json.JSONObject;

public class ResponseData {
    public boolean success;
    public JSONObject jsonResponse;

    /** The answer when the request succeeded, else null. */
    public JSONObject getSuccessResponseData() {
        return success ? jsonResponse : null;
    }

    /** The answer when the request failed, else null. */
    public JSONObject getFailureResponseData() {
        return success ? null : jsonResponse;
    }
}

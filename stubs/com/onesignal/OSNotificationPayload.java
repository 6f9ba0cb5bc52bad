// Stand-in for the push service's notification payload (see OneSignal).
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationPayload {

    public final JSONObject additionalData;

    OSNotificationPayload(JSONObject additionalData) {
        this.additionalData = additionalData;
    }
}

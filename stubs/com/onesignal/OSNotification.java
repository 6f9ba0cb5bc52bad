// Stand-in for the push service's notification (see OneSignal).
package com.onesignal;

import org.json.JSONObject;

public class OSNotification {

    public final OSNotificationPayload payload;

    public OSNotification(JSONObject additionalData) {
        payload = new OSNotificationPayload(additionalData);
    }
}

// Stand-in for the push service's notification (see v1).
package com.onesignal;

import org.json.JSONObject;

public class a1 {

    public final Payload d;

    public a1(JSONObject additionalData) {
        d = new Payload(additionalData);
    }

    public static class Payload {
        public final JSONObject f;

        Payload(JSONObject additionalData) {
            f = additionalData;
        }
    }
}

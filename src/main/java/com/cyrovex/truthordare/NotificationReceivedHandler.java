package com.cyrovex.truthordare;

import android.util.Log;

import com.onesignal.a1;
import com.onesignal.v1;

import org.json.JSONObject;

public class NotificationReceivedHandler implements v1.a0 {

    @Override
    public void a(a1 notification) {

        JSONObject data = notification.d.f;

        if (data != null) {

            String customKey = data.optString("customkey", null);

            if (customKey != null)
                Log.i("OneSignalExample", "customkey set with value: " + customKey);

        }

    }

}

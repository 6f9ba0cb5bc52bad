/*
 * Logs the "customkey" value from a received notification's additional data when both the data and
 * the key are present; nothing else happens on receipt, and missing data or a missing key is
 * ignored silently.
 */
package com.cyrovex.truthordare;

import android.util.Log;

import com.onesignal.OSNotification;
import com.onesignal.OneSignal;

import org.json.JSONObject;

public class NotificationReceivedHandler implements OneSignal.NotificationReceivedHandler {

    @Override
    public void notificationReceived(OSNotification notification) {

        JSONObject data = notification.payload.additionalData;

        if (data != null) {

            String customKey = data.optString("customkey", null);

            if (customKey != null)
                Log.i("OneSignalExample", "customkey set with value: " + customKey);

        }

    }

}

/*
 * Handles a tap on a OneSignal notification by reading the payload's additional data and always
 * starting MainActivity in a fresh task, adding extras only for the RateUs and ClickBanner cases.
 * The case is chosen by "activityToBeOpened" and its companion keys; when the data is missing or
 * matches no case, MainActivity starts with no extras. Afterwards, if a notification button was
 * pressed, its action id selects a toast. It relies on MainApplication.getAppContext, so onCreate
 * must already have run.
 */
package com.cyrovex.truthordare;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.cyrovex.truthordare.activities.MainActivity;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import org.json.JSONObject;

public class NotificationOpenHandler implements OneSignal.NotificationOpenedHandler {

    @Override
    public void notificationOpened(OSNotificationOpenResult result) {

        OSNotificationAction.ActionType actionType = result.action.type;

        JSONObject data = result.notification.payload.additionalData;

        Intent intent = null;

        Boolean value;

        String quote_id, type, subcat_id, categoryName, open_activity, redirectPackage;

        Log.w("div", "data:-" + data);

        if (data != null) {

            // Each key uses a null fallback, so a missing key reads as null and fails the null
            // checks below; "value" defaults to false instead.
            open_activity = data.optString("activityToBeOpened", null);
            quote_id = data.optString("quote_id", null);
            type = data.optString("type", null);
            subcat_id = data.optString("ItemID", null);
            categoryName = data.optString("Name", null);
            value = data.optBoolean("value", false);
            redirectPackage = data.optString("redirectPackage", null);

            // All six fields must be present, "value" must be true and the activity must be
            // "ActivityQuotes"; for example, a payload missing "ItemID" falls through to the later
            // cases.
            if (open_activity != null && quote_id != null && type != null && categoryName != null && value && subcat_id != null && open_activity.equals("ActivityQuotes")) {

                Log.i("OneSignalExample", "customkey set with value: " + open_activity);

                String category_ID = data.optString("category_id", null);

                Log.i("OneSignalExample", "customkey set with value: " + category_ID);

                intent = new Intent(MainApplication.getAppContext(), MainActivity.class);

                // NEW_TASK is needed because the start comes from the application context, not
                // from an activity; CLEAR_TASK drops any existing screens in that task first.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                MainApplication.getAppContext().startActivity(intent);

            } else if (open_activity != null && open_activity.equals("RateUs")) {

                Log.i("OneSignalExample", "customkey set with value: " + open_activity);

                intent = new Intent(MainApplication.getAppContext(), MainActivity.class);
                intent.putExtra("activityToBeOpened", "RateUs");

                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                MainApplication.getAppContext().startActivity(intent);

            } else if (open_activity != null && open_activity.equals("ClickBanner") && redirectPackage != null) {

                Log.i("OneSignalExample", "customkey set with value: " + open_activity);

                intent = new Intent(MainApplication.getAppContext(), MainActivity.class);

                intent.putExtra("activityToBeOpened", "ClickBanner");
                // The target package is passed under the exact key "rediectto".
                intent.putExtra("rediectto", redirectPackage);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                MainApplication.getAppContext().startActivity(intent);

            } else {

                intent = new Intent(MainApplication.getAppContext(), MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                MainApplication.getAppContext().startActivity(intent);

            }

        } else {

            intent = new Intent(MainApplication.getAppContext(), MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            MainApplication.getAppContext().startActivity(intent);

        }

        // This runs after the launch, whichever branch fired; ActionTaken means a button was
        // tapped rather than the notification body.
        if (actionType == OSNotificationAction.ActionType.ActionTaken) {

            Log.i("OneSignalExample", "Button pressed with id: " + result.action.actionID);

            Context context = MainApplication.getAppContext();

            // Ids other than "ActionOne" and "ActionTwo" produce only the log line.
            if (result.action.actionID.equals("ActionOne"))
                Toast.makeText(context, "ActionOne Button was pressed", Toast.LENGTH_LONG).show();
            else if (result.action.actionID.equals("ActionTwo"))
                Toast.makeText(context, "ActionTwo Button was pressed", Toast.LENGTH_LONG).show();

        }

    }

}

package com.cyrovex.truthordare;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.cyrovex.truthordare.activities.MainActivity;
import com.onesignal.b1;
import com.onesignal.d1;
import com.onesignal.v1;

import org.json.JSONObject;

public class NotificationOpenHandler implements v1.z {

    @Override
    public void a(d1 result) {

        b1.a_2 actionType = result.b.a;

        JSONObject data = result.a.d.f;

        Intent intentq = null;

        Boolean value;

        String quote_id, type, subcat_id, catorgoryname, open_activity, redirectPackage;

        Log.w("div", "data:-" + data);

        if (data != null) {

            open_activity = data.optString("activityToBeOpened", null);
            quote_id = data.optString("quote_id", null);
            type = data.optString("type", null);
            subcat_id = data.optString("ItemID", null);
            catorgoryname = data.optString("Name", null);
            value = data.optBoolean("value", false);
            redirectPackage = data.optString("redirectPackage", null);

            if (open_activity != null && quote_id != null && type != null && catorgoryname != null && value && subcat_id != null && open_activity.equals("ActivityQuotes")) {

                Log.i("OneSignalExample", "customkey set with value: " + open_activity);

                String category_ID = data.optString("category_id", null);

                Log.i("OneSignalExample", "customkey set with value: " + category_ID);

                intentq = new Intent(MainApplication.getAppContext(), MainActivity.class);

                intentq.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                MainApplication.getAppContext().startActivity(intentq);

            } else if (open_activity != null && open_activity.equals("RateUs")) {

                Log.i("OneSignalExample", "customkey set with value: " + open_activity);

                intentq = new Intent(MainApplication.getAppContext(), MainActivity.class);
                intentq.putExtra("activityToBeOpened", "RateUs");

                intentq.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                MainApplication.getAppContext().startActivity(intentq);

            } else if (open_activity != null && open_activity.equals("ClickBanner") && redirectPackage != null) {

                Log.i("OneSignalExample", "customkey set with value: " + open_activity);

                intentq = new Intent(MainApplication.getAppContext(), MainActivity.class);

                intentq.putExtra("activityToBeOpened", "ClickBanner");
                intentq.putExtra("rediectto", redirectPackage);
                intentq.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                MainApplication.getAppContext().startActivity(intentq);

            } else {

                intentq = new Intent(MainApplication.getAppContext(), MainActivity.class);
                intentq.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                MainApplication.getAppContext().startActivity(intentq);

            }

        } else {

            intentq = new Intent(MainApplication.getAppContext(), MainActivity.class);
            intentq.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            MainApplication.getAppContext().startActivity(intentq);

        }

        if (actionType == b1.a_2.ActionTaken) {

            Log.i("OneSignalExample", "Button pressed with id: " + result.b.b);

            Context context = MainApplication.getAppContext();

            if (result.b.b.equals("ActionOne"))
                Toast.makeText(context, "ActionOne Button was pressed", Toast.LENGTH_LONG).show();
            else if (result.b.b.equals("ActionTwo"))
                Toast.makeText(context, "ActionTwo Button was pressed", Toast.LENGTH_LONG).show();

        }

    }

}

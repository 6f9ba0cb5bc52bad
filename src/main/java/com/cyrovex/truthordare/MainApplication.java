/*
 * Prepares the app process: it wraps the base context in the saved locale and installs MultiDex,
 * then onCreate keeps the application context in a static, starts OneSignal with both notification
 * handlers, puts a crash printer ahead of the previous uncaught-exception handler, and opens the
 * "myGamePreferences" store behind the static ad-removal flag. The static members stay null until
 * onCreate runs.
 */
package com.cyrovex.truthordare;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.multidex.MultiDex;

import com.cyrovex.truthordare.utils.LocaleHelper;
import com.onesignal.OneSignal;

public class MainApplication extends Application {

    @SuppressLint("StaticFieldLeak")
    private static Context mContext;
    static SharedPreferences preferences;
    static SharedPreferences.Editor editor;

    @Override
    protected void attachBaseContext(Context base) {

        // The locale is applied here rather than in onCreate so that every resource lookup through
        // this context already uses the chosen language; "en" is passed as the fallback.
        super.attachBaseContext(LocaleHelper.setLocale(base, LocaleHelper.getLanguage(base, "en")));
        MultiDex.install(this);

    }

    public static boolean isAdRemoved() {

        return preferences.getBoolean("adremove", false);

    }

    public static void setAdRemoved(boolean removed) {

        editor.putBoolean("adremove", removed);
        editor.commit();

    }

    public static Context getAppContext() {

        return MainApplication.mContext;

    }

    @Override
    public void onCreate() {

        super.onCreate();
        // This is assigned before OneSignal starts because both notification handlers reach the
        // app through getAppContext.
        mContext = getApplicationContext();

        OneSignal.startInit(this).setNotificationOpenedHandler(new NotificationOpenHandler())
                .setNotificationReceivedHandler(new NotificationReceivedHandler())
                .init();

        CrashLogger logger = new CrashLogger();
        logger.register(getApplicationContext());

        preferences = getSharedPreferences("myGamePreferences", MODE_PRIVATE);

        editor = preferences.edit();

    }

    // Prints uncaught exceptions, then passes them on to the previous handler.
    class CrashLogger implements Thread.UncaughtExceptionHandler {

        public void register(Context c) {

            context = c;

            // The old handler is saved before being replaced so that uncaughtException can forward
            // to it; if none was set, the exception is only printed.
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);

        }

        Context context;

        Thread.UncaughtExceptionHandler defaultHandler;

        @Override
        public void uncaughtException(Thread t, Throwable e) {

            System.out.println(e);
            if (defaultHandler != null) {
                defaultHandler.uncaughtException(t, e);
            }

        }

    }

}

/*
 * Plays the click sound after adding, a stopped spin, a forfeit and a finished turn, each by
 * calling ActivityHelper.playClickSound, which stays silent when sound is off; onSpinStopped takes
 * no context, so it uses the application's.
 */
package com.cyrovex.truthordare.utils;

import android.app.Activity;
import android.content.Context;

import com.cyrovex.truthordare.MainApplication;

// The click sound after the game's actions.
public class ActionHelper {

    public static void handleAdd(Activity activity) {
        ActivityHelper.playClickSound(activity);
    }

    public static void onSpinStopped() {
        ActivityHelper.playClickSound(MainApplication.getAppContext());
    }

    public static void onForfeit(Context context) {
        ActivityHelper.playClickSound(context);
    }

    public static void onDone(Context context) {
        ActivityHelper.playClickSound(context);
    }
}

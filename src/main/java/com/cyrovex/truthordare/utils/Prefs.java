/*
 * Reads and writes strings, ints and the sound, auto-turn and analytics flags in one private
 * SharedPreferences file. Every method reopens that file through prefs(context), so any Context
 * works, and it shares keys with other code that opens the same file name. Writes go through
 * apply(), so a read right after a write already sees the new value.
 */
package com.cyrovex.truthordare.utils;

import android.content.Context;
import android.content.SharedPreferences;

// The app's settings and game state, in the same preferences file as MainApplication's.
public class Prefs {

    private static final String FILE = "myGamePreferences";
    private static final String SOUND = "sound";
    private static final String AUTO_TURN = "autoTurn";
    private static final String ANALYTICS = "analytics";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static String getStringOrNull(Context context, String key) {
        return getString(context, key, null);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /**
     * A missing key reads as 0, so a turn or counter never saved starts at zero.
     */
    public static int getInt(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    /**
     * Each player's score has its own key, e.g. player 7 is stored under score_7.
     */
    public static int getScore(Context context, int playerId) {
        return getInt(context, "score_" + playerId);
    }

    public static boolean isAnalyticsEnabled(Context context) {
        return prefs(context).getBoolean(ANALYTICS, true);
    }

    public static boolean isSoundEnabled(Context context) {
        return prefs(context).getBoolean(SOUND, true);
    }

    /**
     * Writes the opposite of the current value; since sound defaults to on, the first toggle turns
     * it off.
     */
    public static void toggleSound(Context context) {
        prefs(context).edit().putBoolean(SOUND, !isSoundEnabled(context)).apply();
    }

    /**
     * Auto turn is off until toggled once.
     */
    public static boolean isAutoTurnEnabled(Context context) {
        return prefs(context).getBoolean(AUTO_TURN, false);
    }

    public static void toggleAutoTurn(Context context) {
        prefs(context).edit().putBoolean(AUTO_TURN, !isAutoTurnEnabled(context)).apply();
    }
}

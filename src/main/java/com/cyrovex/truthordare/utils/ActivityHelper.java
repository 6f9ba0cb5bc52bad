package com.cyrovex.truthordare.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.widget.TextView;

import com.cyrovex.truthordare.MainApplication;
import com.cyrovex.truthordare.models.Player;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

// Screen changes, the click sound, the wheel's look and whose turn it is.
public class ActivityHelper {

    public static List<Player> players = new ArrayList<>();
    public static int maxPlayers = 10;
    public static int maxNameLength = 10;
    public static int margin = 40;
    public static int strokeWidth = 4;
    public static List<String> sliceColors = Arrays.asList("#E53935", "#1E88E5", "#43A047", "#FB8C00", "#8E24AA",
            "#00ACC1", "#FDD835", "#6D4C41", "#D81B60", "#3949AB");
    public static int sliceAlpha = 230;
    public static int strokeColor = Color.WHITE;
    public static int textColor = Color.WHITE;
    public static float textScale = 1f;
    public static float textDivisor = 16f;

    // the player the next spin is for (0-based), kept between screens by persist/load
    private static int turn = 0;
    private static final int INTERSTITIAL_EVERY = 5;

    public static void goBack(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    // clearTop: return to an open copy of the screen, closing the ones above it and this one
    public static void openActivity(Activity activity, Class<?> screen, boolean clearTop) {
        Intent intent = new Intent(activity, screen);
        if (clearTop) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        activity.startActivity(intent);
        if (clearTop) {
            activity.finish();
        }
    }

    public static void playClickSound(Context context) {
        if (Prefs.isSoundEnabled(context)) {
            AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            audio.playSoundEffect(AudioManager.FX_KEY_CLICK);
        }
    }

    public static void onPreferenceChanged(Context context) {
        playClickSound(context);
    }

    public static void applyFont(TextView view) {
        view.setTypeface(Typeface.createFromAsset(view.getContext().getAssets(), "fonts/Montserrat-Regular.ttf"));
    }

    // with the random turn setting a random player whose turn is not yet done this round, else the players in order
    public static int getCurrentPlayerIndex() {
        if (!Prefs.isAutoTurnEnabled(MainApplication.getAppContext())) {
            return turn % players.size();
        }
        List<Integer> waiting = new ArrayList<>();
        for (int i = 0; i < players.size(); i++) {
            if (!players.get(i).isTurnDone()) waiting.add(i);
        }
        if (waiting.isEmpty()) {
            newRound(MainApplication.getAppContext());
            return getCurrentPlayerIndex();
        }
        turn = waiting.get(new Random().nextInt(waiting.size()));
        return turn;
    }

    public static void nextTurn() {
        turn = (turn + 1) % players.size();
    }

    // the player whose slice the bottle stopped at ("PlayerTurn", 1-based)
    public static Player getCurrentPlayer(Context context) {
        int slice = Prefs.getInt(context, "PlayerTurn");
        return players.get(Math.max(slice, 1) - 1);
    }

    // a new round, as every game starts with: no turn done yet, the first player first
    public static void newRound(Context context) {
        turn = 0;
        for (Player p : players) p.setTurnDone(false);
        persist(context);
    }

    public static void persist(Context context) {
        StringBuilder done = new StringBuilder();
        for (Player p : players) done.append(p.isTurnDone() ? '1' : '0');
        Prefs.putInt(context, "Turn", turn);
        Prefs.putString(context, "TurnsDone", done.toString());
    }

    public static void load(Context context) {
        turn = Prefs.getInt(context, "Turn");
        String done = Prefs.getString(context, "TurnsDone", "");
        for (int i = 0; i < players.size() && i < done.length(); i++) {
            players.get(i).setTurnDone(done.charAt(i) == '1');
        }
    }

    public static void showInterstitial(InterstitialAd ad, int count) {
        if ((count + 1) % INTERSTITIAL_EVERY == 0 && ad.isLoaded()) {
            ad.show();
        }
    }
}

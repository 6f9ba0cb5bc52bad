/*
 * Opens the settings screen from the home screen's settings button and checks its language choice,
 * check boxes, outward intents and back handling. openSettings follows the intent the home button
 * starts, so each test sees the screen as a user reaches it, and text reads a label by view id.
 * Settings live in Prefs, so a screen opened later shows what an earlier one saved.
 */
package com.cyrovex.truthordare;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cyrovex.truthordare.activities.MainActivity;
import com.cyrovex.truthordare.activities.SettingActivity;
import com.cyrovex.truthordare.utils.Prefs;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void englishDefault() {
        // Each test starts from English labels, since choosing a language in one test must not
        // affect how the next compares its strings.
        Locale.setDefault(Locale.ENGLISH);
    }

    // the settings screen as the home screen's settings button opens it
    private SettingActivity openSettings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnSettings).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void choosingGermanChangesTheLabelsAtOnceAndTheScreensOpenedAfterwards() {
        SettingActivity settings = openSettings();
        assertEquals("Settings", text(settings, R.id.settingTxt));
        // The language row opens a dialog with one entry per language.
        settings.findViewById(R.id.selectlanguage).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.de).performClick();

        // Picking a language closes the dialog itself.
        assertFalse(dialog.isShowing());
        // The labels change on the open screen without rebuilding it.
        assertEquals("Einstellungen", text(settings, R.id.settingTxt));
        assertEquals("Deutsch", text(settings, R.id.selectlanguage));
        assertEquals("Sprache ändern", text(settings, R.id.changelanguage));
        assertEquals("Ton", text(settings, R.id.music_t));
        assertEquals("Zufälliger Zug", text(settings, R.id.turnByTurnText));

        // A home screen built after the choice shows German, so the language was saved, not only
        // applied to the settings screen.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Pflichten hinzufügen", text(home, R.id.btnAddDares));
        assertEquals("Einstellungen", text(openSettings(), R.id.settingTxt));
    }

    @Test
    public void checkBoxesFlipSoundAndRandomTurn() {
        SettingActivity settings = openSettings();
        CheckBox sound = settings.findViewById(R.id.sound);
        CheckBox randomTurn = settings.findViewById(R.id.turnByTurnCheckbox);
        // Defaults: sound on, random turn off.
        assertTrue(sound.isChecked());
        assertFalse(randomTurn.isChecked());

        sound.performClick();
        randomTurn.performClick();
        // Each click writes the flipped value to Prefs at once.
        assertFalse(Prefs.isSoundEnabled(settings));
        assertTrue(Prefs.isAutoTurnEnabled(settings));

        // A new settings screen shows the saved values, not the defaults.
        SettingActivity again = openSettings();
        assertFalse(((CheckBox) again.findViewById(R.id.sound)).isChecked());
        assertTrue(((CheckBox) again.findViewById(R.id.turnByTurnCheckbox)).isChecked());
    }

    @Test
    public void rateShareAndContactStartTheirIntents() {
        SettingActivity settings = openSettings();
        settings.findViewById(R.id.rateus_l).performClick();
        Intent rate = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rating opens a view intent for the app's store page.
        assertTrue(rate.getDataString().endsWith("details?id=com.cyrovex.truthordare"));

        settings.findViewById(R.id.share_l).performClick();
        // Sharing starts a chooser; the send intent with the store link is inside EXTRA_INTENT.
        Intent share = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.cyrovex.truthordare"));

        settings.findViewById(R.id.contactus_l).performClick();
        // Contact opens a mailto address.
        assertEquals("mailto", shadowOf(settings).getNextStartedActivity().getData().getScheme());
    }

    @Test
    public void backShowsTheAdWhileTheSettingsAreUpAndThenCloses() throws Exception {
        SettingActivity settings = openSettings();
        List<Boolean> finishingWhenShown = new ArrayList<>();
        // The subclass records whether the screen was already finishing each time show is called.
        InterstitialAd ad = new InterstitialAd(settings) {
            @Override
            public void show() {
                finishingWhenShown.add(settings.isFinishing());
                super.show();
            }
        };
        ad.loadAd(null);
        // Replaces the screen's private interstitialAd field so back uses the recording ad.
        Field field = SettingActivity.class.getDeclaredField("interstitialAd");
        field.setAccessible(true);
        field.set(settings, ad);

        settings.onBackPressed();
        // Exactly one show, made before finish, so the ad opens while the settings screen is still
        // up.
        assertEquals(Collections.singletonList(false), finishingWhenShown);
        // After showing the ad, back still finishes the screen.
        assertTrue(settings.isFinishing());
    }
}

/*
 * Robolectric tests of how the app starts. The launcher opens the splash screen, which hands over
 * to the home screen. Opened OneSignal notifications route through MainActivity to a store page,
 * the app's crash logger passes crashes on to the handler that was there before, and the home
 * screen's sound button flips the setting. The tests drive real activities and read the started
 * intents through shadows.
 */
package com.cyrovex.truthordare;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageButton;

import com.cyrovex.truthordare.activities.MainActivity;
import com.cyrovex.truthordare.activities.SplashScreenActivity;
import com.cyrovex.truthordare.utils.Prefs;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherShowsSplashThenHome() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashScreenActivity.class.getName(), launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
        // Nothing is started during setup, so the splash waits before moving on.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        // A real wall-clock wait, so the splash must hand over within 2.5 s and the test takes at
        // least that long.
        Thread.sleep(2500);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Building MainActivity from the splash's intent checks that it starts without error.
        Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    @Test
    public void openedRateUsNotificationOpensHomeAndStorePage() throws Exception {
        // Simulates the user opening a notification whose data names RateUs as the screen to open.
        OneSignal.notificationOpened(new OSNotificationOpenResult(
                new OSNotification(new JSONObject().put("activityToBeOpened", "RateUs")),
                new OSNotificationAction(OSNotificationAction.ActionType.Opened, null)));
        // The app's notification handler starts MainActivity from the application and passes the
        // name on in the activityToBeOpened extra.
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("RateUs", home.getStringExtra("activityToBeOpened"));

        // On setup, MainActivity acts on that extra straight away by starting an ACTION_VIEW
        // intent for this app's store details page.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("details?id=com.cyrovex.truthordare"));
    }

    @Test
    public void clickBannerNotificationOpensTheNamedStorePage() throws Exception {
        OneSignal.notificationOpened(new OSNotificationOpenResult(
                new OSNotification(new JSONObject().put("activityToBeOpened", "ClickBanner")
                        .put("redirectPackage", "org.example.other")),
                new OSNotificationAction(OSNotificationAction.ActionType.Opened, null)));
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The redirectPackage value travels in the extra named rediectto, and MainActivity opens
        // that package's store page instead of this app's.
        assertEquals("org.example.other", home.getStringExtra("rediectto"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().endsWith("details?id=org.example.other"));
    }

    @Test
    public void aCrashIsLoggedAndPassedOnToTheHandlerBefore() throws Exception {
        List<Throwable> passedOn = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // The recording handler is installed before the app's onCreate, so the crash logger finds
        // it as the handler to chain to.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> passedOn.add(e));
        try {
            RuntimeEnvironment.getApplication().onCreate(); // the app's crash logger goes over it
            RuntimeException crash = new RuntimeException("crash");
            Thread crashing = new Thread(() -> {
                throw crash;
            });
            // join waits until the thread has died, by which time its uncaught exception has
            // passed through the app's handler.
            crashing.start();
            crashing.join();
            // Exactly that one exception must have reached the earlier handler.
            assertEquals(Collections.singletonList(crash), passedOn);
        } finally {
            // Restores the original default handler so later tests in the same JVM are unaffected.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void soundButtonFlipsTheSettingAndItsIcon() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ImageButton sound = main.findViewById(R.id.imgSound);
        // Sound starts on, as the preference defaults to true, with the matching icon.
        assertTrue(Prefs.isSoundEnabled(main));
        assertEquals(R.drawable.sound_on, shadowOf(sound.getDrawable()).getCreatedFromResId());
        sound.performClick();
        // Runs work posted by the click before the flag and icon are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Prefs.isSoundEnabled(main));
        assertEquals(R.drawable.sound_off, shadowOf(sound.getDrawable()).getCreatedFromResId());
        assertNotNull(main.findViewById(R.id.btnPlay));
    }
}

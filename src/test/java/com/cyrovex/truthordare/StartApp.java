/*
 * Resolves the package's launch intent, builds that activity, waits and drains the main looper,
 * and if that screen started another activity builds and shows that one instead. show() is the
 * shared step: it loads the activity class named in an intent, builds it with Robolectric and
 * idles the looper. printTexts then walks the shown window's view tree depth-first.
 */
package com.cyrovex.truthordare;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

// The start (README): runs the manifest's launcher under Robolectric, lets the splash pass and prints the screen
// that is showing with its visible texts. Not one of the tests: surefire's default run leaves it out.
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = show(launch);
        System.out.println("Started: " + screen.getClass().getSimpleName());
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the first intent the screen started, if any; with none, the launcher screen itself
        // is the one printed.
        Intent next = shadowOf(screen).getNextStartedActivity();
        if (next != null) {
            screen = show(next);
        }
        System.out.println("Showing: " + screen.getClass().getSimpleName());
        printTexts(screen.getWindow().getDecorView());
    }

    @SuppressWarnings("unchecked")
    private static Activity show(Intent intent) throws ClassNotFoundException {
        // Needs an explicit component: an intent without one makes getComponent() null and throws
        // NullPointerException here.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() runs create, start, postCreate, resume and visible, so the layout exists before
        // its texts are read.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void printTexts(View view) {
        // An invisible or gone view is skipped together with all of its children, even visible
        // ones.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  [" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}

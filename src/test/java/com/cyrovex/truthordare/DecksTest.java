/*
 * Robolectric tests of the deck list screen (InAppActivity) and the purchase screen for each deck:
 * which rows and boxes show, whether a tap opens a purchase screen or ticks an owned deck, what is
 * written to SELECTED_DECKS, and how a purchase passes through the billing client to the deck
 * task. BillingClient here has a static purchaseHandler that a test may replace to answer
 * purchases, and it is put back after every test. A deck counts as owned once CardStore holds a
 * PURCHASED card with its number, as the owned-deck tests set up.
 */
package com.cyrovex.truthordare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.cyrovex.truthordare.activities.GamePlayActivity;
import com.cyrovex.truthordare.activities.InAppActivity;
import com.cyrovex.truthordare.activities.InAppExample2Activity;
import com.cyrovex.truthordare.models.Card;
import com.cyrovex.truthordare.questions.CardStore;
import com.cyrovex.truthordare.types.CardSource;
import com.cyrovex.truthordare.types.CardType;
import com.cyrovex.truthordare.utils.Prefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DecksTest {

    /**
     * The handler in place when the class loads; the tests that keep it see a purchase add no
     * cards.
     */
    private static final Function<BillingFlowParams, List<Purchase>> UNPAID = BillingClient.purchaseHandler;
    /**
     * The product id of deck 3, the only deck bought in these tests.
     */
    private static final String PHYSICAL = "com.cyrovex.truthordare.letsgetphysical";

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void restoreBilling() {
        // Puts the original handler back so a paid answer from one test cannot reach the next.
        BillingClient.purchaseHandler = UNPAID;
    }

    private static void idle() {
        // Runs everything posted to the main looper so UI updates are applied before asserting.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent next(android.app.Activity activity, Class<?> expected) {
        // getNextStartedActivity consumes the intent, so each call sees the next screen started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Returned so the test can build the next screen from the very intent the app sent.
        return intent;
    }

    // the deck screen as the players screen's start opens it, and its row "Let's Get Physical!" (deck 3) tapped
    private InAppExample2Activity openPhysicalFromDeckScreen() {
        InAppActivity decks = Robolectric.buildActivity(InAppActivity.class).setup().get();
        decks.findViewById(R.id.check2).performClick();
        return Robolectric.buildActivity(InAppExample2Activity.class, next(decks, InAppExample2Activity.class)).setup().get();
    }

    /**
     * Searches the whole view tree depth first for a TextView showing exactly the text, so a
     * message can be found without its view id.
     */
    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void deckScreenShowsEnglishTeenRowsOpensAnUnownedDeckAndStartsWithTheCheckedBoxes() {
        // a new user: English, teen mode, nothing saved or bought
        InAppActivity decks = Robolectric.buildActivity(InAppActivity.class).setup().get();
        // For English all six deck rows show.
        for (int row : new int[]{R.id.main, R.id.main2, R.id.main3, R.id.main4, R.id.main5, R.id.main6}) {
            assertEquals(View.VISIBLE, decks.findViewById(row).getVisibility());
        }
        // The de_main_offended row stays hidden.
        assertEquals(View.GONE, decks.findViewById(R.id.de_main_offended).getVisibility());
        // Boxes 11 and 0 start ticked for a new user.
        assertTrue(((CheckBox) decks.findViewById(R.id.checkbox11)).isChecked());
        assertTrue(((CheckBox) decks.findViewById(R.id.checkbox0)).isChecked());
        // Deck 3's box is gone because deck 3 is not owned.
        assertEquals(View.GONE, decks.findViewById(R.id.checkbox2).getVisibility());

        // Tapping an unowned row opens its purchase screen.
        decks.findViewById(R.id.check2).performClick();
        next(decks, InAppExample2Activity.class);

        // the own-cards deck ("1") taken off: only the boxes count, the row tap wrote nothing
        decks.findViewById(R.id.check0).performClick();
        decks.findViewById(R.id.right).performClick();
        // With box 0 unticked only box 11 is left, and it saves "0", so box 11 stands for deck "0"
        // and box 0 for deck "1".
        assertEquals("0", Prefs.getStringOrNull(context, "SELECTED_DECKS"));
        // The same button also starts the game screen.
        next(decks, GamePlayActivity.class);
        decks.findViewById(R.id.check0).performClick();
        decks.findViewById(R.id.check11).performClick();
        decks.findViewById(R.id.right).performClick();
        // Re-ticking box 0 and unticking box 11 flips the saved value to "1".
        assertEquals("1", Prefs.getStringOrNull(context, "SELECTED_DECKS"));
    }

    @Test
    public void withoutANetworkAnUnownedRowSaysSoAndOpensNothing() {
        InAppActivity decks = Robolectric.buildActivity(InAppActivity.class).setup().get();
        // Removes the active network so the screen sees no connection.
        shadowOf((ConnectivityManager) decks.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        decks.findViewById(R.id.check2).performClick();
        idle();
        // No purchase screen is started without a network.
        assertNull(shadowOf(decks).getNextStartedActivity());
        // The message is looked for in the activity's own window.
        assertTrue(showsText(decks.getWindow().getDecorView(), "No Internet Connection."));
    }

    @Test
    public void purchaseScreenFromTheDeckScreenAnswersUnpaid() {
        InAppExample2Activity screen = openPhysicalFromDeckScreen();
        idle();
        View buy = screen.findViewById(R.id.purchasebtn);
        // After idling, the price label shows $1.99.
        assertEquals("$1.99", ((TextView) screen.findViewById(R.id.productprice)).getText().toString());
        buy.performClick();
        // Buy is disabled while the purchase is pending.
        assertFalse(buy.isEnabled());
        idle();
        // Once the unpaid answer has been handled on the main looper, buy is enabled again.
        assertTrue(buy.isEnabled());
        // Nothing was bought, so the own-deck box stays hidden and no cards were stored.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.checkbox).getVisibility());
        assertTrue(CardStore.getCards(context).isEmpty());

        screen.findViewById(R.id.back).performClick();
        InAppActivity decks = Robolectric.buildActivity(InAppActivity.class, next(screen, InAppActivity.class)).setup().get();
        // Back on the deck screen, deck 3's box is still gone because nothing was bought.
        assertEquals(View.GONE, decks.findViewById(R.id.checkbox2).getVisibility());
    }

    @Test
    public void paidPurchaseRunsTheDeckTaskToItsEnd() {
        List<String> asked = new ArrayList<>();
        // Records each requested product id and answers with one purchase whose JSON names that
        // id, so the app treats the deck as paid.
        BillingClient.purchaseHandler = params -> {
            asked.add(params.getSku());
            try {
                return Collections.singletonList(new Purchase("{\"productId\":\"" + params.getSku() + "\",\"purchaseToken\":\"tok\"}", ""));
            } catch (Exception e) {
                // Wrapped as unchecked because the lambda cannot throw the checked exception.
                throw new IllegalStateException(e);
            }
        };
        PausedExecutorService background = new PausedExecutorService();
        // Background work of AsyncTasks is held on a paused executor, so the screen can be checked
        // while the task is still running.
        ShadowPausedAsyncTask.overrideExecutor(background);

        InAppExample2Activity screen = openPhysicalFromDeckScreen();
        idle();
        screen.findViewById(R.id.purchasebtn).performClick();
        idle();
        // Buy asked for exactly one product: deck 3's.
        assertEquals(Collections.singletonList(PHYSICAL), asked);
        // The progress bar shows while the background part is still pending.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.progressbar).getVisibility());

        // Runs the held background work, and idling then delivers its result on the main thread.
        background.runAll();
        idle();
        // With the task finished, the progress bar hides and the own-deck box appears.
        assertEquals(View.GONE, screen.findViewById(R.id.progressbar).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.checkbox).getVisibility());
        // the stand-in library's deck text is empty: nothing to store
        assertTrue(CardStore.getCards(context).isEmpty());
        // Shuts down the executor the test created.
        background.shutdown();
    }

    @Test
    public void ownedDeckBoxEditsSelectedDecksOnDeckAndPurchaseScreen() {
        // One PURCHASED card with deck 3 is enough to make deck 3 owned.
        CardStore.addCard(context, new Card("Owned", CardType.TRUTH, 3, CardSource.PURCHASED));
        InAppActivity decks = Robolectric.buildActivity(InAppActivity.class).setup().get();
        CheckBox box = decks.findViewById(R.id.checkbox2);
        assertEquals(View.VISIBLE, box.getVisibility());
        // An owned deck's box shows, but it is not ticked until chosen.
        assertFalse(box.isChecked());

        decks.findViewById(R.id.check2).performClick();
        // On an owned row a tap toggles the box and adds 3 to SELECTED_DECKS.
        assertTrue(box.isChecked());
        assertTrue(Prefs.getStringOrNull(context, "SELECTED_DECKS").contains("3"));
        // An owned row opens no screen.
        assertNull(shadowOf(decks).getNextStartedActivity());
        decks.findViewById(R.id.check2).performClick();
        assertFalse(box.isChecked());
        // A second tap unticks the box and removes 3 again.
        assertFalse(Prefs.getStringOrNull(context, "SELECTED_DECKS").contains("3"));

        // the details button opens the purchase screen of an owned deck too
        decks.findViewById(R.id.pk2).performClick();
        InAppExample2Activity screen = Robolectric.buildActivity(InAppExample2Activity.class,
                next(decks, InAppExample2Activity.class)).setup().get();
        CheckBox own = screen.findViewById(R.id.checkbox);
        assertEquals(View.VISIBLE, own.getVisibility());
        own.performClick();
        // The box on the purchase screen writes the same SELECTED_DECKS value as the deck screen.
        assertTrue(Prefs.getStringOrNull(context, "SELECTED_DECKS").contains("3"));
        // buy on an owned deck works the box
        screen.findViewById(R.id.purchasebtn).performClick();
        // The box was ticked by the click before, so buy unticks it and 3 leaves SELECTED_DECKS.
        assertFalse(own.isChecked());
        assertFalse(Prefs.getStringOrNull(context, "SELECTED_DECKS").contains("3"));
    }

    @Test
    public void deckScreenKeepsAChosenDeckWhenTheUserComesBack() {
        CardStore.addCard(context, new Card("Owned", CardType.TRUTH, 3, CardSource.PURCHASED));
        // The controller keeps one activity instance through the lifecycle calls below.
        ActivityController<InAppActivity> controller = Robolectric.buildActivity(InAppActivity.class).setup();
        controller.get().findViewById(R.id.check2).performClick();
        // the user switches to another app and back
        controller.pause().stop().restart().start().resume();
        // The ticked box and the saved value both survive pause, stop, restart, start and resume.
        assertTrue(((CheckBox) controller.get().findViewById(R.id.checkbox2)).isChecked());
        assertTrue(Prefs.getStringOrNull(context, "SELECTED_DECKS").contains("3"));
        // nothing had been saved before: the default decks stay chosen beside it
        assertTrue(((CheckBox) controller.get().findViewById(R.id.checkbox11)).isChecked());
        assertTrue(((CheckBox) controller.get().findViewById(R.id.checkbox0)).isChecked());
    }

    @Test
    public void aDeckTickedFirstOnItsPurchaseScreenKeepsTheDefaultDecks() {
        CardStore.addCard(context, new Card("Owned", CardType.TRUTH, 3, CardSource.PURCHASED));
        InAppActivity decks = Robolectric.buildActivity(InAppActivity.class).setup().get();
        decks.findViewById(R.id.pk2).performClick();
        InAppExample2Activity screen = Robolectric.buildActivity(InAppExample2Activity.class,
                next(decks, InAppExample2Activity.class)).setup().get();
        screen.findViewById(R.id.checkbox).performClick();
        screen.findViewById(R.id.back).performClick();
        InAppActivity back = Robolectric.buildActivity(InAppActivity.class, next(screen, InAppActivity.class)).setup().get();
        for (int box : new int[]{R.id.checkbox11, R.id.checkbox0, R.id.checkbox2}) {
            // Back on the deck screen, boxes 11, 0 and 2 (decks "0", "1" and 3) must all be
            // ticked.
            assertTrue(((CheckBox) back.findViewById(box)).isChecked());
        }
    }

    /**
     * java.util.Timer names its threads with the Timer- prefix by default, so a new timer shows up
     * in the difference between two calls.
     */
    private static Set<Thread> timerThreads() {
        Set<Thread> timers = new HashSet<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("Timer-") && thread.isAlive()) timers.add(thread);
        }
        return timers;
    }

    // every purchase screen pages its examples on a timer, which ends when the screen closes
    @Test
    public void eachPurchaseScreenStopsItsPagingTimerWhenClosed() throws Exception {
        int screens = 0;
        for (ActivityInfo screen : context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            // Only activities whose manifest name contains InAppExample are purchase screens.
            if (!screen.name.contains("InAppExample")) continue;
            screens++;
            Set<Thread> before = timerThreads();
            ActivityController<? extends Activity> open =
                    Robolectric.buildActivity(Class.forName(screen.name).asSubclass(Activity.class)).setup();
            Set<Thread> started = timerThreads();
            started.removeAll(before);
            // Opening a screen must start exactly one new timer thread.
            assertEquals(screen.name, 1, started.size());
            Thread timer = started.iterator().next();
            open.pause().stop().destroy();
            // Waits at most 2 s for the timer thread to end after destroy.
            timer.join(2000);
            assertFalse(screen.name, timer.isAlive());
        }
        // The manifest must declare 37 purchase screens, so adding or removing one changes this
        // count.
        assertEquals(37, screens);
    }
}

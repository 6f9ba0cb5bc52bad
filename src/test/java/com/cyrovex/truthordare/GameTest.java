/*
 * Plays the game screen in Robolectric. startGame seeds players, mode and chosen decks as the deck
 * screen leaves them and builds GamePlayActivity. spinAndDare taps spin, advances the clock until
 * the bottle stops, picks dare and returns the question dialog. Tests cover scoring, recreating
 * the screen, which cards are drawn, mapping the bottle's angle to a player, random turn order,
 * sharing a screenshot and leaving with back. State passes between screen and test through
 * CardStore, Prefs and ActivityHelper's current player on the application context.
 */
package com.cyrovex.truthordare;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrovex.truthordare.activities.GamePlayActivity;
import com.cyrovex.truthordare.activities.MainActivity;
import com.cyrovex.truthordare.models.Card;
import com.cyrovex.truthordare.models.Player;
import com.cyrovex.truthordare.questions.CardStore;
import com.cyrovex.truthordare.questions.QuestionLoader;
import com.cyrovex.truthordare.types.CardSource;
import com.cyrovex.truthordare.types.CardType;
import com.cyrovex.truthordare.utils.ActivityHelper;
import com.cyrovex.truthordare.utils.LocaleHelper;
import com.cyrovex.truthordare.utils.Prefs;
import com.cyrovex.truthordare.view.SpinningDrawableView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    /**
     * Application context shared by the stores, prefs and the current-player lookup.
     */
    private Context app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // FileProvider keeps the roots of the first test's cache dir
        Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    // as the deck screen's start leaves it: players stored, mode and decks chosen
    private GamePlayActivity startGame(String mode, String decks, String... names) {
        // Players are stored in argument order, and later tests index CardStore.getPlayers
        // expecting that same order.
        for (String name : names) CardStore.addPlayer(app, new Player(name));
        Prefs.putString(app, "GameMode", mode);
        // In cardsComeFromTheChosenDecksAndLanguage, "1" yields only the card stored with deck id
        // 1 and "0" a card from QuestionLoader.
        Prefs.putString(app, "SELECTED_DECKS", decks);
        return Robolectric.buildActivity(GamePlayActivity.class).setup().get();
    }

    private static void idle() {
        // Five seconds of virtual time runs every task due in that window, enough for the spin and
        // the dialogs in these tests.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    // spin, let the bottle stop, pick dare: the question dialog
    private static Dialog spinAndDare(Activity game) {
        game.findViewById(R.id.spin).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDare).performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void oneTurnFromSpinToScore() {
        GamePlayActivity game = startGame("TEEN", "10", "Ann", "Bob", "Cid");
        Dialog question = spinAndDare(game);
        // The current player was set when the bottle stopped, before the question dialog opened.
        Player player = ActivityHelper.getCurrentPlayer(app);
        assertEquals(player.name + "'s turn", text(question, R.id.tv_playerTurnName));
        assertTrue(text(question, R.id.tv_question).length() > 0);

        // Clicking rr1 gives the current player one point; the loop checks that nobody else
        // scored.
        question.findViewById(R.id.rr1).performClick();
        for (Player p : CardStore.getPlayers(app)) {
            assertEquals(p.id == player.id ? 1 : 0, Prefs.getScore(app, p.id));
        }

        ArrayList<View> scoreButton = new ArrayList<>();
        // The score button is found by its English label, so this relies on the default locale.
        game.getWindow().getDecorView().findViewsWithText(scoreButton, "Score", View.FIND_VIEWS_WITH_TEXT);
        scoreButton.get(0).performClick();
        idle();
        // The dialog's list is measured and laid out by hand so its rows become children; 600 by
        // 1000 only needs to fit three rows.
        RecyclerView board = ShadowDialog.getLatestDialog().findViewById(R.id.lvScoreCard);
        board.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        board.layout(0, 0, 600, 1000);
        assertEquals(3, board.getChildCount());
        for (int i = 0; i < 3; i++) {
            View row = board.getChildAt(i);
            String name = ((TextView) row.findViewById(R.id.playerName)).getText().toString();
            // Only the player whose turn it was shows "1" on the board.
            assertEquals(name.equals(player.name) ? "1" : "0", ((TextView) row.findViewById(R.id.score)).getText().toString());
        }
    }

    @Test
    public void turningThePhoneKeepsScoresAndTurnsAndASecondTapMidSpinSkipsNoOne() {
        GamePlayActivity game = startGame("TEEN", "0", "Ann", "Bob", "Cid");
        List<Player> players = CardStore.getPlayers(app);
        // The second tap comes before the clock advances, while the bottle is still turning.
        game.findViewById(R.id.spin).performClick();
        game.findViewById(R.id.spin).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDare).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.rr1).performClick();
        // The turn landed on the first player, so the second tap moved the turn on by no one.
        assertEquals(players.get(0).id, ActivityHelper.getCurrentPlayer(app).id);

        // the platform rebuilds the screen with its saved state
        game = Robolectric.buildActivity(GamePlayActivity.class).setup(new Bundle()).get();
        // The score survives because it lives in Prefs, not in the activity.
        assertEquals(1, Prefs.getScore(app, players.get(0).id));
        spinAndDare(game);
        // The next turn goes to the second player, so the turn order carried over to the rebuilt
        // screen.
        assertEquals(players.get(1).id, ActivityHelper.getCurrentPlayer(app).id);
    }

    @Test
    public void cardsComeFromTheChosenDecksAndLanguage() {
        // The only card in the chosen deck: deck id 1, teen mode.
        CardStore.addCard(app, new Card("Own teen dare", CardType.DARE, 1, CardSource.TEEN));
        for (int i = 0; i < 10; i++) {
            // not chosen: the own cards of another mode, a bought deck
            CardStore.addCard(app, new Card("Own kids dare " + i, CardType.DARE, 1, CardSource.KIDS));
            CardStore.addCard(app, new Card("Bought dare " + i, CardType.DARE, 2, CardSource.PURCHASED));
        }
        // Of 21 stored dares, deck "1" with teen mode leaves only "Own teen dare".
        assertEquals("Own teen dare", text(spinAndDare(startGame("TEEN", "1", "Ann", "Bob")), R.id.tv_question));

        LocaleHelper.setLocale(app, "de");
        // No names are passed, because Ann and Bob from the first game are still stored in this
        // test.
        String shown = text(spinAndDare(startGame("TEEN", "0")), R.id.tv_question);
        // The drawn dare must be one of QuestionLoader's German teen dares.
        assertTrue(QuestionLoader.load(CardSource.TEEN, CardType.DARE, "de").contains(new Card(shown, CardType.DARE, 0, CardSource.TEEN)));
    }

    @Test
    public void theBottlesStopAngleSelectsThePlayerOfThatSlice() {
        // Four players give four slices of 90 degrees each.
        GamePlayActivity game = startGame("TEEN", "0", "Ann", "Bob", "Cid", "Dan");
        SpinningDrawableView bottle = game.findViewById(R.id.spinBottleView);
        // without the game's start listener, which picks the slice from the turn order
        bottle.setOnStartRotatingListener(null);
        List<Player> players = CardStore.getPlayers(app);
        for (int i = 0; i < players.size(); i++) {
            // the wheel draws slice i clockwise from 12 o'clock, from 90 * i to 90 * (i + 1) degrees
            bottle.rotateTo(60, 90f * i, 90f * (i + 1));
            bottle.beginRotation();
            idle();
            // Without the start listener, the stop angle alone must pick the player and name them
            // in the dialog.
            assertEquals(players.get(i).id, ActivityHelper.getCurrentPlayer(app).id);
            assertEquals(players.get(i).name + "'s turn", text(ShadowDialog.getLatestDialog(), R.id.tv_playerTurnName));
        }
    }

    @Test
    public void randomTurnsRepeatNoPlayerWithinARoundOfAnyGame() {
        // Turns random turns on; SettingsTest shows the setting starts off.
        Prefs.toggleAutoTurn(app);
        GamePlayActivity game = startGame("TEEN", "0", "Ann", "Bob", "Cid", "Dan");
        for (int number = 1; number <= 3; number++) {
            // through the spin button: the game reloads the stored round when the bottle starts
            assertEquals("game " + number, 4, playersOfTurns(game, 4));
            // the game ends three turns into its next round; the next one starts on the same players
            playersOfTurns(game, 3);
            // A fresh screen stands for the next game, with the same players still stored.
            game = Robolectric.buildActivity(GamePlayActivity.class).setup().get();
        }
    }

    private int playersOfTurns(GamePlayActivity game, int turns) {
        // A set counts distinct current players, so any repeat lowers the result below the number
        // of turns.
        Set<Integer> chosen = new HashSet<>();
        for (int spin = 0; spin < turns; spin++) {
            spinAndDare(game).findViewById(R.id.rr1).performClick();
            chosen.add(ActivityHelper.getCurrentPlayer(app).id);
        }
        return chosen.size();
    }

    @Test
    public void backAsksBeforeGoingHomeAndShareSendsTheScreenshot() {
        GamePlayActivity game = startGame("TEEN", "0", "Ann", "Bob");
        Dialog question = spinAndDare(game);
        // Sharing writes a PNG into cache/images and offers it through a chooser that wraps a send
        // intent.
        question.findViewById(R.id.share).performClick();
        assertTrue(new File(game.getCacheDir(), "images/Screenshot.png").length() > 0);
        Intent chooser = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri image = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream URI must be a content URI from the app's file provider for that file, not a
        // file path.
        assertEquals("content://com.cyrovex.truthordare.fileprovider/images/Screenshot.png", image.toString());
        // Closes the question dialog so back reaches the game screen.
        question.findViewById(R.id.rr1).performClick();

        // Back is sent as a full down and up key pair, as a real press arrives.
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        // rr confirms the exit dialog, which must open home and finish the game screen.
        exit.findViewById(R.id.rr).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        assertTrue(game.isFinishing());
    }
}

/*
 * Drives the home, mode and player-list screens in Robolectric by clicking their views, then
 * follows each intent a screen starts into the next screen built from that intent. The checks read
 * back what the screens left in Prefs and CardStore. The helper add types a name and clicks the
 * add button, stored reads the saved players from the application context, and snackbar reads the
 * message text. Each test expects the player store to be empty when it starts.
 */
package com.cyrovex.truthordare;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrovex.truthordare.activities.AddPlayerActivity;
import com.cyrovex.truthordare.activities.GameModeActivity;
import com.cyrovex.truthordare.activities.InAppActivity;
import com.cyrovex.truthordare.activities.MainActivity;
import com.cyrovex.truthordare.models.Player;
import com.cyrovex.truthordare.questions.CardStore;
import com.cyrovex.truthordare.utils.ActivityHelper;
import com.cyrovex.truthordare.utils.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameModePlayersTest {

    @Test
    public void adultModeWithTwoPlayersStartsTheDeckScreen() {
        // setup() runs the activity through create, start and resume, so its views exist and can
        // take clicks.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnPlay).performClick();
        // getNextStartedActivity removes and returns the intent the click queued, so each call
        // sees only the latest screen change.
        Intent toMode = shadowOf(main).getNextStartedActivity();
        assertEquals(GameModeActivity.class.getName(), toMode.getComponent().getClassName());

        // Building the next screen from the captured intent gives it the same intent it would get
        // on a device.
        GameModeActivity mode = Robolectric.buildActivity(GameModeActivity.class, toMode).setup().get();
        mode.findViewById(R.id.adult).performClick();
        // The mode is saved under "GameMode" before the player screen opens, and later screens
        // read it from there.
        assertEquals("ADULT", Prefs.getString(mode, "GameMode", null));
        Intent toPlayers = shadowOf(mode).getNextStartedActivity();
        assertEquals(AddPlayerActivity.class.getName(), toPlayers.getComponent().getClassName());

        AddPlayerActivity players = Robolectric.buildActivity(AddPlayerActivity.class, toPlayers).setup().get();
        // Outer spaces are expected to be trimmed: "  Ann " is stored as "Ann".
        add(players, "  Ann ");
        add(players, "Bob");
        // The list's row count must match the two stored players.
        assertEquals(2, ((RecyclerView) players.findViewById(R.id.lv_players)).getAdapter().getItemCount());
        assertEquals("Ann", stored().get(0).name);
        assertEquals("Bob", stored().get(1).name);

        // Start is accepted only because two players are stored.
        players.findViewById(R.id.btnStartPlay).performClick();
        Intent toDeck = shadowOf(players).getNextStartedActivity();
        assertEquals(InAppActivity.class.getName(), toDeck.getComponent().getClassName());
    }

    @Test
    public void blankNameFullListAndSinglePlayerAreRefused() {
        // Built without an intent, because this screen does not need one to add players.
        AddPlayerActivity players = Robolectric.buildActivity(AddPlayerActivity.class).setup().get();
        // A name of only spaces counts as empty: a snackbar is shown and nothing is stored.
        add(players, "   ");
        assertEquals("Player name can not be empty", snackbar(players));
        assertEquals(0, stored().size());

        add(players, "Ann");
        // With one player the start button shows a toast and opens no screen, which the null check
        // below confirms.
        players.findViewById(R.id.btnStartPlay).performClick();
        assertEquals("Minimum 2 Players Required", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(players).getNextStartedActivity());

        // Ann is already stored, so i from 1 to maxPlayers - 1 adds maxPlayers - 1 more names and
        // fills the list exactly.
        for (int i = 1; i < ActivityHelper.maxPlayers; i++) add(players, "P" + i);
        assertEquals(ActivityHelper.maxPlayers, stored().size());
        // One name past the limit is refused, and the message includes the limit.
        add(players, "One too many");
        assertEquals("You Can Add maximum " + ActivityHelper.maxPlayers + " Players.", snackbar(players));
        assertEquals(ActivityHelper.maxPlayers, stored().size());
    }

    @Test
    public void removeIconDeletesThePlayerFromStoreAndList() {
        AddPlayerActivity players = Robolectric.buildActivity(AddPlayerActivity.class).setup().get();
        add(players, "Ann");
        add(players, "Bob");
        RecyclerView list = players.findViewById(R.id.lv_players);
        // Child 0 is the first laid-out row, Ann's.
        list.getChildAt(0).findViewById(R.id.iv_remove).performClick();
        // Runs the removal and list updates posted to the main looper before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, stored().size());
        assertEquals("Bob", stored().get(0).name);
        assertEquals(1, list.getAdapter().getItemCount());
        // The player row shows its name in the view with id tv_question.
        assertEquals("Bob", ((TextView) list.getChildAt(0).findViewById(R.id.tv_question)).getText().toString());
    }

    private static void add(AddPlayerActivity players, String name) {
        EditText input = players.findViewById(R.id.et_player_name);
        input.setText(name);
        ((ViewGroup) input.getParent()).getChildAt(1).performClick(); // the button with onClick="addPlayer"
        // Lets any posted snackbar or adapter update run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<Player> stored() {
        // Reads from the same application context the screens write to, so it sees their saves.
        return CardStore.getPlayers(RuntimeEnvironment.getApplication());
    }

    private static String snackbar(Activity activity) {
        // The snackbar appears through the main looper, so the looper is drained before its text
        // view is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text.getText().toString().trim();
    }
}

/*
 * Tests the screen for a player's own dares, opened from the home screen's add-dares button with
 * teen mode saved. add types text into the field and clicks add, and shown reads a row's text at
 * an adapter position. Checks compare the list with what CardStore holds for ctx, the application
 * context both the screen and the store use.
 */
package com.cyrovex.truthordare;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrovex.truthordare.activities.AddTruthDareActivity;
import com.cyrovex.truthordare.activities.MainActivity;
import com.cyrovex.truthordare.models.Card;
import com.cyrovex.truthordare.questions.CardStore;
import com.cyrovex.truthordare.types.CardSource;
import com.cyrovex.truthordare.types.CardType;
import com.cyrovex.truthordare.utils.Prefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OwnCardsTest {

    private final Context ctx = RuntimeEnvironment.getApplication();
    private AddTruthDareActivity screen;
    private RecyclerView list;

    // teen mode chosen, then the home screen's add-dares button
    @Before
    public void openAddDares() {
        // The title and snackbar texts are compared in English, so the default locale is fixed.
        Locale.setDefault(Locale.ENGLISH);
        Prefs.putString(ctx, "GameMode", "TEEN");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnAddDares).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Built from the home screen's intent, so any extras it passes (such as the card type)
        // reach this screen.
        screen = Robolectric.buildActivity(AddTruthDareActivity.class, intent).setup().get();
        list = screen.findViewById(R.id.lv_truthDares);
    }

    private void add(String text) {
        ((TextView) screen.findViewById(R.id.etxPlayer)).setText(text);
        screen.findViewById(R.id.btnAdd).performClick();
        // Drains posted list updates and snackbars before the caller checks them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String shown(int position) {
        // findViewHolderForAdapterPosition returns a holder only for a row that is laid out.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_question))
                .getText().toString();
    }

    @Test
    public void aDareAddedInTeenIsListedAndStoredForTeenOnly() {
        assertEquals("Add Dares", ((TextView) screen.findViewById(R.id.txtAddPlayerTitle)).getText().toString());
        // Outer spaces are trimmed before listing and storing.
        add("  Sing a song  ");
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Sing a song", shown(0));
        List<Card> stored = CardStore.getCards(ctx);
        assertEquals(1, stored.size());
        assertEquals("Sing a song", stored.get(0).text);
        assertEquals(CardType.DARE, stored.get(0).type);
        // The boxed Integer matches deckId in assertEquals; own cards here carry deck id 1.
        assertEquals(Integer.valueOf(1), stored.get(0).deckId);
        assertEquals(CardSource.TEEN, stored.get(0).source);

        // Switching to the kids tab must show no rows, because the dare is stored for teen mode
        // only.
        screen.findViewById(R.id.kids).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void anEmptyTextIsRefused() {
        // Text of only spaces counts as empty and stores nothing.
        add("   ");
        TextView snackbar = screen.getWindow().getDecorView()
                .findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Please enter text", snackbar.getText().toString());
        assertTrue(CardStore.getCards(ctx).isEmpty());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void theRemoveIconDeletesTheCard() {
        add("Sing a song");
        add("Dance");
        // Position 0 holds "Sing a song", the first card added.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_remove).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<Card> stored = CardStore.getCards(ctx);
        assertEquals(1, stored.size());
        assertEquals("Dance", stored.get(0).text);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Dance", shown(0));
    }
}

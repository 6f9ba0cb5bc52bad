/*
 * Robolectric tests of card and player storage in CardStore, of QuestionLoader's built-in cards
 * for each language and mode, and of how the game mode screen stores its choice. Cards are added
 * with a type, a deck number and a source, then read back filtered by type, deck and mode. The
 * loader test pins exact card counts for some languages and checks which languages get exactly the
 * English prompt arrays.
 */
package com.cyrovex.truthordare;

import android.content.Context;

import com.cyrovex.truthordare.activities.GameModeActivity;
import com.cyrovex.truthordare.models.Card;
import com.cyrovex.truthordare.models.Player;
import com.cyrovex.truthordare.questions.CardStore;
import com.cyrovex.truthordare.questions.EnglishPrompts;
import com.cyrovex.truthordare.questions.QuestionLoader;
import com.cyrovex.truthordare.types.CardSource;
import com.cyrovex.truthordare.types.CardType;
import com.cyrovex.truthordare.utils.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CardStoreTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void cardsAreFilteredByTypeDeckAndModeAndADeckDeleteLeavesTheOthers() {
        // Deck 1 holds own cards, each tagged with a mode; decks 5 and 6 hold bought cards.
        CardStore.addCard(ctx, new Card("own teen", CardType.TRUTH, 1, CardSource.TEEN));
        CardStore.addCard(ctx, new Card("own kids", CardType.TRUTH, 1, CardSource.KIDS));
        CardStore.addCard(ctx, new Card("bought 5", CardType.TRUTH, 5, CardSource.PURCHASED));
        CardStore.addCard(ctx, new Card("bought dare 5", CardType.DARE, 5, CardSource.PURCHASED));
        CardStore.addCard(ctx, new Card("bought 6", CardType.TRUTH, 6, CardSource.PURCHASED));

        // With a TRUTH filter, no deck and TEEN mode, the result is own teen plus every bought
        // truth from any deck, in the order added; own kids is left out by its mode and the dare
        // by its type.
        assertEquals(Arrays.asList("own teen", "bought 5", "bought 6"),
                texts(CardStore.getCards(ctx, CardType.TRUTH, null, CardSource.TEEN)));
        // Deck 1 with KIDS mode matches only the own kids card.
        assertEquals(Arrays.asList("own kids"), texts(CardStore.getCards(ctx, CardType.TRUTH, 1, CardSource.KIDS)));
        // Deck 5 with ADULT mode gives only bought 5: bought cards pass any mode, the deck number
        // rules out deck 6, and the type rules out the dare.
        assertEquals(Arrays.asList("bought 5"), texts(CardStore.getCards(ctx, CardType.TRUTH, 5, CardSource.ADULT)));

        // Deleting deck 5 removes its truth and its dare alike, and the unfiltered list keeps the
        // other three in the order added.
        CardStore.deleteDeck(ctx, 5);
        assertEquals(Arrays.asList("own teen", "own kids", "bought 6"), texts(CardStore.getCards(ctx)));
    }

    @Test
    public void playersRoundTrip() {
        Player ann = new Player("Ann");
        Player bob = new Player("Bob");
        CardStore.addPlayer(ctx, ann);
        CardStore.addPlayer(ctx, bob);
        // Players are listed in the order added, and toString shows their names.
        assertEquals("[Ann, Bob]", CardStore.getPlayers(ctx).toString());
        CardStore.deletePlayer(ctx, ann.getId());
        List<Player> left = CardStore.getPlayers(ctx);
        assertEquals("[Bob]", left.toString());
        // The remaining player keeps the id it had before the delete.
        assertEquals(bob.getId(), left.get(0).getId());
    }

    @Test
    public void loaderMapsEachLanguageAndModeToItsBuiltInCards() {
        // the arrays run truths kids, teen, adult, then dares kids, teen, adult
        Object[][] counts = {
                {"de", 86, 127, 149, 101, 125, 167},
                {"it", 86, 127, 149, 101, 125, 167},
                {"es", 428, 409, 151, 409, 299, 293},
                {"fr", 428, 408, 149, 411, 306, 292},
        };
        // Index m picks the mode, matching the column order of each counts row.
        CardSource[] modes = {CardSource.KIDS, CardSource.TEEN, CardSource.ADULT};
        for (Object[] row : counts) {
            for (int m = 0; m < 3; m++) {
                List<Card> truths = QuestionLoader.load(modes[m], CardType.TRUTH, (String) row[0]);
                List<Card> dares = QuestionLoader.load(modes[m], CardType.DARE, (String) row[0]);
                // For mode m the truth count sits in column 1 + m and the dare count in 4 + m;
                // e.g. es with TEEN expects 409 truths and 299 dares.
                assertEquals(row[0] + " " + modes[m], row[1 + m], truths.size());
                assertEquals(row[0] + " " + modes[m], row[4 + m], dares.size());
                // Checks that the first card loaded for a DARE request is typed DARE.
                assertEquals(CardType.DARE, dares.get(0).type);
            }
        }
        // A known German adult truth must be in the de list.
        assertTrue(texts(QuestionLoader.load(CardSource.ADULT, CardType.TRUTH, "de"))
                .contains("Beschreibe in drei Worten, wie du im Bett bist."));
        // de and it have equal counts in every column, yet their adult truth lists must differ.
        assertNotEquals(QuestionLoader.load(CardSource.ADULT, CardType.TRUTH, "de"),
                QuestionLoader.load(CardSource.ADULT, CardType.TRUTH, "it"));

        String[][] english = {EnglishPrompts.kidsTruths, EnglishPrompts.teenTruths, EnglishPrompts.adultTruths,
                EnglishPrompts.kidsDares, EnglishPrompts.teenDares, EnglishPrompts.adultDares};
        // en, pt and ru all load exactly the English arrays, text for text and in order.
        for (String language : new String[]{"en", "pt", "ru"}) {
            for (int m = 0; m < 3; m++) {
                assertEquals(language, Arrays.asList(english[m]), texts(QuestionLoader.load(modes[m], CardType.TRUTH, language)));
                assertEquals(language, Arrays.asList(english[3 + m]), texts(QuestionLoader.load(modes[m], CardType.DARE, language)));
            }
        }
        // The returned list must be modifiable: remove on a fixed-size Arrays.asList view would
        // throw UnsupportedOperationException.
        QuestionLoader.load(CardSource.TEEN, CardType.TRUTH, "en").remove(0); // the game removes played cards
    }

    @Test
    public void modesAreParsedAsTheGameModeScreenStoresThem() {
        GameModeActivity screen = Robolectric.buildActivity(GameModeActivity.class).setup().get();
        int[] buttons = {R.id.kids, R.id.teen, R.id.adult};
        CardSource[] modes = {CardSource.KIDS, CardSource.TEEN, CardSource.ADULT};
        for (int i = 0; i < 3; i++) {
            // Each mode button writes GameMode to the preferences.
            screen.findViewById(buttons[i]).performClick();
            String stored = Prefs.getString(ctx, "GameMode", null);
            // The stored string must parse back to the same mode and equal that mode's getValue,
            // so writing and reading agree.
            assertEquals(modes[i], CardSource.fromValue(stored));
            assertEquals(stored, modes[i].getValue());
        }
        // An unrecognised stored value parses as TEEN.
        assertEquals(CardSource.TEEN, CardSource.fromValue("unknown"));
    }

    /**
     * Reduces cards to their texts so lists can be compared by content.
     */
    private static List<String> texts(List<Card> cards) {
        List<String> texts = new ArrayList<>();
        for (Card c : cards) texts.add(c.text);
        return texts;
    }
}

/*
 * Keeps players and cards in one SQLite database behind static methods, each of which fetches the
 * database through db(). Inserts write the new row id back into the Player or Card passed in.
 * Queries rebuild objects in row-id order and turn stored enum names back into CardType and
 * CardSource. Card reads differ by filter: all rows; a type in one deck or in all decks, limited
 * to a mode plus bought cards; or a type in one deck regardless of source.
 */
package com.cyrovex.truthordare.questions;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cyrovex.truthordare.models.Card;
import com.cyrovex.truthordare.models.Player;
import com.cyrovex.truthordare.types.CardSource;
import com.cyrovex.truthordare.types.CardType;

import java.util.ArrayList;
import java.util.List;

// The players and the stored cards: the user's own (deck 1, source = their mode) and those of bought decks (deck >= 2, PURCHASED).
public class CardStore extends SQLiteOpenHelper {

    private static CardStore instance;
    private final Context context;

    private CardStore(Context context) {
        super(context, "truthordare.db", null, 1);
        this.context = context;
    }

    private static synchronized SQLiteDatabase db(Context context) {
        Context app = context.getApplicationContext();
        // One helper per application context: a different context closes the old helper and opens
        // a new one, and the first getWritableDatabase call creates the tables through onCreate.
        if (instance == null || instance.context != app) {
            if (instance != null) instance.close();
            instance = new CardStore(app);
        }
        return instance.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE players (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL)");
        // type and source hold enum name() text and deck holds an integer, matching what addCard
        // writes and query reads.
        db.execSQL("CREATE TABLE cards (id INTEGER PRIMARY KEY AUTOINCREMENT, text TEXT NOT NULL, type TEXT NOT NULL,"
                + " deck INTEGER NOT NULL, source TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public static ArrayList<Player> getPlayers(Context context) {
        ArrayList<Player> players = new ArrayList<>();
        try (Cursor c = db(context).rawQuery("SELECT id, name FROM players ORDER BY id", null)) {
            while (c.moveToNext()) {
                Player player = new Player(c.getString(1));
                player.id = c.getInt(0);
                players.add(player);
            }
        }
        return players;
    }

    public static void addPlayer(Context context, Player player) {
        ContentValues values = new ContentValues();
        values.put("name", player.name);
        // insert returns the new row id, or -1 on failure, and that value becomes player.id.
        player.id = (int) db(context).insert("players", null, values);
    }

    public static void deletePlayer(Context context, int id) {
        db(context).delete("players", "id = ?", new String[]{String.valueOf(id)});
    }

    public static void addCard(Context context, Card card) {
        ContentValues values = new ContentValues();
        values.put("text", card.text);
        values.put("type", card.type.name());
        values.put("deck", card.deckId);
        values.put("source", card.source.name());
        // The same rule holds here: card.id receives the new row id, or -1 if the insert fails.
        card.id = (int) db(context).insert("cards", null, values);
    }

    public static void deleteCard(Context context, int id) {
        db(context).delete("cards", "id = ?", new String[]{String.valueOf(id)});
    }

    public static void deleteDeck(Context context, int deckId) {
        db(context).delete("cards", "deck = ?", new String[]{String.valueOf(deckId)});
    }

    // every stored card: the purchase screens and the deck screen read which decks are owned from it
    public static List<Card> getCards(Context context) {
        // WHERE 1 is true for every row, so all cards come back.
        return query(context, "1", new String[0]);
    }

    // the cards of a type in one deck (or in every deck for null) that a mode may play: the user's own cards
    // of that mode and the cards of bought decks
    public static ArrayList<Card> getCards(Context context, CardType type, Integer deckId, CardSource mode) {
        // Example: (DARE, null, KIDS) matches DARE cards in any deck whose source is KIDS or
        // PURCHASED; with deckId 2 it adds deck = '2', which the INTEGER column compares as the
        // number 2.
        if (deckId == null) {
            return query(context, "type = ? AND (source = ? OR source = ?)",
                    new String[]{type.name(), mode.name(), CardSource.PURCHASED.name()});
        }
        return query(context, "type = ? AND deck = ? AND (source = ? OR source = ?)",
                new String[]{type.name(), String.valueOf(deckId), mode.name(), CardSource.PURCHASED.name()});
    }

    public static ArrayList<Card> loadCardsByDeck(Context context, CardType type, int deckId) {
        // Ignores source, so both the user's cards and bought cards of that deck and type are
        // returned.
        return query(context, "type = ? AND deck = ?", new String[]{type.name(), String.valueOf(deckId)});
    }

    private static ArrayList<Card> query(Context context, String where, String[] args) {
        ArrayList<Card> cards = new ArrayList<>();
        // Only the fixed clauses from the methods above are concatenated here; their values are
        // bound through args.
        try (Cursor c = db(context).rawQuery("SELECT id, text, type, deck, source FROM cards WHERE " + where + " ORDER BY id", args)) {
            while (c.moveToNext()) {
                // valueOf throws IllegalArgumentException if a stored name no longer matches an
                // enum constant.
                Card card = new Card(c.getString(1), CardType.valueOf(c.getString(2)), c.getInt(3), CardSource.valueOf(c.getString(4)));
                card.id = c.getInt(0);
                cards.add(card);
            }
        }
        return cards;
    }
}

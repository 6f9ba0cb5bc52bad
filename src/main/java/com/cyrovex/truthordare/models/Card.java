/*
 * A truth or dare prompt with its type, deck and source; id stays 0 until CardStore inserts or
 * reads it.
 */
package com.cyrovex.truthordare.models;

import com.cyrovex.truthordare.types.CardSource;
import com.cyrovex.truthordare.types.CardType;

import java.util.Objects;

public class Card {

    public int id;
    public String text;
    public CardType type;
    public Integer deckId;
    public CardSource source;

    public Card(String text, CardType type, Integer deckId, CardSource source) {
        this.text = text;
        this.type = type;
        this.deckId = deckId;
        this.source = source;
    }

    // the game's removeAll/addAll pairs keep one card per text, whatever deck or store it came from
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Card)) return false;
        Card card = (Card) o;
        // Example: a TRUTH "X" in deck 1 equals a TRUTH "X" in deck 2, but not a DARE "X".
        return Objects.equals(text, card.text) && type == card.type;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields equals compares, so equal cards land in the same bucket in
        // hashed sets and maps.
        return Objects.hash(text, type);
    }
}

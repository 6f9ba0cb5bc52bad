/*
 * Builds a new list of built-in cards for one mode, type and language. It picks the language's
 * three truth and three dare arrays, chooses one of them by mode, and wraps each string in a Card.
 * Nothing is read from or written to CardStore.
 */
package com.cyrovex.truthordare.questions;

import com.cyrovex.truthordare.models.Card;
import com.cyrovex.truthordare.types.CardSource;
import com.cyrovex.truthordare.types.CardType;

import java.util.ArrayList;
import java.util.List;

// Loads the free built-in deck ("0"). Arrays per language in the order {kids, teen, adult}.
public class QuestionLoader {

    public static List<Card> load(CardSource mode, CardType type, String language) {
        String[][] truths;
        String[][] dares;
        // A null language becomes "en" first, because switching on a null String throws
        // NullPointerException.
        switch (language == null ? "en" : language) {
            case "de":
                truths = new String[][]{TruthOrDarePrompts.shortTruthQuestions, TruthOrDarePrompts.extendedTruthQuestions, TruthOrDarePrompts.truthQuestions};
                dares = new String[][]{TruthOrDarePrompts.mildDareChallenges, TruthOrDarePrompts.shortDareChallenges, TruthOrDarePrompts.dareChallenges};
                break;
            case "it":
                truths = new String[][]{TruthOrDarePrompts2.mildQuestions, TruthOrDarePrompts2.deepQuestions, TruthOrDarePrompts2.spicyQuestions};
                dares = new String[][]{TruthOrDarePrompts2.easyDares, TruthOrDarePrompts2.mildDares, TruthOrDarePrompts2.dares};
                break;
            case "es":
                truths = new String[][]{DareList2.questions3, DareList2.questions2, DareList2.questions};
                dares = new String[][]{DareList2.dares2, DareList2.dares3, DareList2.dares};
                break;
            case "fr":
                truths = new String[][]{DareList.questions3, DareList.questions, DareList.questions2};
                dares = new String[][]{DareList.dares3, DareList.dares, DareList.dares4};
                break;
            default: // en, pt and any other language
                truths = new String[][]{EnglishPrompts.kidsTruths, EnglishPrompts.teenTruths, EnglishPrompts.adultTruths};
                dares = new String[][]{EnglishPrompts.kidsDares, EnglishPrompts.teenDares, EnglishPrompts.adultDares};
                break;
        }
        // PURCHASED and anything else use the teen arrays
        int level = mode == CardSource.KIDS ? 0 : mode == CardSource.ADULT ? 2 : 1;
        List<Card> cards = new ArrayList<>();
        // DARE picks from the dare arrays and any other type from the truth arrays; the arrays are
        // not copied, only their strings are wrapped.
        for (String text : (type == CardType.DARE ? dares : truths)[level]) {
            // Each card gets deck 0 and the requested mode as its source, and its id stays 0.
            cards.add(new Card(text, type, 0, mode));
        }
        return cards;
    }
}

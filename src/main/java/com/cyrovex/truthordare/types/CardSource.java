package com.cyrovex.truthordare.types;

// The game modes (as GameModeActivity stores them in "GameMode") and the origin of bought cards.
public enum CardSource {
    KIDS,
    TEEN,
    ADULT,
    PURCHASED;

    public String getValue() {
        return name();
    }

    // an unknown value falls back to the default mode, teen
    public static CardSource fromValue(String value) {
        for (CardSource source : values()) {
            if (source.name().equals(value)) return source;
        }
        return TEEN;
    }
}

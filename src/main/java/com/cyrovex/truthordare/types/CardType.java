package com.cyrovex.truthordare.types;

public enum CardType {
    TRUTH("Truth"),
    DARE("Dare");

    // the type a screen opened without one shows
    public static final CardType DEFAULT = TRUTH;

    private final String label;

    CardType(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}

package com.cyrovex.truthordare.models;

public class Player {

    public int id;
    public String name;
    private boolean turnDone;

    public Player(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    // the preference that holds this player's score (Prefs.getScore reads the same one)
    public String getKey() {
        return "score_" + id;
    }

    public boolean isTurnDone() {
        return turnDone;
    }

    public void setTurnDone(boolean turnDone) {
        this.turnDone = turnDone;
    }

    @Override
    public String toString() {
        return name;
    }
}

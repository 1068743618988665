/*
 * Holds a game's code and description together with outcomeListCode, as a plain bean whose fields
 * are protected so subclasses and package classes can reach them directly.
 */
package com.melletor.mgp.dto;

public class Market {

    protected int gameCode;
    protected String gameDescription;
    /**
     * Kept as a bare int; this class holds no Outcome objects and never looks the code up.
     */
    protected int outcomeListCode;

    public int getGameCode() {
        return gameCode;
    }

    public void setGameCode(int gameCode) {
        this.gameCode = gameCode;
    }

    public String getGameDescription() {
        return gameDescription;
    }

    public void setGameDescription(String gameDescription) {
        this.gameDescription = gameDescription;
    }

    public int getOutcomeListCode() {
        return outcomeListCode;
    }

    public void setOutcomeListCode(int outcomeListCode) {
        this.outcomeListCode = outcomeListCode;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("Market");
        sb.append("{gameCode=").append(gameCode);
        sb.append(", gameDescription='").append(gameDescription).append('\'');
        sb.append(", outcomeListCode=").append(outcomeListCode);
        sb.append('}');
        return sb.toString();
    }
}

/*
 * Pairs a game code and a preselected outcome code with a QuickEvent, forming one entry of the
 * held-game list that QuickBet carries.
 */
package com.melletor.mgp.dto;

public class QuickBetHoldGame {

    private int gameCode;
    /**
     * Stored as a bare int; nothing here checks that it is an outcome of gameCode or of
     * quickEvent.
     */
    private int preselectedOutcomeCode;
    /**
     * Null until set, in which case toString prints null; otherwise toString embeds QuickEvent's
     * own text.
     */
    private QuickEvent quickEvent;

    public int getPreselectedOutcomeCode() {
        return preselectedOutcomeCode;
    }

    public void setPreselectedOutcomeCode(int preselectedOutcomeCode) {
        this.preselectedOutcomeCode = preselectedOutcomeCode;
    }

    public int getGameCode() {
        return gameCode;
    }

    public void setGameCode(int gameCode) {
        this.gameCode = gameCode;
    }

    public QuickEvent getQuickEvent() {
        return quickEvent;
    }

    public void setQuickEvent(QuickEvent quickEvent) {
        this.quickEvent = quickEvent;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("QuickBetHoldGame");
        sb.append("{preselectedOutcomeCode=").append(preselectedOutcomeCode);
        sb.append(", gameCode=").append(gameCode);
        sb.append(", quickEvent=").append(quickEvent);
        sb.append('}');
        return sb.toString();
    }
}

/*
 * Response that reports a game's status code and a delay split into separate minute and second
 * fields; toString prints these after the parent's text.
 */
package com.melletor.mgp.games.response;

public class ResponseGamesStatus extends AbstractGamesResponse {

    /**
     * Named value 2 for gameStatus; nothing in this class sets gameStatus to it or checks
     * gameStatus against it.
     */
    public static final int STATUS_OK = 2;

    private int gameStatus;
    /**
     * Minutes and seconds are independent ints: no code here turns one into the other, so each is
     * reported exactly as set.
     */
    private int minuteOfDelay;
    private int secondOfDelay;

    public int getGameStatus() {
        return gameStatus;
    }

    public void setGameStatus(int gameStatus) {
        this.gameStatus = gameStatus;
    }

    public int getMinuteOfDelay() {
        return minuteOfDelay;
    }

    public void setMinuteOfDelay(int minuteOfDelay) {
        this.minuteOfDelay = minuteOfDelay;
    }

    public int getSecondOfDelay() {
        return secondOfDelay;
    }

    public void setSecondOfDelay(int secondOfDelay) {
        this.secondOfDelay = secondOfDelay;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(super.toString()).append(":::");
        sb.append("ResponseGamesStatus");
        sb.append("{gameStatus=").append(gameStatus);
        sb.append(", minuteOfDelay=").append(minuteOfDelay);
        sb.append(", secondOfDelay=").append(secondOfDelay);
        sb.append('}');
        return sb.toString();
    }
}

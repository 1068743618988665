/*
 * Gathers the settings of a quick bet: a sport code, the stake, how many games to include, a
 * minimum win, and the held games with their preselected outcomes. The class only stores these
 * values; it never checks that gamesNum matches the size of quickBetHoldGameList, or that stake
 * and minWin are positive.
 */
package com.melletor.mgp.dto;

import java.util.ArrayList;

public class QuickBet {

    private int sportCode;
    /**
     * stake and minWin are longs while sportCode and gamesNum are ints; no unit or scale is
     * applied to any of them here.
     */
    private long stake;
    private int gamesNum;
    private long minWin;
    /**
     * Starts null until set, and toString then prints null for it.
     */
    private ArrayList<QuickBetHoldGame> quickBetHoldGameList;

    public int getSportCode() {
        return sportCode;
    }

    public void setSportCode(int sportCode) {
        this.sportCode = sportCode;
    }

    public long getStake() {
        return stake;
    }

    public void setStake(long stake) {
        this.stake = stake;
    }

    public int getGamesNum() {
        return gamesNum;
    }

    public void setGamesNum(int gamesNum) {
        this.gamesNum = gamesNum;
    }

    public long getMinWin() {
        return minWin;
    }

    public void setMinWin(long minWin) {
        this.minWin = minWin;
    }

    public ArrayList<QuickBetHoldGame> getQuickBetHoldGameList() {
        return quickBetHoldGameList;
    }

    public void setQuickBetHoldGameList(ArrayList<QuickBetHoldGame> quickBetHoldGameList) {
        this.quickBetHoldGameList = quickBetHoldGameList;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("QuickBet");
        sb.append("{sportCode=").append(sportCode);
        sb.append(", stake=").append(stake);
        sb.append(", gamesNum=").append(gamesNum);
        sb.append(", minWin=").append(minWin);
        sb.append(", quickBetHoldGameList=").append(quickBetHoldGameList);
        sb.append('}');
        return sb.toString();
    }
}

/*
 * Holds the options for building a quick bet, each as its own list: sports, amounts, game counts
 * and minimum-win values. The lists are plain fields with getters and setters and start null;
 * nothing here sorts them, removes duplicates or checks them against each other.
 */
package com.melletor.mgp.dto;

import java.util.ArrayList;

public class QuickBetSection {

    /**
     * Four fixed key strings, one per list; this class never reads them itself, so changing one
     * affects only code that uses the constant.
     */
    public static final String CONF_SPORT_LIST_IN_MAP = "SPORT";
    public static final String CONF_AMOUNT_LIST_IN_MAP = "AMOUNT";
    public static final String CONF_GAMESNUM_LIST_IN_MAP = "GAMENUM";
    public static final String CONF_MINWIN_LIST_IN_MAP = "MINWIN";
    /**
     * A negative code, so it cannot equal a sportCode of zero or above; nothing in this class uses
     * it.
     */
    public static final int SPORT_CODE_ALL = -1;
    private ArrayList<Sport> sportList;
    private ArrayList<Long> availableAmountList;
    private ArrayList<Integer> gamesNumberList;
    private ArrayList<Long> availableMinWin;

    public ArrayList<Sport> getSportList() {
        return sportList;
    }

    public void setSportList(ArrayList<Sport> sportList) {
        this.sportList = sportList;
    }

    public ArrayList<Long> getAvailableAmountList() {
        return availableAmountList;
    }

    public void setAvailableAmountList(ArrayList<Long> availableAmountList) {
        this.availableAmountList = availableAmountList;
    }

    public ArrayList<Integer> getGamesNumberList() {
        return gamesNumberList;
    }

    public void setGamesNumberList(ArrayList<Integer> gamesNumberList) {
        this.gamesNumberList = gamesNumberList;
    }

    public ArrayList<Long> getAvailableMinWin() {
        return availableMinWin;
    }

    public void setAvailableMinWin(ArrayList<Long> availableMinWin) {
        this.availableMinWin = availableMinWin;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("QuickBetSection");
        sb.append("{sportList=").append(sportList);
        sb.append(", availableAmountList=").append(availableAmountList);
        sb.append(", gamesNumberList=").append(gamesNumberList);
        sb.append(", availableMinWin=").append(availableMinWin);
        sb.append('}');
        return sb.toString();
    }
}

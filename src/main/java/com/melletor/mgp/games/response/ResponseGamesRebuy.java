package com.melletor.mgp.games.response;

/**
 * Answer to a rebuy: the balances left on the main account and the most that can still be moved
 * into the game (rest), all in cents.
 */
public class ResponseGamesRebuy extends AbstractGamesResponse {

    private int mainBonusBalance;
    private int mainBalance;
    private int rest;

    public int getMainBonusBalance() {
        return mainBonusBalance;
    }

    public void setMainBonusBalance(int mainBonusBalance) {
        this.mainBonusBalance = mainBonusBalance;
    }

    public int getMainBalance() {
        return mainBalance;
    }

    public void setMainBalance(int mainBalance) {
        this.mainBalance = mainBalance;
    }

    public int getRest() {
        return rest;
    }

    public void setRest(int rest) {
        this.rest = rest;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(super.toString()).append(":::");
        sb.append("ResponseGamesRebuy");
        sb.append("{mainBonusBalance=").append(mainBonusBalance);
        sb.append(", mainBalance=").append(mainBalance);
        sb.append(", rest=").append(rest);
        sb.append('}');
        return sb.toString();
    }
}

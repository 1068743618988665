/*
 * Response for closing a games portfolio, holding the exit amount and the main balance as ints.
 */
package com.melletor.mgp.games.response;

public class ResponseGamesClosePortfolio extends AbstractGamesResponse {

    private int exitAmount;
    private int mainBalance;

    public int getExitAmount() {
        return exitAmount;
    }

    public void setExitAmount(int exitAmount) {
        this.exitAmount = exitAmount;
    }

    public int getMainBalance() {
        return mainBalance;
    }

    public void setMainBalance(int mainBalance) {
        this.mainBalance = mainBalance;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // Parent text comes first, then ":::" and this class's fields, e.g.
        // ...:::ResponseGamesClosePortfolio{exitAmount=500, mainBalance=1200}.
        sb.append(super.toString()).append(":::");
        sb.append("ResponseGamesClosePortfolio");
        sb.append("{exitAmount=").append(exitAmount);
        sb.append(", mainBalance=").append(mainBalance);
        sb.append('}');
        return sb.toString();
    }
}

/*
 * Holds two int values, exitAmount and mainBalance, next to the inherited response state. It uses
 * plain getters and setters and prints both values in toString.
 */
package com.melletor.mgp.roulette.response;

import com.melletor.mgp.games.response.AbstractGamesResponse;

public class ResponseClosePortfolio extends AbstractGamesResponse{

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
        // Output starts with the parent's toString, then "::" and the class name, so inherited
        // fields come first in a log line.
        final StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append("::").append("ResponseClosePortfolio");
        sb.append("{exitAmount=").append(exitAmount);
        sb.append(", mainBalance=").append(mainBalance);
        sb.append('}');
        return sb.toString();
    }
}

/*
 * Pairs a bet identifier with the amount it won, as used in the instant-bet response list.
 */
package com.melletor.mgp.palline.response.dto;

public class BetWin {
	
	private int betIdentifier;
	/**
	 * Plain int; it stays zero until the setter is called.
	 */
	private int betWinAmount;

	public int getBetIdentifier() {
		return betIdentifier;
	}

	public void setBetIdentifier(int betIdentifier) {
		this.betIdentifier = betIdentifier;
	}

	public int getBetWinAmount() {
		return betWinAmount;
	}

	public void setBetWinAmount(int betWinAmount) {
		this.betWinAmount = betWinAmount;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("BetWin");
		sb.append("{betIdentifier=").append(betIdentifier);
		sb.append(", betWinAmount=").append(betWinAmount);
		sb.append('}');
		return sb.toString();
	}
}

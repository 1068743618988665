/*
 * Carries the bonus-bet reply on top of the common games response as five ints: balance, draw id,
 * multiplier, total multiplier and total win amount. toString puts the base class text and a ':::'
 * separator in front of them.
 */
package com.melletor.mgp.slot.response;

import com.melletor.mgp.games.response.AbstractGamesResponse;

public class ResponseSlotBonusbet extends AbstractGamesResponse {
	
	/**
	 * Because this is a primitive int, an unset balance reads 0, the same as a real zero balance.
	 */
	private int balance;
	private int drawId;
	private int multiplier;
	private int totalMultiplier;
	private int totalWinAmount;

	public int getBalance() {
		return balance;
	}

	public void setBalance(int balance) {
		this.balance = balance;
	}

	public int getDrawId() {
		return drawId;
	}

	public void setDrawId(int drawId) {
		this.drawId = drawId;
	}

	public int getMultiplier() {
		return multiplier;
	}

	public void setMultiplier(int multiplier) {
		this.multiplier = multiplier;
	}

	public int getTotalMultiplier() {
		return totalMultiplier;
	}

	public void setTotalMultiplier(int totalMultiplier) {
		this.totalMultiplier = totalMultiplier;
	}

	public int getTotalWinAmount() {
		return totalWinAmount;
	}

	public void setTotalWinAmount(int totalWinAmount) {
		this.totalWinAmount = totalWinAmount;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// Makes this class's output part of one chained line after the parent's fields.
		sb.append(super.toString());
		sb.append(":::");
		sb.append("ResponseSlotBonusbet");
		sb.append("{balance=").append(balance);
		sb.append(", drawId=").append(drawId);
		sb.append(", multiplier=").append(multiplier);
		sb.append(", totalMultiplier=").append(totalMultiplier);
		sb.append(", totalWinAmount=").append(totalWinAmount);
		sb.append('}');
		return sb.toString();
	}

}

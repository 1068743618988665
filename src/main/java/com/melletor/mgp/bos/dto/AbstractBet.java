package com.melletor.mgp.bos.dto;

/**
 * Common part of a bet: its type (1 = simple, 2 = integral system) and the stake in cents.
 */
public abstract class AbstractBet {

	private int betType;
	private long stake;

	public int getBetType() {
		return betType;
	}

	public void setBetType(int betType) {
		this.betType = betType;
	}

	public long getStake() {
		return stake;
	}

	public void setStake(long stake) {
		this.stake = stake;
	}

	@Override
	public String toString() {
		return "AbstractBet{" +
				"betType=" + betType +
				", stake=" + stake +
				'}';
	}
}

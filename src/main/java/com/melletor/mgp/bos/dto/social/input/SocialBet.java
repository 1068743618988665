/*
 * Input bet that pairs a PoliBet with an int type flag, MULTIBET_TYPE (0) or SYSTEM_TYPE (1).
 */
package com.melletor.mgp.bos.dto.social.input;

public class SocialBet {

	public static final int MULTIBET_TYPE = 0;
	public static final int SYSTEM_TYPE = 1;

	/**
	 * Not checked, so any int is kept; it defaults to 0, the MULTIBET_TYPE value, when never set.
	 */
	private int betType;
	private PoliBet poliBet;

	public int getBetType() {
		return betType;
	}

	public void setBetType(int betType) {
		this.betType = betType;
	}

	public PoliBet getPoliBet() {
		return poliBet;
	}

	public void setPoliBet(PoliBet poliBet) {
		this.poliBet = poliBet;
	}

	@Override
	public String toString() {
		return "SocialBet{" +
				"betType=" + betType +
				", poliBet=" + poliBet +
				'}';
	}

}

/*
 * Input system line: a long stake played at a cardinality. The constants name cardinalities from 1
 * to 20, and PoliBet holds a list of these lines.
 */
package com.melletor.mgp.bos.dto.social.input;

public class SocialSystem {

	/**
	 * Each value equals the number it names, e.g. N_PLA_7 is 7; setCardinality does not check
	 * values against these constants.
	 */
	public static final int SINGOLA = 1;
	public static final int DOPPIA = 2;
	public static final int N_PLA_3 = 3;
	public static final int N_PLA_4 = 4;
	public static final int N_PLA_5 = 5;
	public static final int N_PLA_6 = 6;
	public static final int N_PLA_7 = 7;
	public static final int N_PLA_8 = 8;
	public static final int N_PLA_9 = 9;
	public static final int N_PLA_10 = 10;
	public static final int N_PLA_11 = 11;
	public static final int N_PLA_12 = 12;
	public static final int N_PLA_13 = 13;
	public static final int N_PLA_14 = 14;
	public static final int N_PLA_15 = 15;
	public static final int N_PLA_16 = 16;
	public static final int N_PLA_17 = 17;
	public static final int N_PLA_18 = 18;
	public static final int N_PLA_19 = 19;
	public static final int N_PLA_20 = 20;

	/**
	 * Stored as a long with no range check, so zero or negative values are kept as given.
	 */
	private long stake;
	private int cardinality;

	public long getStake() {
		return stake;
	}

	public void setStake(long stake) {
		this.stake = stake;
	}

	public int getCardinality() {
		return cardinality;
	}

	public void setCardinality(int cardinality) {
		this.cardinality = cardinality;
	}

	@Override
	public String toString() {
		return "SocialSystem{" +
				"stake=" + stake +
				", cardinality=" + cardinality +
				'}';
	}
}

/*
 * Holds a roulette outcome identifier and the gain tied to it; both are plain ints that default to
 * zero until set.
 */
package com.melletor.mgp.roulette;

public class OutcomeRoulette {

	private int gain;
	private int outcomeId;

	public int getGain() {
		return gain;
	}

	public void setGain(int gain) {
		this.gain = gain;
	}

	public int getOutcomeId() {
		return outcomeId;
	}

	public void setOutcomeId(int outcomeId) {
		this.outcomeId = outcomeId;
	}


	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("OutcomeRoulette");
		sb.append("{gain=").append(gain);
		sb.append(", outcomeId=").append(outcomeId);
		sb.append('}');
		return sb.toString();
	}
}

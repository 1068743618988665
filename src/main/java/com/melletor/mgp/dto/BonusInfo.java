/*
 * Holds three int bonus thresholds (minimum events number, minimum odds and percentage bonus) with
 * plain accessors and a toString that lists them in declaration order.
 */
package com.melletor.mgp.dto;

public class BonusInfo {

	/**
	 * All three default to 0 until set, and no setter rejects negative values.
	 */
	private int minimumEventsNumber;
	private int minimumOdds;
	private int percentageBonus;

	public int getMinimumEventsNumber() {
		return minimumEventsNumber;
	}

	public void setMinimumEventsNumber(int minimumEventsNumber) {
		this.minimumEventsNumber = minimumEventsNumber;
	}

	public int getMinimumOdds() {
		return minimumOdds;
	}

	public void setMinimumOdds(int minimumOdds) {
		this.minimumOdds = minimumOdds;
	}

	public int getPercentageBonus() {
		return percentageBonus;
	}

	public void setPercentageBonus(int percentageBonus) {
		this.percentageBonus = percentageBonus;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("BonusInfo");
		sb.append("{minimumEventsNumber=").append(minimumEventsNumber);
		sb.append(", minimumOdds=").append(minimumOdds);
		sb.append(", percentageBonus=").append(percentageBonus);
		sb.append('}');
		return sb.toString();
	}
}

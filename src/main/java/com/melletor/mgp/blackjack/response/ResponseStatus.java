package com.melletor.mgp.blackjack.response;

import com.melletor.mgp.games.response.AbstractGamesResponse;

/**
 * Status reply carrying an int game status and a delay split into minutes and seconds.
 */
public class ResponseStatus extends AbstractGamesResponse {

	/** Status OK */
	public static final int STATUS_OK = 2;

	private int gameStatus;
	/**
	 * The two delay parts are stored separately and never normalized, so a seconds value above 59
	 * is not folded into minutes.
	 */
	private int minuteOfDelay;
	private int secondOfDelay;

	/**
	 * @return the gameStatus
	 */
	public int getGameStatus() {
		return gameStatus;
	}

	/**
	 * @param gameStatus
	 *            the gameStatus to set
	 */
	public void setGameStatus(int gameStatus) {
		this.gameStatus = gameStatus;
	}

	/**
	 * @return the minuteOfDelay
	 */
	public int getMinuteOfDelay() {
		return minuteOfDelay;
	}

	/**
	 * @param minuteOfDelay
	 *            the minuteOfDelay to set
	 */
	public void setMinuteOfDelay(int minuteOfDelay) {
		this.minuteOfDelay = minuteOfDelay;
	}

	/**
	 * @return the secondOfDelay
	 */
	public int getSecondOfDelay() {
		return secondOfDelay;
	}

	/**
	 * @param secondOfDelay
	 *            the secondOfDelay to set
	 */
	public void setSecondOfDelay(int secondOfDelay) {
		this.secondOfDelay = secondOfDelay;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append(super.toString()).append("::");
		sb.append("ResponseStatus");
		sb.append("{gameStatus=").append(gameStatus);
		sb.append(", minuteOfDelay=").append(minuteOfDelay);
		sb.append(", secondOfDelay=").append(secondOfDelay);
		sb.append('}');
		return sb.toString();
	}

}

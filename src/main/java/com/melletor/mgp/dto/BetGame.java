/*
 * Describes one selection inside a Bet as six int codes and values, with accessors and a toString.
 * It defines no equals or hashCode, so two BetGame objects are equal only when they are the same
 * instance.
 */
package com.melletor.mgp.dto;

public class BetGame {

	private int eventCode;
	private int gameCode;
	/**
	 * Stored as a plain int; every field defaults to 0 until set, so an unset value cannot be told
	 * apart from one set to 0.
	 */
	private int handicap;
	private int outcomeCode;
	private int outcomeOdds;
	private int programCode;
	
	public int getEventCode() {
		return eventCode;
	}
	
	public void setEventCode(int eventCode) {
		this.eventCode = eventCode;
	}
	
	public int getGameCode() {
		return gameCode;
	}
	
	public void setGameCode(int gameCode) {
		this.gameCode = gameCode;
	}
	
	public int getHandicap() {
		return handicap;
	}
	
	public void setHandicap(int handicap) {
		this.handicap = handicap;
	}
	
	public int getOutcomeCode() {
		return outcomeCode;
	}
	
	public void setOutcomeCode(int outcomeCode) {
		this.outcomeCode = outcomeCode;
	}
	
	public int getOutcomeOdds() {
		return outcomeOdds;
	}
	
	public void setOutcomeOdds(int outcomeOdds) {
		this.outcomeOdds = outcomeOdds;
	}
	
	public int getProgramCode() {
		return programCode;
	}
	
	public void setProgramCode(int programCode) {
		this.programCode = programCode;
	}

	@Override
	public String toString() {
		// Fields print in a different order from their declaration, handicap first and outcomeOdds
		// last, e.g. BetGame{handicap=0, gameCode=3, ...}.
		final StringBuilder sb = new StringBuilder();
		sb.append("BetGame");
		sb.append("{handicap=").append(handicap);
		sb.append(", gameCode=").append(gameCode);
		sb.append(", outcomeCode=").append(outcomeCode);
		sb.append(", programCode=").append(programCode);
		sb.append(", eventCode=").append(eventCode);
		sb.append(", outcomeOdds=").append(outcomeOdds);
		sb.append('}');
		return sb.toString();
	}
}

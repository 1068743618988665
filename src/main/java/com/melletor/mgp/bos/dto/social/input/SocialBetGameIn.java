/*
 * Input game chosen on an event: it holds a game code, a handicap, the selected outcomes, and a
 * link back to the owning SocialEvent.
 */
package com.melletor.mgp.bos.dto.social.input;

import java.util.ArrayList;

public class SocialBetGameIn {
	
	private int gameCode;
	private int handicap;
	/**
	 * Points back to the event whose socialBetGameInList holds this game, which forms a cycle.
	 * ResponseSocialBet.avoidCircularReference sets it to null.
	 */
	private SocialEvent socialEvent;
	private ArrayList<SocialOutcome> socialOutcomesSelectedList;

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

	public ArrayList<SocialOutcome> getSocialOutcomesSelectedList() {
		return socialOutcomesSelectedList;
	}

	public void setSocialOutcomesSelectedList(
			ArrayList<SocialOutcome> socialOutcomesSelectedList) {
		this.socialOutcomesSelectedList = socialOutcomesSelectedList;
	}

	public SocialEvent getSocialEvent() {
		return socialEvent;
	}

	public void setSocialEvent(SocialEvent socialEvent) {
		this.socialEvent = socialEvent;
	}

	@Override
	public String toString() {
		// Labelled "SocialBetGameOut" and leaves out socialEvent, so printing an event that lists
		// this game does not recurse back into the event.
		return "SocialBetGameOut{" +
				"gameCode=" + gameCode +
				", handicap=" + handicap +
				", socialOutcomesSelectedList=" + socialOutcomesSelectedList +
				'}';
	}

}

/*
 * Input event identified by a program code and an event code. It carries a fixed flag and the list
 * of games chosen on it.
 */
package com.melletor.mgp.bos.dto.social.input;

import java.util.ArrayList;

public class SocialEvent{

	private boolean fixed;
	private int programCode;
	private int eventCode;
	/**
	 * Each game here may point back to this event. toString prints this list, but the games' own
	 * toString skips the event, so the text ends.
	 */
	private ArrayList<SocialBetGameIn> socialBetGameInList;

	public boolean isFixed() {
		return fixed;
	}

	public void setFixed(boolean fixed) {
		this.fixed = fixed;
	}

	public int getProgramCode() {
		return programCode;
	}

	public void setProgramCode(int programCode) {
		this.programCode = programCode;
	}

	public int getEventCode() {
		return eventCode;
	}

	public void setEventCode(int eventCode) {
		this.eventCode = eventCode;
	}

	public ArrayList<SocialBetGameIn> getSocialBetGameInList() {
		return socialBetGameInList;
	}

	public void setSocialBetGameInList(ArrayList<SocialBetGameIn> socialBetGameInList) {
		this.socialBetGameInList = socialBetGameInList;
	}

	@Override
	public String toString() {
		return "SocialEvent{" +
				"fixed=" + fixed +
				", programCode=" + programCode +
				", eventCode=" + eventCode +
				", socialBetGameInList=" + socialBetGameInList +
				'}';
	}

}

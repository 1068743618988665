/*
 * Input holder for a bet built from two lists: SocialSystem entries, each a stake plus a
 * cardinality, and the SocialEvent picks they cover. SocialBet wraps it together with a type flag.
 */
package com.melletor.mgp.bos.dto.social.input;

import java.util.ArrayList;

public class PoliBet {
	/**
	 * Both lists are kept by reference and stay null until set.
	 */
	private ArrayList<SocialSystem> socialSystemCardinalityNList;
	private ArrayList<SocialEvent> socialEventList;

	public ArrayList<SocialSystem> getSocialSystemCardinalityNList() {
		return socialSystemCardinalityNList;
	}

	public void setSocialSystemCardinalityNList(
			ArrayList<SocialSystem> socialSystemCardinalityNList) {
		this.socialSystemCardinalityNList = socialSystemCardinalityNList;
	}

	public ArrayList<SocialEvent> getSocialEventList() {
		return socialEventList;
	}

	public void setSocialEventList(ArrayList<SocialEvent> socialEventList) {
		this.socialEventList = socialEventList;
	}

	@Override
	public String toString() {
		return "PoliBet{" +
				"socialSystemCardinalityNList=" + socialSystemCardinalityNList +
				", socialEventList=" + socialEventList +
				'}';
	}
}

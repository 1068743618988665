/*
 * Holds the bet types sent in a games response for the palline game and prints them, after the
 * inherited response text, as a single line for logging.
 */
package com.melletor.mgp.palline.response;

import com.melletor.mgp.games.response.AbstractGamesResponse;
import com.melletor.mgp.palline.response.dto.BetType;

import java.util.ArrayList;

public class ResponsePallineInit extends AbstractGamesResponse {

	private ArrayList<BetType> betTypes;

	public ArrayList<BetType> getBetTypes() {
		return betTypes;
	}

	public void setBetTypes(ArrayList<BetType> betTypes) {
		this.betTypes = betTypes;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		// The parent's text comes first, then three colons, so the inherited fields stay visible
		// in the same line; a null list prints as null.
		sb.append(super.toString()).append(":::");
		sb.append("ResponsePallineInit");
		sb.append("{betTypes=").append(betTypes);
		sb.append('}');
		return sb.toString();
	}

}

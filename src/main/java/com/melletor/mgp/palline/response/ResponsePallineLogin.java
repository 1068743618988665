/*
 * Adds the palline bet types to the shared games login response and prints them after the
 * inherited login text in one log line.
 */
package com.melletor.mgp.palline.response;

import com.melletor.mgp.games.response.ResponseGamesLogin;
import com.melletor.mgp.palline.response.dto.BetType;

import java.util.ArrayList;

public class ResponsePallineLogin extends ResponseGamesLogin {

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
		// Three colons separate the parent's text from this class's fields; a null list prints as
		// null.
		sb.append(super.toString()).append(":::");
		sb.append("ResponsePallineLogin");
		sb.append("{betTypes=").append(betTypes);
		sb.append('}');
		return sb.toString();
	}
}

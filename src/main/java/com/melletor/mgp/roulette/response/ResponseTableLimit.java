package com.melletor.mgp.roulette.response;

import com.melletor.mgp.games.response.AbstractGamesResponse;

/**
 * Outcome of choosing a table; carries only code and description.
 */
public class ResponseTableLimit extends AbstractGamesResponse {

	@Override
	public String toString() {
		return super.toString() + ":::ResponseTableLimit{}";
	}
}

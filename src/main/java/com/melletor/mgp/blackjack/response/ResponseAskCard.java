package com.melletor.mgp.blackjack.response;

import com.melletor.mgp.games.response.AbstractGamesResponse;

/**
 * Blackjack response returned by IBJosService; no member is read by any caller.
 */
public class ResponseAskCard extends AbstractGamesResponse {

	@Override
	public String toString() {
		return super.toString() + ":::ResponseAskCard{}";
	}
}

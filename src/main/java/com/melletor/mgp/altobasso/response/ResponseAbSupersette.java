package com.melletor.mgp.altobasso.response;

import com.melletor.mgp.games.response.AbstractGamesResponse;

/**
 * Alto-basso response returned by IAbosService; no member is read by any caller.
 */
public class ResponseAbSupersette extends AbstractGamesResponse {

	@Override
	public String toString() {
		return super.toString() + ":::ResponseAbSupersette{}";
	}
}

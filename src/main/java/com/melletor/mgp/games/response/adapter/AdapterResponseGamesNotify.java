package com.melletor.mgp.games.response.adapter;

import com.melletor.mgp.games.response.AbstractGamesResponse;

/**
 * Adapter form of the response, returned by the adapter service interface.
 */
public class AdapterResponseGamesNotify extends AbstractGamesResponse {

	@Override
	public String toString() {
		return super.toString() + ":::AdapterResponseGamesNotify{}";
	}
}

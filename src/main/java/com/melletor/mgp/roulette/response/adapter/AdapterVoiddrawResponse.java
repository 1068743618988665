package com.melletor.mgp.roulette.response.adapter;

import com.melletor.mgp.games.response.AbstractGamesResponse;

/**
 * Adapter form of the response, returned by the adapter service interface.
 */
public class AdapterVoiddrawResponse extends AbstractGamesResponse {

	@Override
	public String toString() {
		return super.toString() + ":::AdapterVoiddrawResponse{}";
	}
}

package com.melletor.mgp.roulette.response.adapter;

import com.melletor.mgp.games.response.ResponseGamesRebuy;

/**
 * Adapter form of the response, returned by the adapter service interface.
 */
public class AdapterResponseRebuy extends ResponseGamesRebuy {

	@Override
	public String toString() {
		return super.toString() + ":::AdapterResponseRebuy{}";
	}
}

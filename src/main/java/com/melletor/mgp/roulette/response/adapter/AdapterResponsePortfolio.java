package com.melletor.mgp.roulette.response.adapter;

import com.melletor.mgp.games.response.ResponseGamesPortfolio;

/**
 * Adapter form of the response, returned by the adapter service interface.
 */
public class AdapterResponsePortfolio extends ResponseGamesPortfolio {

	@Override
	public String toString() {
		return super.toString() + ":::AdapterResponsePortfolio{}";
	}
}

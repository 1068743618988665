package com.melletor.mgp.games.response.adapter;

import com.melletor.mgp.games.response.ResponseGamesPortfolio;

/**
 * Adapter form of the response, returned by the adapter service interface.
 */
public class AdapterResponseGamesPortfolio extends ResponseGamesPortfolio {

	@Override
	public String toString() {
		return super.toString() + ":::AdapterResponseGamesPortfolio{}";
	}
}

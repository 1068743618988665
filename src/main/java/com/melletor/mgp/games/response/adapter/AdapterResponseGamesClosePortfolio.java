package com.melletor.mgp.games.response.adapter;

import com.melletor.mgp.games.response.ResponseGamesClosePortfolio;

/**
 * Adapter form of the response, returned by the adapter service interface.
 */
public class AdapterResponseGamesClosePortfolio extends ResponseGamesClosePortfolio {

	@Override
	public String toString() {
		return super.toString() + ":::AdapterResponseGamesClosePortfolio{}";
	}
}

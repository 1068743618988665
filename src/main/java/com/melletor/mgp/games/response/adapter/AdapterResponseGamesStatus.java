package com.melletor.mgp.games.response.adapter;

import com.melletor.mgp.games.response.ResponseGamesStatus;

/**
 * Adapter form of the response, returned by the adapter service interface.
 */
public class AdapterResponseGamesStatus extends ResponseGamesStatus {

	@Override
	public String toString() {
		return super.toString() + ":::AdapterResponseGamesStatus{}";
	}
}

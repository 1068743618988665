package com.melletor.mgp.games.response.adapter;

import com.melletor.mgp.games.response.ResponseGamesLogin;

/**
 * Adapter form of the response, returned by the adapter service interface.
 */
public class AdapterResponseGamesLogin extends ResponseGamesLogin {

	@Override
	public String toString() {
		return super.toString() + ":::AdapterResponseGamesLogin{}";
	}
}

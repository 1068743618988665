package com.melletor.mgp.altobasso.response;

import com.melletor.mgp.games.response.ResponseGamesLogin;

/**
 * Alto-basso game login returned by IAbosService.
 */
public class ResponseAbLogin extends ResponseGamesLogin {

	@Override
	public String toString() {
		return super.toString() + ":::ResponseAbLogin{}";
	}
}

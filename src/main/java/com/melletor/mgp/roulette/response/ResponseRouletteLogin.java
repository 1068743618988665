/*
 * Extends the game login response with one nested ResponseInit, so a single object carries both
 * the login and the table data. toString chains the parent's text, then
 * ':::ResponseRouletteLogin{responseInit=...}', which embeds the nested object's own toString or
 * 'null'.
 */
package com.melletor.mgp.roulette.response;

import com.melletor.mgp.games.response.ResponseGamesLogin;

/**
 * Bundles the roulette init response (the tables) with the inherited login data.
 */
public class ResponseRouletteLogin extends ResponseGamesLogin {

	private ResponseInit responseInit;

	public ResponseInit getResponseInit() {
		return responseInit;
	}

	public void setResponseInit(ResponseInit responseInit) {
		this.responseInit = responseInit;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(super.toString());
		sb.append(":::");
		sb.append("ResponseRouletteLogin");
		sb.append("{responseInit=").append(responseInit);
		sb.append('}');
		return sb.toString();
	}
}

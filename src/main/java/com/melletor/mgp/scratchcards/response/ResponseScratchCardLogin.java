/*
 * Extends the game login response with one nested ResponseScratchCardInit. The setter stores the
 * reference without checks, and the getter returns it, or null until it is set. toString prints
 * the parent's text, then ':::ResponseScratchCardLogin' and the nested object's text, or 'null'.
 */
package com.melletor.mgp.scratchcards.response;

import com.melletor.mgp.games.response.ResponseGamesLogin;

/**
 * Bundles the scratch-card init response with the inherited login data.
 */
public class ResponseScratchCardLogin extends ResponseGamesLogin {

	private ResponseScratchCardInit responseScratchCardInit;

	public ResponseScratchCardInit getResponseScratchCardInit() {
		return responseScratchCardInit;
	}

	public void setResponseScratchCardInit(ResponseScratchCardInit responseScratchCardInit) {
		this.responseScratchCardInit = responseScratchCardInit;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(super.toString());
		sb.append(":::");
		sb.append("ResponseScratchCardLogin");
		sb.append("{responseScratchCardInit=").append(responseScratchCardInit);
		sb.append('}');
		return sb.toString();
	}
}

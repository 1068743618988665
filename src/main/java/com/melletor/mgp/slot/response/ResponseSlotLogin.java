/*
 * Extends the games login reply with a nested slot setup reply and a nested active-bet reply, so
 * one login response carries both of them. Either one stays null until its setter is called.
 */
package com.melletor.mgp.slot.response;

import com.melletor.mgp.games.response.ResponseGamesLogin;

public class ResponseSlotLogin extends ResponseGamesLogin {

	private ResponseSlotInit responseSlotInit;
	private ResponseSlotActivebet responseSlotActivebet;
	
	public ResponseSlotInit getResponseSlotInit() {
		return responseSlotInit;
	}
	public void setResponseSlotInit(ResponseSlotInit responseSlotInit) {
		this.responseSlotInit = responseSlotInit;
	}
	public ResponseSlotActivebet getResponseSlotActivebet() {
		return responseSlotActivebet;
	}
	public void setResponseSlotActivebet(
			ResponseSlotActivebet responseSlotActivebet) {
		this.responseSlotActivebet = responseSlotActivebet;
	}
	@Override
	public String toString() {
		// Each nested reply prints through its own toString, which starts with its own base text,
		// so the line holds one ':::' separator per level.
		StringBuilder sb = new StringBuilder();
		sb.append(super.toString());
		sb.append(":::");
		sb.append("ResponseSlotLogin");
		sb.append("{responseSlotInit=").append(responseSlotInit);
		sb.append(", responseSlotActivebet=").append(responseSlotActivebet);
		sb.append('}');
		return sb.toString();
	}
	
	
}

package com.melletor.mgp.palline.response.dto;

/**
 * Bet type of the palline game (ResponsePallineInit/ResponsePallineLogin.betTypes); no member is read by any caller.
 */
public class BetType {

	@Override
	public String toString() {
		return "BetType{}";
	}
}

/*
 * Adds no fields to the game portfolio answer; its toString only appends a marker after the
 * inherited text.
 */
package com.melletor.mgp.blackjack.response;

import com.melletor.mgp.games.response.ResponseGamesPortfolio;

/**
 * Blackjack portfolio response returned by IBJosService.
 */
public class ResponsePortfolio extends ResponseGamesPortfolio {

	@Override
	public String toString() {
		return super.toString() + ":::ResponsePortfolio{}";
	}
}

package com.melletor.mgp.blackjack;

/**
 * Active blackjack table, held by ResponseBlackJackLogin and ResponsePlacebet; no member is read by any caller.
 */
public class ActiveTable {

	@Override
	public String toString() {
		return "ActiveTable{}";
	}
}

package com.melletor.mgp.blackjack;

/**
 * Result of one blackjack hand (ResponseDoubleDown.results); no member is read by any caller.
 */
public class Result {

	@Override
	public String toString() {
		return "Result{}";
	}
}

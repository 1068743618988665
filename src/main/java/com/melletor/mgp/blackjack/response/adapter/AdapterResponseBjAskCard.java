package com.melletor.mgp.blackjack.response.adapter;

import com.melletor.mgp.blackjack.response.ResponseAskCard;

/**
 * Adapter form of the response, returned by the adapter service interface.
 */
public class AdapterResponseBjAskCard extends ResponseAskCard {

	@Override
	public String toString() {
		return super.toString() + ":::AdapterResponseBjAskCard{}";
	}
}

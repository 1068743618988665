package com.melletor.mgp.blackjack.response.adapter;

import com.melletor.mgp.blackjack.response.ResponseStand;

/**
 * Adapter form of the response, returned by the adapter service interface.
 */
public class AdapterResponseBjStand extends ResponseStand {

	@Override
	public String toString() {
		return super.toString() + ":::AdapterResponseBjStand{}";
	}
}

package com.melletor.mgp.blackjack.response.adapter;

import com.melletor.mgp.blackjack.response.ResponsePlacebet;

/**
 * Adapter form of the response, returned by the adapter service interface.
 */
public class AdapterResponseBjPlacebet extends ResponsePlacebet {

	@Override
	public String toString() {
		return super.toString() + ":::AdapterResponseBjPlacebet{}";
	}
}

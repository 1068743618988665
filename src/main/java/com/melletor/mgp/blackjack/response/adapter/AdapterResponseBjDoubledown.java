package com.melletor.mgp.blackjack.response.adapter;

import com.melletor.mgp.blackjack.response.ResponseDoubleDown;

/**
 * Adapter form of the response, returned by the adapter service interface.
 */
public class AdapterResponseBjDoubledown extends ResponseDoubleDown {

	@Override
	public String toString() {
		return super.toString() + ":::AdapterResponseBjDoubledown{}";
	}
}

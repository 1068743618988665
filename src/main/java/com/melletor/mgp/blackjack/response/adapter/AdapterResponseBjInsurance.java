package com.melletor.mgp.blackjack.response.adapter;

import com.melletor.mgp.blackjack.response.ResponseInsurance;

/**
 * Adapter form of the response, returned by the adapter service interface.
 */
public class AdapterResponseBjInsurance extends ResponseInsurance {

	@Override
	public String toString() {
		return super.toString() + ":::AdapterResponseBjInsurance{}";
	}
}

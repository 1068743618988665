package com.melletor.mgp.roulette.response.adapter;

import com.melletor.mgp.roulette.response.ResponseInit;

/**
 * Adapter form of the response, returned by the adapter service interface.
 */
public class AdapterResponseInit extends ResponseInit {

	@Override
	public String toString() {
		return super.toString() + ":::AdapterResponseInit{}";
	}
}

package com.melletor.mgp.roulette.response.adapter;

import com.melletor.mgp.roulette.response.ResponseTableLimit;

/**
 * Adapter form of the response, returned by the adapter service interface.
 */
public class AdapterResponseTableLimit extends ResponseTableLimit {

	@Override
	public String toString() {
		return super.toString() + ":::AdapterResponseTableLimit{}";
	}
}

package com.melletor.mgp.roulette.response.adapter;

import com.melletor.mgp.roulette.response.ResponseAlive;

/**
 * Adapter form of the response, returned by the adapter service interface.
 */
public class AdapterResponseAlive extends ResponseAlive {

	@Override
	public String toString() {
		return super.toString() + ":::AdapterResponseAlive{}";
	}
}

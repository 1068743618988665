package com.melletor.mgp.roulette.response.adapter;

import com.melletor.mgp.roulette.response.ResponseStats;

/**
 * Adapter form of the response, returned by the adapter service interface.
 */
public class AdapterResponseStats extends ResponseStats {

	@Override
	public String toString() {
		return super.toString() + ":::AdapterResponseStats{}";
	}
}

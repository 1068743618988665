package com.melletor.mgp.roulette.response.adapter;

import com.melletor.mgp.roulette.response.ResponsePlacebet;

/**
 * Adapter form of the response, returned by the adapter service interface.
 */
public class AdapterResponsePlacebet extends ResponsePlacebet {

	@Override
	public String toString() {
		return super.toString() + ":::AdapterResponsePlacebet{}";
	}
}

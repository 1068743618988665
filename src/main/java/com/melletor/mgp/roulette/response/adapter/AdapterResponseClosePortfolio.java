package com.melletor.mgp.roulette.response.adapter;

import com.melletor.mgp.roulette.response.ResponseClosePortfolio;

/**
 * Adapter form of the response, returned by the adapter service interface.
 */
public class AdapterResponseClosePortfolio extends ResponseClosePortfolio {

	@Override
	public String toString() {
		return super.toString() + ":::AdapterResponseClosePortfolio{}";
	}
}

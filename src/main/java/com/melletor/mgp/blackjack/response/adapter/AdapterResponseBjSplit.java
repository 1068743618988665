package com.melletor.mgp.blackjack.response.adapter;

import com.melletor.mgp.blackjack.response.ResponseSplit;

/**
 * Adapter form of the response, returned by the adapter service interface.
 */
public class AdapterResponseBjSplit extends ResponseSplit {

	@Override
	public String toString() {
		return super.toString() + ":::AdapterResponseBjSplit{}";
	}
}

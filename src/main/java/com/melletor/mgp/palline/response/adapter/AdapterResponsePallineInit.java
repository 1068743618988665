package com.melletor.mgp.palline.response.adapter;

import com.melletor.mgp.palline.response.ResponsePallineInit;

/**
 * Adapter form of the response, returned by the adapter service interface.
 */
public class AdapterResponsePallineInit extends ResponsePallineInit {

	@Override
	public String toString() {
		return super.toString() + ":::AdapterResponsePallineInit{}";
	}
}

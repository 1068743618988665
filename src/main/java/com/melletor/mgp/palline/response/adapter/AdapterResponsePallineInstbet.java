package com.melletor.mgp.palline.response.adapter;

import com.melletor.mgp.palline.response.ResponsePallineInstbet;

/**
 * Adapter form of the response, returned by the adapter service interface.
 */
public class AdapterResponsePallineInstbet extends ResponsePallineInstbet {

	@Override
	public String toString() {
		return super.toString() + ":::AdapterResponsePallineInstbet{}";
	}
}

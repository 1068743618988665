package com.melletor.mgp.slot.response.adapter;

import com.melletor.mgp.slot.response.ResponseSlotActivebet;

/**
 * Adapter form of the response, returned by the adapter service interface.
 */
public class AdapterResponseSlotActivebet extends ResponseSlotActivebet {

	@Override
	public String toString() {
		return super.toString() + ":::AdapterResponseSlotActivebet{}";
	}
}

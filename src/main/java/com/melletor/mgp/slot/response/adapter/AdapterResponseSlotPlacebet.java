package com.melletor.mgp.slot.response.adapter;

import com.melletor.mgp.slot.response.ResponseSlotPlacebet;

/**
 * Adapter form of the response, returned by the adapter service interface.
 */
public class AdapterResponseSlotPlacebet extends ResponseSlotPlacebet {

	@Override
	public String toString() {
		return super.toString() + ":::AdapterResponseSlotPlacebet{}";
	}
}

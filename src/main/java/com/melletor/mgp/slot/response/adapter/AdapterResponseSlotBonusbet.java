package com.melletor.mgp.slot.response.adapter;

import com.melletor.mgp.slot.response.ResponseSlotBonusbet;

/**
 * Adapter form of the response, returned by the adapter service interface.
 */
public class AdapterResponseSlotBonusbet extends ResponseSlotBonusbet {

	@Override
	public String toString() {
		return super.toString() + ":::AdapterResponseSlotBonusbet{}";
	}
}

package com.melletor.mgp.slot.response.adapter;

import com.melletor.mgp.slot.response.ResponseSlotInit;

/**
 * Adapter form of the response, returned by the adapter service interface.
 */
public class AdapterResponseSlotInit extends ResponseSlotInit {

	@Override
	public String toString() {
		return super.toString() + ":::AdapterResponseSlotInit{}";
	}
}

package com.melletor.mgp.slot.response.dto;

/**
 * Element of ResponseSlotInit.combinationsList. No member is read by any caller.
 */
public class SlotCombination {

	@Override
	public String toString() {
		return "SlotCombination{}";
	}
}

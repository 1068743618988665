package com.melletor.mgp.scratchcards.response.dto;

/**
 * Element of ResponseScratchCardInit.combinationsList. No member is read by any caller.
 */
public class ScratchCardCombination {

	@Override
	public String toString() {
		return "ScratchCardCombination{}";
	}
}

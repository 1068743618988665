package com.melletor.mgp.dto;

/**
 * Referenced only as a field, list element or parameter type; no member is read by any caller.
 */
public class Campaign {

	@Override
	public String toString() {
		return "Campaign{}";
	}
}

package com.melletor.mgp.games.response.adapter;

import com.melletor.mgp.games.response.ResponseGamesBonusCloseInfo;

/**
 * Adapter form of the response, returned by the adapter service interface.
 */
public class AdapterResponseGamesBonusCloseInfo extends ResponseGamesBonusCloseInfo {

	@Override
	public String toString() {
		return super.toString() + ":::AdapterResponseGamesBonusCloseInfo{}";
	}
}

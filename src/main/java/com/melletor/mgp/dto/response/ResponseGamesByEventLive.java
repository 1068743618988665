package com.melletor.mgp.dto.response;

/**
 * Sports-betting response returned by IBosService; no member is read by any caller.
 */
public class ResponseGamesByEventLive extends Response {

	@Override
	public String toString() {
		return super.toString() + ":::ResponseGamesByEventLive{}";
	}
}

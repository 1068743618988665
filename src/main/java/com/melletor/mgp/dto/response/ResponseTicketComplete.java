package com.melletor.mgp.dto.response;

/**
 * Sports-betting response returned by IBosService; no member is read by any caller.
 */
public class ResponseTicketComplete extends Response {

	@Override
	public String toString() {
		return super.toString() + ":::ResponseTicketComplete{}";
	}
}

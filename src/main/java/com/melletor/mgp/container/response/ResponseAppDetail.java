package com.melletor.mgp.container.response;

import com.melletor.mgp.dto.response.Response;

/**
 * Detail of an app of the container, returned by IAppContainerService; no member is read by any caller.
 */
public class ResponseAppDetail extends Response {

	@Override
	public String toString() {
		return super.toString() + ":::ResponseAppDetail{}";
	}
}

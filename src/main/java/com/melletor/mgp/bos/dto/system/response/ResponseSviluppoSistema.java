/*
 * Response subtype that carries one SviluppoSistema alongside what Response already holds;
 * toString prints that field and then appends Response's own text.
 */
package com.melletor.mgp.bos.dto.system.response;

import com.melletor.mgp.bos.dto.system.remote.SviluppoSistema;
import com.melletor.mgp.dto.response.Response;

public class ResponseSviluppoSistema extends Response {

	/**
	 * Stays null until setSviluppoSistema is called.
	 */
	private SviluppoSistema sviluppoSistema;

	public SviluppoSistema getSviluppoSistema() {
		return sviluppoSistema;
	}

	public void setSviluppoSistema(SviluppoSistema sviluppoSistema) {
		this.sviluppoSistema = sviluppoSistema;
	}

	@Override
	public String toString() {
		return "ResponseSviluppoSistema{" +
				"sviluppoSistema=" + sviluppoSistema +
				"} " + super.toString();
	}

}

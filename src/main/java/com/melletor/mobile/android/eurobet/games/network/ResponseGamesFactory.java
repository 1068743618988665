/*
 * Builds error-state response objects by reflection: each method instantiates the given response
 * class through its no-argument constructor, then sets a code and a description.
 */
package com.melletor.mobile.android.eurobet.games.network;

import com.melletor.mgp.dto.response.Response;
import com.melletor.mgp.games.response.AbstractGamesResponse;

public class ResponseGamesFactory<T extends AbstractGamesResponse> {

	/**
	 * Declares its own T, which shadows the class's T, so one factory can build any
	 * AbstractGamesResponse subclass. A null exception message is replaced by a generic fallback
	 * text.
	 */
	public <T extends AbstractGamesResponse> T getResponseError(Class<T> responseClass, Throwable e) {
		try {
			T response = responseClass.newInstance();
			response.setCode(Response.CODE_ERROR);
			String errMsg = e.getMessage();
			if (errMsg == null) {
				errMsg = "Errore generico";
			}
			response.setCodeDescription(errMsg);

			return response;
		} catch (IllegalAccessException e1) {
			e1.printStackTrace();
		} catch (InstantiationException e1) {
			e1.printStackTrace();
		}

		// Reached only when reflection fails; the stack trace is printed and the caller gets null.
		return null;
	}

	public T getResponseNotAuthenticated(Class<T> responseClass) {
		try {
			T response = responseClass.newInstance();
			response.setCode(Response.CODE_NOT_AUTHENTICATED);
			response.setCodeDescription("Non autenticato");
			return response;
		} catch (IllegalAccessException e1) {
			e1.printStackTrace();
		} catch (InstantiationException e1) {
			e1.printStackTrace();
		}

		return null;
	}
}

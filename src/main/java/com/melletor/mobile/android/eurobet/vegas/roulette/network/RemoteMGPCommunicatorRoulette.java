/*
 * Calls the roulette server endpoints. GET requests carry query parameters and the bet request is
 * a POST. Each JSON reply is parsed with the inherited gson into a typed response. Every method
 * catches all failures. A NotAuthenticatedException becomes the factory's not-authenticated
 * response, and any other Throwable, including parse errors, becomes an error response built from
 * it. Callers therefore get a response object instead of an exception.
 */
package com.melletor.mobile.android.eurobet.vegas.roulette.network;

import com.melletor.mgp.roulette.Selection;
import com.melletor.mgp.roulette.response.ResponsePlacebet;
import com.melletor.mgp.roulette.response.ResponseRouletteLogin;
import com.melletor.mgp.roulette.response.ResponseStats;
import com.melletor.mgp.roulette.response.ResponseTableLimit;
import com.melletor.mobile.android.eurobet.games.network.NotAuthenticatedException;
import com.melletor.mobile.android.eurobet.games.network.RemoteMGPCommunicator;
import com.melletor.mobile.android.eurobet.games.network.ResponseGamesFactory;
import com.melletor.mobile.android.eurobet.vegas.roulette.util.Util;

public class RemoteMGPCommunicatorRoulette extends RemoteMGPCommunicator {

	/**
	 * This is a field initialiser, so it runs during construction and calls the inherited
	 * getBaseUrl and getGameUrl then. The operation URLs below are fixed from those values for the
	 * life of the instance.
	 */
	private final String BASE_URL_MGP_ROS = getBaseUrl() + getGameUrl();

	private final String OPERATION_LOGIN_ROULETTE = BASE_URL_MGP_ROS + "/login";
	private final String OPERATION_PLACEBET = BASE_URL_MGP_ROS + "/placebet";
	private final String OPERATION_TABLE_LIMIT = BASE_URL_MGP_ROS + "/tablelimit";
	private final String OPERATION_STATS = BASE_URL_MGP_ROS + "/stats";

	public final String QUERY_STRING_INITIATION_CHAR = "?";
	public final String QUERY_STRING_SEPARATOR_CHAR = "&";

	public RemoteMGPCommunicatorRoulette() {
		super();
	}	
	
	/**
	 * Builds a URL like BASE_URL_MGP_ROS + "/tablelimit?tableId=7" for tableId 7 and parses the
	 * secure GET reply.
	 */
	public ResponseTableLimit tableLimit(int tableId) {
		ResponseTableLimit responseTableLimit = null;
		try {
			StringBuilder sb = new StringBuilder();
			sb.append(OPERATION_TABLE_LIMIT).append(QUERY_STRING_INITIATION_CHAR);
			sb.append("tableId").append("=").append(tableId);
			Util.logInfo(getClass().getName(), "Call service: " + sb.toString());
			String response = performSecureGetRequestToTheServer(sb.toString());
			responseTableLimit = gson.fromJson(response, ResponseTableLimit.class);
		} catch (NotAuthenticatedException e) {
			Util.logError(getClass().getName(), "Errore in tableLimit()", e);
			ResponseGamesFactory<ResponseTableLimit> factory = new ResponseGamesFactory<ResponseTableLimit>();
			responseTableLimit = factory.getResponseNotAuthenticated(ResponseTableLimit.class);
		} catch (Throwable t) {
			Util.logError(getClass().getName(), "Errore in tableLimit()", t);
			ResponseGamesFactory<ResponseTableLimit> factory = new ResponseGamesFactory<ResponseTableLimit>();
			responseTableLimit = factory.getResponseError(ResponseTableLimit.class, t);
		}
		return responseTableLimit;
	}
	
	/**
	 * Takes no parameters, so the plain stats URL is requested without a query string.
	 */
	public ResponseStats stats() {
		ResponseStats responseStats = null;
		try {
			Util.logInfo(getClass().getName(), "Call service: " + OPERATION_STATS);
			String response = performSecureGetRequestToTheServer(OPERATION_STATS);
			responseStats = gson.fromJson(response, ResponseStats.class);
		} catch (NotAuthenticatedException e) {
			Util.logError(getClass().getName(), "Errore in stats()", e);
			ResponseGamesFactory<ResponseStats> factory = new ResponseGamesFactory<ResponseStats>();
			responseStats = factory.getResponseNotAuthenticated(ResponseStats.class);
		} catch (Throwable t) {
			Util.logError(getClass().getName(), "Errore in stats()", t);
			ResponseGamesFactory<ResponseStats> factory = new ResponseGamesFactory<ResponseStats>();
			responseStats = factory.getResponseError(ResponseStats.class, t);
		}
		return responseStats;
	}
	
	/**
	 * With mode 2 the request goes to BASE_URL_MGP_ROS + "/login?mode=2".
	 */
	public ResponseRouletteLogin loginRoulette(int mode) {
		ResponseRouletteLogin responseRouletteLogin = null;
		try {
			StringBuilder sb = new StringBuilder();
			sb.append(OPERATION_LOGIN_ROULETTE).append(QUERY_STRING_INITIATION_CHAR);
			sb.append("mode").append("=").append(mode);
			Util.logInfo(getClass().getName(), "Call service: " + sb.toString());
			String response = performSecureGetRequestToTheServer(sb.toString());
			responseRouletteLogin = gson.fromJson(response, ResponseRouletteLogin.class);
		} catch (NotAuthenticatedException e) {
			Util.logError(getClass().getName(), "Errore in loginRoulette()", e);
			ResponseGamesFactory<ResponseRouletteLogin> factory = new ResponseGamesFactory<ResponseRouletteLogin>();
			responseRouletteLogin = factory.getResponseNotAuthenticated(ResponseRouletteLogin.class);
		} catch (Throwable t) {
			Util.logError(getClass().getName(), "Errore in loginRoulette()", t);
			ResponseGamesFactory<ResponseRouletteLogin> factory = new ResponseGamesFactory<ResponseRouletteLogin>();
			responseRouletteLogin = factory.getResponseError(ResponseRouletteLogin.class, t);
		}
		return responseRouletteLogin;
	}

	/**
	 * Unlike the other calls, this sends the Selection serialised to JSON as the POST body and
	 * logs nothing before the request.
	 */
	public ResponsePlacebet placebet(Selection sel) {
		ResponsePlacebet response = null;
		try { 
			String selectionToPost = gson.toJson(sel);
			String placeBetString = performSecurePostRequestToTheServer(OPERATION_PLACEBET, selectionToPost);
			response = gson.fromJson(placeBetString, ResponsePlacebet.class);
		} catch (NotAuthenticatedException e) {
			Util.logError(getClass().getName(), "Errore in placebet()", e);
			ResponseGamesFactory<ResponsePlacebet> factory = new ResponseGamesFactory<ResponsePlacebet>();
			response = factory.getResponseNotAuthenticated(ResponsePlacebet.class);
		} catch (Throwable t) {
			Util.logError(getClass().getName(), "Errore in placebet()", t);
			ResponseGamesFactory<ResponsePlacebet> factory = new ResponseGamesFactory<ResponsePlacebet>();
			response = factory.getResponseError(ResponsePlacebet.class, t);
		}
		return response;
	}

}

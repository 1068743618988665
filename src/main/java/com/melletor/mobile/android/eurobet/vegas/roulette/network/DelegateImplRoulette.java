/*
 * Implements the roulette service calls. Each method logs the request, forwards it to a single
 * RemoteMGPCommunicatorRoulette shared by every instance, logs the result and returns it
 * unchanged. Other operations come from the inherited DelegateImpl.
 */
package com.melletor.mobile.android.eurobet.vegas.roulette.network;

import com.melletor.mgp.roulette.Selection;
import com.melletor.mgp.roulette.response.ResponsePlacebet;
import com.melletor.mgp.roulette.response.ResponseRouletteLogin;
import com.melletor.mgp.roulette.response.ResponseStats;
import com.melletor.mgp.roulette.response.ResponseTableLimit;
import com.melletor.mobile.android.eurobet.games.network.DelegateImpl;
import com.melletor.mobile.android.eurobet.vegas.roulette.util.Util;

public class DelegateImplRoulette extends DelegateImpl implements DelegateRoulette {
	/**
	 * Static, so it is created once when the class is initialised and is shared by every delegate
	 * instance.
	 */
	private static RemoteMGPCommunicatorRoulette remoteMGPCommunicator = new RemoteMGPCommunicatorRoulette();
	
	@Override
	public ResponseRouletteLogin loginRoulette(int mode) {
		Util.logDebug(getClass().getName(), "loginRoulette(" + mode + ")");
		// The communicator catches its own failures and returns an error or not-authenticated
		// response object instead, so no exception handling is needed here.
		ResponseRouletteLogin response = remoteMGPCommunicator.loginRoulette(mode);
		Util.logDebug(getClass().getName(), "loginRoulette(" + mode + ") with result: " + response);
		return response;
	}

	@Override
	public ResponsePlacebet placebet(Selection sel) {
		Util.logDebug(getClass().getName(), "placebet(" + sel + ")");
		ResponsePlacebet response = remoteMGPCommunicator.placebet(sel);
		Util.logDebug(getClass().getName(), "placebet(" + sel + ") with result: " + response);
		return response;
	}

	@Override
	public ResponseTableLimit tableLimit(int tableId) {
		Util.logDebug(getClass().getName(), "tableLimit(" + tableId + ")");
		ResponseTableLimit response = remoteMGPCommunicator.tableLimit(tableId);
		Util.logDebug(getClass().getName(), "tableLimit() with result: " + response);
		return response;
	}

	@Override
	public ResponseStats stats() {
		Util.logDebug(getClass().getName(), "stats()");
		ResponseStats response = remoteMGPCommunicator.stats();
		Util.logDebug(getClass().getName(), "stats() with result: " + response);
		return response;
	}
}

/*
 * Declares the roulette operations on top of the shared IGamesLibService contract: login by mode,
 * placing a selection as a bet, limits for one table, and statistics. Each operation returns a
 * typed response object.
 */
package com.melletor.mobile.android.eurobet.vegas.roulette.network;

import com.melletor.mgp.roulette.Selection;
import com.melletor.mgp.roulette.response.ResponsePlacebet;
import com.melletor.mgp.roulette.response.ResponseRouletteLogin;
import com.melletor.mgp.roulette.response.ResponseStats;
import com.melletor.mgp.roulette.response.ResponseTableLimit;
import com.melletor.mobile.android.eurobet.games.network.IGamesLibService;

public interface DelegateRoulette extends IGamesLibService {
	public ResponseRouletteLogin loginRoulette(int mode);
	public ResponsePlacebet placebet(Selection sel);
	
	public ResponseTableLimit tableLimit(int tableId);
	public ResponseStats stats();
	
}

/*
 * Adds scratch-card login and bet placement, each keyed by a game number, to the shared
 * game-session operations it inherits.
 */
package com.melletor.mobile.android.eurobet.games.network;

import com.melletor.mgp.scratchcards.response.ResponseScratchCardLogin;
import com.melletor.mgp.scratchcards.response.ResponseScratchCardPlacebet;

public interface IScratchCardsGamesLibService extends IGamesLibService {

	/***
	 * 
	 * @return ResponseScratchCardLogin
	 */
	public ResponseScratchCardLogin login(int game);

	/***
	 * @return ResponseScratchCardPlacebet
	 */
	public ResponseScratchCardPlacebet placebet(int game);

}

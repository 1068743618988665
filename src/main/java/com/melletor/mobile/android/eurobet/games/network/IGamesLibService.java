/*
 * Declares the game-session operations shared by the games services. DelegateImpl fulfils them
 * through RemoteMGPCommunicator, and the scratch-card and slot interfaces extend them with
 * game-specific login and betting calls.
 */
package com.melletor.mobile.android.eurobet.games.network;

import com.melletor.mgp.dto.response.ResponseCronologiaGame;
import com.melletor.mgp.dto.response.ResponseNewToken;
import com.melletor.mgp.games.response.ResponseGamesBonusCloseInfo;
import com.melletor.mgp.games.response.ResponseGamesClosePortfolio;
import com.melletor.mgp.games.response.ResponseGamesPortfolio;
import com.melletor.mgp.games.response.ResponseGamesRebuy;
import com.melletor.mgp.games.response.ResponseGamesStatus;
import com.melletor.mgp.games.response.ResponseGamesTicketComplete;
import com.melletor.mgp.games.response.ResponseGamesTickets;
import com.melletor.mgp.roulette.response.ResponseAlive;

public interface IGamesLibService {
	ResponseGamesPortfolio portfolio(int amountInCents);
	
	ResponseGamesClosePortfolio closePortfolio();

	ResponseGamesRebuy rebuy(int mode);
	
	/**
	 * Both dates are plain strings; no format is enforced at this level.
	 */
	ResponseGamesTickets getTickets(String dateFrom, String dateTo);
	
	ResponseGamesTicketComplete getTicketComplete(String id);
	
	/**
	 * DelegateImpl obtains this from the communicator's closeSessionInfo call.
	 */
	ResponseGamesBonusCloseInfo getBonusCloseInfo();
	
	/**
	 * Implemented in DelegateImpl through the communicator's getCronologia method.
	 */
	ResponseCronologiaGame getCronologiaUrl();
	
	ResponseGamesStatus status();
	
	ResponseNewToken getNewToken(String type);
	
	ResponseAlive alive();
}

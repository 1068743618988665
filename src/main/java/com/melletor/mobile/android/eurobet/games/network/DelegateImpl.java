/*
 * Serves the combined games, account and status operations by forwarding them to one
 * RemoteMGPCommunicator held in a static field, so every DelegateImpl shares that communicator and
 * any state it keeps. Forwarded calls pass their arguments on unchanged and return the
 * communicator's response as it is. A few of them map onto communicator methods with different
 * names. Nothing here catches exceptions, caches results or switches threads, so callers see
 * exactly what the communicator returns or throws.
 */
package com.melletor.mobile.android.eurobet.games.network;

import com.melletor.mgp.dto.UploadDocument;
import com.melletor.mgp.dto.UserComplete;
import com.melletor.mgp.dto.response.Response;
import com.melletor.mgp.dto.response.ResponseBalance;
import com.melletor.mgp.dto.response.ResponseCronologiaGame;
import com.melletor.mgp.dto.response.ResponseLogin;
import com.melletor.mgp.dto.response.ResponseNewToken;
import com.melletor.mgp.dto.response.ResponseUpdateUserComplete;
import com.melletor.mgp.dto.response.ResponseUserComplete;
import com.melletor.mgp.dto.response.UploadDocumentResponse;
import com.melletor.mgp.games.response.ResponseGamesBonusCloseInfo;
import com.melletor.mgp.games.response.ResponseGamesClosePortfolio;
import com.melletor.mgp.games.response.ResponseGamesPortfolio;
import com.melletor.mgp.games.response.ResponseGamesRebuy;
import com.melletor.mgp.games.response.ResponseGamesStatus;
import com.melletor.mgp.games.response.ResponseGamesTicketComplete;
import com.melletor.mgp.games.response.ResponseGamesTickets;
import com.melletor.mgp.games.response.StatusResponse;
import com.melletor.mgp.roulette.response.ResponseAlive;

public class DelegateImpl extends Delegate {

	/**
	 * Created once when the class loads; because it is static, DelegateFactory's single delegate
	 * and any other instance all use it.
	 */
	protected static RemoteMGPCommunicator remoteMGPCommunicator = new RemoteMGPCommunicator();

	/********************************************************************************/
	/* PUBLIC METHODS */
	/********************************************************************************/

	@Override
	public ResponseGamesPortfolio portfolio(int amountInCents) {
		// The amount is passed on as it is; no range check or unit conversion happens here.
		return remoteMGPCommunicator.portfolio(amountInCents);
	}

	@Override
	public ResponseGamesClosePortfolio closePortfolio() {
		return remoteMGPCommunicator.closePortfolio();
	}

	@Override
	public ResponseGamesRebuy rebuy(int mode) {
		return remoteMGPCommunicator.rebuy(mode);
	}

	@Override
	public ResponseGamesTickets getTickets(String dateFrom, String dateTo) {
		// The date strings are neither parsed nor validated here; the communicator receives them
		// verbatim.
		return remoteMGPCommunicator.getTickets(dateFrom, dateTo);
	}

	@Override
	public ResponseGamesTicketComplete getTicketComplete(String id) {
		return remoteMGPCommunicator.getTicketComplete(id);
	}

	/********************************************************************************/
	/* IAccountService implementation */
	/********************************************************************************/
	@Override
	public ResponseLogin login() {
		return remoteMGPCommunicator.login();
	}

	@Override
	public Response logout() {
		return remoteMGPCommunicator.logout();
	}

	@Override
	public ResponseBalance getBalance() {
		return remoteMGPCommunicator.getBalance();
	}

	@Override
	public ResponseUserComplete getUserComplete() {
		return remoteMGPCommunicator.getUserComplete();
	}

	@Override
	public UploadDocumentResponse uploadDocument(UploadDocument uploadDocument) {
		return null;
	}

	@Override
	public ResponseUpdateUserComplete updateUserComplete(UserComplete user) {
		return null;
	}

	@Override
	public ResponseCronologiaGame getCronologiaUrl() {
		// Maps onto the communicator's getCronologia, not onto a method of the same name.
		return remoteMGPCommunicator.getCronologia();
	}
	
	@Override
	public StatusResponse getStatus(int platform, int game) {
		// Only game is forwarded; the platform argument has no effect on the request.
		return remoteMGPCommunicator.getStatusGames(game);
	}

	@Override
	public ResponseGamesStatus status() {
		return remoteMGPCommunicator.status();
	}

	@Override
	public ResponseAlive alive() {
		return remoteMGPCommunicator.alive();
	}

	@Override
	public ResponseGamesBonusCloseInfo getBonusCloseInfo() {
		// Bonus close information comes from the communicator's closeSessionInfo call.
		return remoteMGPCommunicator.closeSessionInfo();
	}

	@Override
	public ResponseNewToken getNewToken(String type) {
		// The token type string is forwarded unchanged.
		return remoteMGPCommunicator.getNewToken(type);
	}

}

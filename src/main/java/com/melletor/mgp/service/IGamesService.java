package com.melletor.mgp.service;

import com.melletor.mgp.dto.response.ResponseCronologiaGame;
import com.melletor.mgp.games.response.ResponseGamesBonusCloseInfo;
import com.melletor.mgp.games.response.ResponseGamesClosePortfolio;
import com.melletor.mgp.games.response.ResponseGamesPortfolio;
import com.melletor.mgp.games.response.ResponseGamesRebuy;
import com.melletor.mgp.games.response.ResponseGamesTicketComplete;
import com.melletor.mgp.games.response.ResponseGamesTickets;

/**
 * Generic games service in which gameId selects the game. Examples are BLACKJACK_GAME_ID "605" and
 * ROULETTE_CLASSICA_GAME_ID "606" in IGamesAdapterService.
 */
public interface IGamesService {
	
	//METODO PER RECUPERARE I TICKET DI UN UTENTE 
	public abstract ResponseGamesTickets getTickets(String tableId, String dateFrom, String dateTo);
	
	//METODO PARA LA CHIUSURA DEL TICKET
	public abstract ResponseGamesClosePortfolio closePortfolio(String gameId);
	
	//METODO PER RECUPERARE I DETTAGLI DEL TICKET
	public abstract ResponseGamesTicketComplete getTicketComplete(String tableId, String ticketId);
	
	//METODO PER RECUPERARE LE INFORMAZIONI RELATIVE AL BONUS CLOSE
	public abstract ResponseGamesBonusCloseInfo getBonusCloseInfo(String gameId);
	
	/**
	 * tableId is an int here, but getTickets and getTicketComplete take it as a String.
	 */
	public abstract ResponseGamesPortfolio portfolio(String gameId, int tableId);
	
	public abstract ResponseGamesRebuy rebuy(String gameId, int amount);
	
	public abstract ResponseCronologiaGame getCronologiaUrl(String gameId);
}

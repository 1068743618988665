package com.melletor.mgp.service.adapter;

import com.melletor.mgp.bos.dto.system.bet.SystemBet;
import com.melletor.mgp.dto.Bet;
import com.melletor.mgp.dto.QuickBet;
import com.melletor.mgp.dto.response.ResponseBaseData;
import com.melletor.mgp.dto.response.ResponseBet;
import com.melletor.mgp.dto.response.ResponseGamesByEvent;
import com.melletor.mgp.dto.response.ResponseGamesByEventLive;
import com.melletor.mgp.dto.response.ResponseQuickBetGames;
import com.melletor.mgp.dto.response.ResponseSearch;
import com.melletor.mgp.dto.response.ResponseSportByDate;
import com.melletor.mgp.dto.response.ResponseSystemBet;
import com.melletor.mgp.dto.response.ResponseSystemTicketComplete;
import com.melletor.mgp.dto.response.ResponseTicketComplete;
import com.melletor.mgp.dto.response.ResponseTickets;
import com.melletor.mgp.dto.response.adapter.ResponseAdapterGamesByLeague;

/**
 * Adapter counterpart of IBosService, with the methods in the same order. Ticket lookups put
 * allUserComplete before their other arguments. getGamesByLeague returns
 * ResponseAdapterGamesByLeague rather than ResponseGamesByLeague, and getQuickBetGames appears
 * only here.
 */
public interface IBosAdapterService {
	
	//METODO PER RECUPERARE I DATI DI BASE
	public abstract ResponseBaseData getBaseData();
	
	//METODO PER RECUPERARE LA LISTA DEGLI EVENTI E DELLE LEGHE LIVE
	public abstract ResponseGamesByEventLive getGamesByEventLive(int eventId, int sportId);

	//METODO PER RECUPERARE GLI EVENTI DI UNA LEGA
	public abstract ResponseAdapterGamesByLeague getGamesByLeague(int leagueId,int eventId, int sportId);
	
	//METODO PER OTTENERE TUTTE LE LEAGUE E I RELATIVI EVENTI 
	public abstract ResponseGamesByEvent getGamesByEvent(int sportId, int eventId);
	
	//METODO PER OTTENERE TUTTI GLI SPORT PER DATA
	public abstract ResponseSportByDate getSportByDate(int date);
		
	//METODO PER EFFETTUARE UNA RICERCA
	public abstract ResponseSearch search(String queryString);
	
	//METODO PER EFFETTUARE LA GIOCATA 
	public abstract ResponseBet bet(Bet bet);
	
	//METODO PER RECUPERARE I TICKET DI UN UTENTE 
	public abstract ResponseTickets getTickets(String allUserComplete, String dateFrom, String dateTo);	
	
	//METODO PER RECUPERARE I DETTAGLI DEL TICKET
	public abstract ResponseTicketComplete getTicketComplete(String allUserComplete, String ticketId);	
	
	// Metodo per effettuare la systembet
	public abstract ResponseSystemBet systemBet(SystemBet systemBet);
	
	//METODO PER RECUPERARE I DETTAGLI DEL TICKET
	public abstract ResponseSystemTicketComplete getSystemTicketComplete(String allUserComplete, String ticketId);

	// Metodo per recuperare gli eventi della quickbet
	public abstract ResponseQuickBetGames getQuickBetGames(QuickBet quickBet);
}

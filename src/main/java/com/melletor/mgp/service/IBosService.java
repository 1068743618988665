package com.melletor.mgp.service;

import com.melletor.mgp.bos.dto.system.bet.SystemBet;
import com.melletor.mgp.dto.Bet;
import com.melletor.mgp.dto.response.ResponseBaseData;
import com.melletor.mgp.dto.response.ResponseBet;
import com.melletor.mgp.dto.response.ResponseGamesByEvent;
import com.melletor.mgp.dto.response.ResponseGamesByEventLive;
import com.melletor.mgp.dto.response.ResponseGamesByLeague;
import com.melletor.mgp.dto.response.ResponseSearch;
import com.melletor.mgp.dto.response.ResponseSportByDate;
import com.melletor.mgp.dto.response.ResponseSystemBet;
import com.melletor.mgp.dto.response.ResponseSystemTicketComplete;
import com.melletor.mgp.dto.response.ResponseTicketComplete;
import com.melletor.mgp.dto.response.ResponseTickets;

/**
 * Sports betting service. Ticket lookups take no user here; IBosAdapterService adds
 * allUserComplete to the same calls. getSportByDate takes its date as an int, while getTickets
 * takes dateFrom and dateTo as Strings. Argument order differs: getGamesByLeague takes leagueId,
 * eventId, sportId, but getGamesByEvent takes sportId before eventId.
 */
public interface IBosService {
	
	//METODO PER RECUPERARE I DATI DI BASE
	public abstract ResponseBaseData getBaseData();
	
	//METODO PER RECUPERARE LA LISTA DEGLI EVENTI E DELLE LEGHE LIVE
	public abstract ResponseGamesByEventLive getGamesByEventLive(int eventId, int sportId);

	//METODO PER RECUPERARE GLI EVENTI DI UNA LEGA
	public abstract ResponseGamesByLeague getGamesByLeague(int leagueId,int eventId, int sportId);
	
	//METODO PER OTTENERE TUTTE LE LEAGUE E I RELATIVI EVENTI 
	public abstract ResponseGamesByEvent getGamesByEvent(int sportId, int eventId);
	
	//METODO PER OTTENERE TUTTI GLI SPORT PER DATA
	public abstract ResponseSportByDate getSportByDate(int date);
		
	//METODO PER EFFETTUARE UNA RICERCA
	public abstract ResponseSearch search(String queryString);
	
	//METODO PER EFFETTUARE LA GIOCATA 
	public abstract ResponseBet bet(Bet bet);
	
	//METODO PER RECUPERARE I TICKET DI UN UTENTE 
	public abstract ResponseTickets getTickets(String dateFrom, String dateTo);	
	
	//METODO PER RECUPERARE I DETTAGLI DEL TICKET
	public abstract ResponseTicketComplete getTicketComplete(String ticketId);	
	
	// Metodo per effettuare la systembet
	public abstract ResponseSystemBet systemBet(SystemBet systemBet);
	
	//METODO PER RECUPERARE I DETTAGLI DEL TICKET
	public abstract ResponseSystemTicketComplete getSystemTicketComplete(String ticketId);	
}

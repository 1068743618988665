package com.melletor.mgp.service;

import com.melletor.mgp.dto.response.ResponseCronologiaGame;
import com.melletor.mgp.games.response.ResponseGamesBonusCloseInfo;
import com.melletor.mgp.games.response.ResponseGamesClosePortfolio;
import com.melletor.mgp.games.response.ResponseGamesPortfolio;
import com.melletor.mgp.games.response.ResponseGamesRebuy;
import com.melletor.mgp.games.response.ResponseGamesTicketComplete;
import com.melletor.mgp.games.response.ResponseGamesTickets;
import com.melletor.mgp.roulette.Selection;
import com.melletor.mgp.roulette.response.ResponseAlive;
import com.melletor.mgp.roulette.response.ResponseInit;
import com.melletor.mgp.roulette.response.ResponsePlacebet;
import com.melletor.mgp.roulette.response.ResponseRouletteLogin;
import com.melletor.mgp.roulette.response.ResponseStats;
import com.melletor.mgp.roulette.response.ResponseTableLimit;

/**
 * Roulette service. Only loginRoulette, portfolio and tableLimit name a table; the other calls
 * carry no table or session.
 */
public interface IRouletteService {
	
	//METODO PER LA LOGIN ALLA ROULETTE
	public abstract ResponseRouletteLogin loginRoulette(int tableId);
	
	//METODO PER L'INIZIALIZZAZIONE DELLA ROULETTE
	public abstract ResponseInit init();	
	
	//METODO PER LA VERIFICA DELLO STATO DEL SERVIZIO
	public abstract ResponseAlive alive();
	
	//METODO PER EFFETTUARE LA GIOCATA
	public abstract ResponsePlacebet placebet(Selection selection);	

	//METODO PER LO STATO DEL PAGAMENTO DELLA PARTITA
	public abstract ResponseGamesPortfolio portfolio(int tableId, int mode);
	
	//METODO PARA I REBUY
	public abstract ResponseGamesRebuy rebuy(int amount);
	
	//METODO PER LA CHIUSURA DEL TICKET
	public abstract ResponseGamesClosePortfolio closePortfolio();
	
	//METODO PER RECUPERARE LE STATISTICHE
	public abstract ResponseStats stats();
	
	//METODO PER RECUPERARE I LIMITI DEL TAVOLO
	public abstract ResponseTableLimit tableLimit(int tableId);
	
	//METODO PER RECUPERARE I TICKET DI UN UTENTE 
	public abstract ResponseGamesTickets getRouletteTickets(String dateFrom, String dateTo);
	
	//METODO PER RECUPERARE I DETTAGLI DEL TICKET
	public abstract ResponseGamesTicketComplete getRouletteTicketComplete(String ticketId);	
	
	//METODO PER RECUPERARE LE INFORMAZIONI RELATIVE AL BONUS CLOSE
	public abstract ResponseGamesBonusCloseInfo getBonusCloseInfo();
	
	//COSTANTE PER LA MODALITA DI GIOCO
	public static final int MODE_DEMO = 1;
	/**
	 * portfolio(int tableId, int mode) takes one of these. Every other MODE_ set repeats the same
	 * numbering from 1 to 3.
	 */
	public static final int MODE_FOR_FUN = 2;
	public static final int MODE_REAL_MONEY = 3;
	
	//COSTANTE CAUSALE
	public static final int CAUSALE_PRELIEVO = 1;
	/**
	 * Same values as in IBJosService and the adapter interfaces.
	 */
	public static final int CAUSALE_VERSAMENTO = 2;
	
	/**
	 * Must stay equal to ROULETTE_CLASSICA_GAME_ID in IGamesAdapterService and
	 * IRouletteAdapterService.
	 */
	public static final String ROULETTE_CLASSICA_GAME_ID = "606";
	
	/**
	 * Four table ids, 1 to 4, stored as boxed Integer. They unbox automatically to the int tableId
	 * taken by loginRoulette, portfolio and tableLimit.
	 */
	public static final Integer[] TABLE_IDS = new Integer[]{1,2,3,4};
	
	//METODO PER RECUPERARE L'URL DELLA CRONOLOGIA
	public abstract ResponseCronologiaGame getCronologiaUrl();
}

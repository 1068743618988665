package com.melletor.mgp.service.adapter;

import com.melletor.mgp.games.response.ResponseGamesTicketComplete;
import com.melletor.mgp.games.response.ResponseGamesTickets;
import com.melletor.mgp.games.response.adapter.AdapterResponseGamesBonusCloseInfo;
import com.melletor.mgp.roulette.Selection;
import com.melletor.mgp.roulette.response.adapter.AdapterResponseAlive;
import com.melletor.mgp.roulette.response.adapter.AdapterResponseClosePortfolio;
import com.melletor.mgp.roulette.response.adapter.AdapterResponseInit;
import com.melletor.mgp.roulette.response.adapter.AdapterResponsePlacebet;
import com.melletor.mgp.roulette.response.adapter.AdapterResponsePortfolio;
import com.melletor.mgp.roulette.response.adapter.AdapterResponseRebuy;
import com.melletor.mgp.roulette.response.adapter.AdapterResponseStats;
import com.melletor.mgp.roulette.response.adapter.AdapterResponseTableLimit;
import com.melletor.mgp.roulette.response.adapter.AdapterVoiddrawResponse;

/**
 * Roulette adapter; type and sessionId lead every call. rebuy takes currency and cause instead of
 * a tableId. cause is a String, while the CAUSALE constants below are ints.
 */
public interface IRouletteAdapterService {
	
	//METODO PER L'INIZIALIZZAZIONE DELLA ROULETTE
	public abstract AdapterResponseInit init(String type, String sessionId, String gameId, String tableId, String language, int from);
	
	//METODO PER LA VERIFICA DELLO STATO DEL SERVIZIO
	public abstract AdapterResponseAlive alive(String type, String sessionId, String gameId, String tableId, String language, int from);
	
	//METODO PER EFETTUARE LA GIOCATA ROULETTE
	public abstract AdapterResponsePlacebet placebet(String type, String sessionId, String gameId, String tableId, String language, Selection selection, 
			int timestamp, String vid);	

	//METODO PER LO STATO DEL PAGAMENTO DELLA PARTITA ROULETTE
	public abstract AdapterResponsePortfolio portfolio(String type, String sessionId, String gameId, String tableId, String diamond, int betInAttempt, 
			int gameType, String amount, int timestamp, int from);
	
	//METODO PARA I REBUY ROULETTE
	public abstract AdapterResponseRebuy rebuy(String type, String sessionId, String gameId, String currency, String cause, String amount, int timestamp);
	
	//METODO PARA LA CHIUSURA DEL TICKET ROULETTE
	public abstract AdapterResponseClosePortfolio closePortfolio(String type, String sessionId, String gameId, String vid, String amount, String ticketId, String language, int timestamp);
	
	/**
	 * vid comes last here, after timestamp, just as it does in placebet.
	 */
	public abstract AdapterResponseStats stats(String type, String sessionId, String gameId, String tableId, String language, int timestamp,
			String vid);
	
	/**
	 * tableId is an int here, unlike the String tableId of the other calls. The signature matches
	 * tableLimit in IGamesAdapterService.
	 */
	public abstract AdapterResponseTableLimit tableLimit(String type, String sessionId, int tableId, String value1, String value2, String value3, String value4, int timestamp);
	
	//METODO PER RECUPERARE I TICKET DI UN UTENTE 
	public abstract ResponseGamesTickets getRouletteTickets(String type, String sessionId, String gameId, String tableId, String dateFrom, String dateTo);
	
	//METODO PER RECUPERARE I DETTAGLI DEL TICKET
	public abstract ResponseGamesTicketComplete getRouletteTicketComplete(String type, String sessionId, String gameId, String tableId, String ticketId);	
	
	/**
	 * Returns AdapterResponseGamesBonusCloseInfo from the games adapter package, not a
	 * roulette-specific type.
	 */
	public abstract AdapterResponseGamesBonusCloseInfo getBonusCloseInfo(String type, String sessionId, String tableId, int value);
	
	/**
	 * Here diamond is an int and betInAttempt a String. portfolio takes them the other way round,
	 * with diamond a String and betInAttempt an int.
	 */
	public abstract AdapterVoiddrawResponse voiddraw(String type, String sessionId, String gameId, String tableId, String language, int diamond, String betInAttempt);
	
	//COSTANTE PER LA MODALITA DI GIOCO
	public static final int MODE_DEMO = 1;
	/**
	 * Same values as every other MODE_ set; change them together.
	 */
	public static final int MODE_FOR_FUN = 2;
	public static final int MODE_REAL_MONEY = 3;
	

	//COSTANTE DELLA ROULETTE CLASSICA
	public static final String ROULETTE_CLASSICA_GAME_ID = "606";
	
	//COSTANTE CAUSALE
	public static final int CAUSALE_PRELIEVO = 1;
	/**
	 * Same values as the CAUSALE constants in IBJosService and the other adapters.
	 */
	public static final int CAUSALE_VERSAMENTO = 2;
}

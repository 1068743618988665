package com.melletor.mgp.service.adapter;

import com.melletor.mgp.games.response.ResponseGamesTicketComplete;
import com.melletor.mgp.games.response.ResponseGamesTickets;
import com.melletor.mgp.games.response.adapter.AdapterResponseGamesAlive;
import com.melletor.mgp.games.response.adapter.AdapterResponseGamesBonusCloseInfo;
import com.melletor.mgp.games.response.adapter.AdapterResponseGamesClosePortfolio;
import com.melletor.mgp.games.response.adapter.AdapterResponseGamesLogin;
import com.melletor.mgp.games.response.adapter.AdapterResponseGamesNotify;
import com.melletor.mgp.games.response.adapter.AdapterResponseGamesPortfolio;
import com.melletor.mgp.games.response.adapter.AdapterResponseGamesRebuy;
import com.melletor.mgp.games.response.adapter.AdapterResponseGamesStatus;
import com.melletor.mgp.games.response.adapter.AdapterResponseGamesTableLimit;

/**
 * Shared games adapter. Amounts travel as Strings here, as in rebuy and portfolio, while
 * IGamesService.rebuy takes an int amount. tableLimit takes tableId as an int, unlike the other
 * calls, which take it as a String.
 */
public interface IGamesAdapterService {
	
	//METODO PER RECUPERARE I TICKET DI UN UTENTE 
	public abstract ResponseGamesTickets getGamesTicket(String type, String sessionId, String gameId, String tableId, String dateFrom, String dateTo);
		
	//METODO PARA LA CHIUSURA DEL TICKET
	public abstract AdapterResponseGamesClosePortfolio closePortfolio(String type, String sessionId, String gameId, String greaterCode, String tableId, String language, String ticketId, int timestamp);
		
	//METODO PER RECUPERARE I DETTAGLI DEL TICKET
	public abstract ResponseGamesTicketComplete getGamesTicketComplete(String type, String sessionId, String gameId, String tableId, String ticketId);
		
	//METODO PER OTTENERE LO STATO DEL SERVIZIO ALIVE
	public abstract AdapterResponseGamesAlive alive(String type, String sessionId, String gameId, String tableId, String language, int timestamp);

	//METODO PER RECUPERARE LE INFORMAZIONI RELATIVE AL BONUS CLOSE
	public abstract AdapterResponseGamesBonusCloseInfo getBonusCloseInfo(String type, String sessionId, String ticketId, String tableId, int timestamp);
	
	//METODO PER LA LOGIN AI GAMES
	public abstract AdapterResponseGamesLogin loginGames(String type, String sessionId, String gameId, String tableId, String language, int timestamp);
		
	//METODO PARA I NOTIFY
	public abstract AdapterResponseGamesNotify notify(String type, String sessionId, String gameId, String vid, int timestamp);
		
	//METODO PER LO STATO DEL PAGAMENTO DELLA PARTITA
	public abstract AdapterResponseGamesPortfolio portfolio(String type, String sessionId, String gameId, String tableId, String diamond, int betInAttempt, int gameType, String amount, int timestamp, int from);
		
	//METODO PARA I REBUY
	public abstract AdapterResponseGamesRebuy rebuy(String type, String sessionId, String gameId, String tableId, String language, String amount, int timestamp);
		
	//METODO PER LO STATO DELLA PARTITA
	public abstract AdapterResponseGamesStatus status(String type, String sessionId, String gameId, String diamond, String ticketId, String tableId, String tableLimits, int timestamp);
		
	//METODO PER RECUPERARE I LIMITI DEL TAVOLO
	public abstract AdapterResponseGamesTableLimit tableLimit(String type, String sessionId, int tableId, String value1, String value2, String value3, String value4, int timestamp);
	
	/**
	 * Must equal BLACK_JACK_GAME_ID in IBJosService and BLACKJACK_GAME_ID in IBjAdapterService.
	 */
	public static final String BLACKJACK_GAME_ID= "605";
	
	/**
	 * Must equal ROULETTE_CLASSICA_GAME_ID in IRouletteService and IRouletteAdapterService.
	 */
	public static final String ROULETTE_CLASSICA_GAME_ID = "606";
	
	//COSTANTE PER LA MODALITA DI GIOCO
	public static final int MODE_DEMO = 1;
	/**
	 * Same values as the MODE_ constants in the roulette and blackjack interfaces.
	 */
	public static final int MODE_FOR_FUN = 2;
	public static final int MODE_REAL_MONEY = 3;
	
	//COSTANTE PER LA PIATTAFORMA MOBILE DI PROVENIENZA
	public static final int FROM_MOBILE_ANDROID = 1;
	/**
	 * Same 1 to 3 numbering as APP_ANDROID, APP_IOS and APP_HTML5 in IAppContainerService. The int
	 * from parameter of portfolio has the same type.
	 */
	public static final int FROM_MOBILE_IOS= 2;
	public static final int FROM_MOBILE_HTML5= 3;
	
	//COSTANTE CAUSALE
	public static final int CAUSALE_PRELIEVO = 1;
	/**
	 * Same values as every other CAUSALE pair.
	 */
	public static final int CAUSALE_VERSAMENTO = 2;
}

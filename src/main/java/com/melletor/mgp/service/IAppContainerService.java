package com.melletor.mgp.service;

import com.melletor.mgp.container.response.ResponseAppContainerBaseData;
import com.melletor.mgp.container.response.ResponseAppDetail;
import com.melletor.mgp.games.response.ResponseGamesTicketComplete;
import com.melletor.mgp.games.response.ResponseGamesTickets;

public interface IAppContainerService {
	
	//COSTANTE PER I TIPI DI APP
	public static final int APP_ANDROID = 1;
	/**
	 * getBaseData(int appType) takes one of these. FROM_MOBILE_ANDROID, FROM_MOBILE_IOS and
	 * FROM_MOBILE_HTML5 in IGamesAdapterService use the same numbers 1 to 3.
	 */
	public static final int APP_IOS = 2;
	public static final int APP_HTML5 = 3;
	
	/**
	 * Each String form must equal its int value above, e.g. APP_IOS 2 and APP_IOS_STRING "2".
	 */
	public static final String APP_ANDROID_STRING = "1";
	public static final String APP_IOS_STRING = "2";
	public static final String APP_HTML5_STRING = "3";
	
	/**
	 * Six category labels in a fixed order, starting with Tutti.
	 */
	public static final String[] APP_SEARCH_TICKETS_AVAILABLE = new String[]{"Tutti","Scommesse","Roulette","Blackjack","AllAmerican", "Palline"};
	
	//METODO PER RECUPERARE I DATI DI BASE
	public abstract ResponseAppContainerBaseData getBaseData(int appType);
	
	//METODO PER OTTENERE INFORMAZIONI RELATIVE ALL'APP
	public abstract ResponseAppDetail getAppInfo(int applicationId);
	
	//METODO PER RECUPERARE I TICKET DI UN UTENTE 
	public abstract ResponseGamesTickets getTicketsByGame(String category,String dateFrom, String dateTo);
	
	//METODO PER RECUPERARE I DETTAGLI DEL TICKET
	public abstract ResponseGamesTicketComplete getTicketComplete(String ticketId, String category);
}

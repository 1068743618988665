package com.melletor.mgp.service;

import com.melletor.mgp.altobasso.response.ResponseAbChange;
import com.melletor.mgp.altobasso.response.ResponseAbChoice;
import com.melletor.mgp.altobasso.response.ResponseAbLogin;
import com.melletor.mgp.altobasso.response.ResponseAbPlacebet;
import com.melletor.mgp.altobasso.response.ResponseAbStay;
import com.melletor.mgp.altobasso.response.ResponseAbSupersette;
import com.melletor.mgp.games.response.ResponseGamesBonusCloseInfo;
import com.melletor.mgp.games.response.ResponseGamesClosePortfolio;
import com.melletor.mgp.games.response.ResponseGamesPortfolio;
import com.melletor.mgp.games.response.ResponseGamesRebuy;
import com.melletor.mgp.games.response.ResponseGamesStatus;
import com.melletor.mgp.games.response.ResponseGamesTicketComplete;
import com.melletor.mgp.games.response.ResponseGamesTickets;

/**
 * Service for the alto/basso game. The existing comments give the step order: placebet, choice,
 * change, stay. supersette, rebuy and closePortfolio sit around those steps. No method takes a
 * session or user, so every call depends on state kept outside its parameters.
 */
public interface IAbosService {
	
		//METODO DI LOGIN
		public abstract ResponseAbLogin login(int mode);
		
		//METODO PER LO STATO DELLA PARTITA
		public abstract ResponseGamesStatus status();
		
		//METODO PER LO STATO DEL PAGAMENTO DELLA PARTITA
		public abstract ResponseGamesPortfolio portfolio(int tableId);

		//METODO PER IL PRIMO STEP DELLA PARTITA
		public abstract ResponseAbPlacebet placebet(int amount);
		
		//METODO PER IL SECONDO STEP DELLA PARTITA
		public abstract ResponseAbChoice choice(int amount, String choice);	
		
		//METODO PER IL SUPERSETTE
		public abstract ResponseAbSupersette supersette();
		
		//METODO PER IL TERZO STEP DELLA PARTITA
		public abstract ResponseAbChange change();
		
		//METODO PER IL QUARTO STEP DELLA PARTITA
		public abstract ResponseAbStay stay();
		
		//METODO PARA I REBUY
		public abstract ResponseGamesRebuy rebuy(int amount);
		
		//METODO PARA LA CHIUSURA DEL TICKET
		public abstract ResponseGamesClosePortfolio closePortfolio();

		//METODO PER RECUPERARE I TICKET DI UN UTENTE 
		public abstract ResponseGamesTickets getTickets(String dateFrom, String dateTo);
		
		//METODO PER RECUPERARE I DETTAGLI DEL TICKET
		public abstract ResponseGamesTicketComplete getTicketComplete(String ticketId);
		
		//METODO PER RECUPERARE LE INFORMAZIONI RELATIVE AL BONUS CLOSE
		public abstract ResponseGamesBonusCloseInfo getBonusCloseInfo();
		
		//COSTANTE PER LA SCELTA ALTO/BASSO
		public static final String CHOICE_ALTO = "A";
		/**
		 * choice() receives these as its String choice argument. A and B are the only choice
		 * values defined here.
		 */
		public static final String CHOICE_BASSO = "B";
		
		//COSTANTE PER IL CARDS SET ID
		public static final int CARDSSET_ID = 1; 
}

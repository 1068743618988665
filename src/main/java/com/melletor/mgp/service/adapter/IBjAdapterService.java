package com.melletor.mgp.service.adapter;

import com.melletor.mgp.blackjack.response.adapter.AdapterResponseBjActivetable;
import com.melletor.mgp.blackjack.response.adapter.AdapterResponseBjAskCard;
import com.melletor.mgp.blackjack.response.adapter.AdapterResponseBjDoubledown;
import com.melletor.mgp.blackjack.response.adapter.AdapterResponseBjInit;
import com.melletor.mgp.blackjack.response.adapter.AdapterResponseBjInsurance;
import com.melletor.mgp.blackjack.response.adapter.AdapterResponseBjPlacebet;
import com.melletor.mgp.blackjack.response.adapter.AdapterResponseBjSplit;
import com.melletor.mgp.blackjack.response.adapter.AdapterResponseBjStand;

/**
 * Blackjack adapter; every call repeats type, sessionId, gameId, tableId and language. handId
 * picks the hand for split, stand, doubledown, askCard and insurance. timestamp is an int, so its
 * maximum is 2147483647 and a millisecond epoch value will not fit.
 */
public interface IBjAdapterService {
	
	//METODO PER RECUPERARE I DATI DI BASE
	public abstract AdapterResponseBjInit init(String type, String sessionId, String gameId, String tableId, String language, int from);
	
	//METODO PER RECUPERARE IL PRIMO STEP DELLA PARTITA DEL BLACK JACK
	public abstract AdapterResponseBjPlacebet placebet(String type, String sessionId, String gameId, String tableId, String seatId, String chips, String language, int timestamp, String allUserComplete, int from);
	
	//METODO PER RECUPERARE IL SECONDO STEP DELLA PARTITA DEL BLACK JACK IN CASO DI SPLIT
	public abstract AdapterResponseBjSplit split(String type, String sessionId, String gameId, String tableId, String seatId, String chipsId, String language, int handId, int timestamp, int value, int from);

	//METODO PER RECUPERARE IL SECONDO STEP DELLA PARTITA DEL BLACK JACK IN CASO DI STAND
	public abstract AdapterResponseBjStand stand(String type, String sessionId, String gameId, String tableId, String seatId, String chipsId, String language, int handId, int timestamp, String allUserComplete, int from);


	//METODO PER RECUPERARE IL SECONDO STEP DELLA PARTITA DEL BLACK JACK IN CASO DI DOUBLEDOWN
	public abstract AdapterResponseBjDoubledown doubledown(String type, String sessionId, String gameId, String tableId, String seatId, String chipsId, String language, int handId, int timestamp, String allUserComplete, int from);

	//METODO PER RECUPERARE IL SECONDO STEP DELLA PARTITA DEL BLACK JACK IN CASO DI CARTA IN PIU
	public abstract AdapterResponseBjAskCard askCard(String type, String sessionId, String gameId, String tableId, String seatId, String chipsId, String language, int handId, int timestamp, String allUserComplete, int from);

	//METODO PER RECUPERARE IL SECONDO STEP DELLA PARTITA DEL BLACK JACK IN CASO DI ASSICURAZIONE
	public abstract AdapterResponseBjInsurance insurance(String type, String sessionId, String gameId, String tableId, String seatId, String chipsId, String language, int handId, int timestamp, int value, String allUserComplete, int from);

	//METODO PER ATTIVARE IL TAVOLO DEL BLACK JACK
	public abstract AdapterResponseBjActivetable activeTable(String type, String sessionId, String gameId, String tableId, String seatId, String chipsId, String language, int timestamp);
	
	//COSTANTE CAUSALE
	public static final int CAUSALE_PRELIEVO = 1;
	/**
	 * Same values as the CAUSALE constants in the other interfaces.
	 */
	public static final int CAUSALE_VERSAMENTO = 2;
			
	//COSTANTE DEL BLACK JACK
	public static final String BLACKJACK_GAME_ID= "605";
	
	/**
	 * Holds "1" as a String, while the from parameters above are ints, so it must be converted
	 * before it is passed.
	 */
	public static final String FROM_MOBILE= "1";
	
	//COSTANTE PER LA MODALITA DI GIOCO
	public static final int MODE_DEMO = 1;
	/**
	 * Same 1 to 3 numbering as every other MODE_ set; change them together.
	 */
	public static final int MODE_FOR_FUN = 2;
	public static final int MODE_REAL_MONEY = 3;
	
}

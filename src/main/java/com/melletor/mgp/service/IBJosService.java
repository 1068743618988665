package com.melletor.mgp.service;

import com.melletor.mgp.blackjack.response.ResponseAskCard;
import com.melletor.mgp.blackjack.response.ResponseBlackJackLogin;
import com.melletor.mgp.blackjack.response.ResponseDoubleDown;
import com.melletor.mgp.blackjack.response.ResponseInsurance;
import com.melletor.mgp.blackjack.response.ResponsePlacebet;
import com.melletor.mgp.blackjack.response.ResponsePortfolio;
import com.melletor.mgp.blackjack.response.ResponseSplit;
import com.melletor.mgp.blackjack.response.ResponseStand;
import com.melletor.mgp.blackjack.response.ResponseStatus;
import com.melletor.mgp.games.response.ResponseGamesBonusCloseInfo;
import com.melletor.mgp.games.response.ResponseGamesRebuy;
import com.melletor.mgp.roulette.response.ResponseClosePortfolio;

/**
 * Blackjack service. placebet takes five chip Strings and insurance takes five flags, one per
 * position. The flags are boxed Boolean, so any of them may be null. split, stand, doubleDown and
 * askcard each take an int index i.
 */
public interface IBJosService {
	
	//METODO PER LA LOGIN AL BLACK JACK
	public abstract ResponseBlackJackLogin loginBlackJack(int mode);
	
	//METODO PER LO STATO DELLA PARTITA
	public abstract ResponseStatus status();
	
	//METODO PER LO STATO DEL PAGAMENTO DELLA PARTITA
	public abstract ResponsePortfolio portfolio(int tableId);
	
	//METODO PER LA PRIMA MANO DEL PLACEBET
	public abstract ResponsePlacebet placebet(String chips1, String chips2, String chips3, String chips4, String chips5, int timestamp);

	//METODO PER LO SPLIT DELLA PRIMA MANO DEL PLACEBET
	public abstract ResponseSplit split(int i);

	//METODO PER LO STAND DELLA PRIMA MANO DEL PLACEBET
	public abstract ResponseStand stand(int i);
	
	//METODO PER LO RADDOPIO DELLA PRIMA MANO DEL PLACEBET
	public abstract ResponseDoubleDown doubleDown(int i);

	//METODO PER LA RICHIESTA DI UNA CARTA DELLA PRIMA MANO DEL PLACEBET
	public abstract ResponseAskCard askcard(int i);

	//METODO PER LO INSURANCE DELLA PRIMA MANO DEL PLACEBET
	public abstract ResponseInsurance insurance(Boolean insurance1, Boolean insurance2, Boolean insurance3, Boolean insurance4, Boolean insurance5);

	//METODO PER LA CHIUSURA DEL TICKET
	public abstract ResponseClosePortfolio closePortfolio();
	
	//METODO PARA I REBUY
	public abstract ResponseGamesRebuy rebuy(int amount);
	
	//METODO PER RECUPERARE LE INFORMAZIONI RELATIVE AL BONUS CLOSE
	public abstract ResponseGamesBonusCloseInfo getBonusCloseInfo();
	
	//COSTANTE CAUSALE
	public static final int CAUSALE_PRELIEVO = 1;
	/**
	 * These values match the CAUSALE constants in IRouletteService and the adapter interfaces, so
	 * change them all together.
	 */
	public static final int CAUSALE_VERSAMENTO = 2;
	
	/**
	 * Must stay equal to BLACKJACK_GAME_ID in IBjAdapterService and IGamesAdapterService.
	 */
	public static final String BLACK_JACK_GAME_ID = "605";
	
}

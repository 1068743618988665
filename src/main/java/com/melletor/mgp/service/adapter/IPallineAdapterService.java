/*
 * Declares palline adapter calls for loading base data, placing a chip bet on a seat and voiding a
 * draw by ticket id; each takes type and session id first.
 */
package com.melletor.mgp.service.adapter;

import com.melletor.mgp.palline.response.adapter.AdapterResponsePallineInit;
import com.melletor.mgp.palline.response.adapter.AdapterResponsePallineInstbet;
import com.melletor.mgp.palline.response.adapter.AdapterResponsePallineVoiddraw;

public interface IPallineAdapterService {
	
	//METODO PER RECUPERARE I DATI DI BASE
	public abstract AdapterResponsePallineInit init(String type, String sessionId, String gameId, String tableId, String language, int from);
	
	//METODO PER EFFETTUARE LA GIOCATA DELLE PALLINE
	public abstract AdapterResponsePallineInstbet instbet(String type, String sessionId, String gameId, String tableId, String seatId, String chips, String language, int timestamp);
	
	//METODO PER ANNULLARE L'ESTRAZIONE
	public abstract AdapterResponsePallineVoiddraw voiddraw(String type, String sessionId, String gameId, String tableId, String language, String ticketId, int timestamp);
	
	/**
	 * A String, matching the type of the gameId parameters.
	 */
	public static final String PALLINE_GAME_ID= "885";
	
	/**
	 * Same value 2 as MODE_FOR_FUN in the other adapter interfaces.
	 */
	public static final int MODE_FOR_FUN = 2;
}

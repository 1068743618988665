package com.melletor.mgp.service;

import com.melletor.mgp.games.response.StatusResponse;

/**
 * Status of the platform and of one game on it.
 */
public interface IGamesStatusService {

	//METODO PER RECUPERARE LO STATO DELLA PIATTAFORMA E DEL GIOCO
	public abstract StatusResponse getStatus(int platform, int game);
}

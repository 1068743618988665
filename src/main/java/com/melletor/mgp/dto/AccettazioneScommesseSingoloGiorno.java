/*
 * Holds one giorno entry with its idNext value and its list of FasciaOraria, as public fields that
 * also have plain getters and setters.
 */
package com.melletor.mgp.dto;

import java.util.List;

public class AccettazioneScommesseSingoloGiorno {
	public String giorno;
	public String idNext;
	/**
	 * Public, so callers can bypass the setter; it is null until set, and toString then prints
	 * fasceOrarie=null.
	 */
	public List<FasciaOraria> fasceOrarie;
	
	public String getGiorno() {
		return giorno;
	}
	
	public void setGiorno(String giorno) {
		this.giorno = giorno;
	}
	
	public String getIdNext() {
		return idNext;
	}
	
	public void setIdNext(String idNext) {
		this.idNext = idNext;
	}
	
	public List<FasciaOraria> getFasceOrarie() {
		return fasceOrarie;
	}
	
	public void setFasceOrarie(List<FasciaOraria> fasceOrarie) {
		this.fasceOrarie = fasceOrarie;
	}
	
	@Override
	public String toString() {
		return "AccettazioneScommesseSingoloGiorno{giorno='" + giorno + "', idNext='" + idNext + "', fasceOrarie="
				+ fasceOrarie + "}";
	}
}

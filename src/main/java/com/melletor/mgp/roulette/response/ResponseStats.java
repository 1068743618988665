/*
 * Holds a list of recently drawn numbers. It can be set directly or parsed once from a
 * comma-separated string and then cached.
 */
package com.melletor.mgp.roulette.response;

import com.melletor.mgp.games.response.AbstractGamesResponse;

import java.util.ArrayList;

public class ResponseStats extends AbstractGamesResponse{
	
	private ArrayList<Integer> ultimiNumeriEstratti;

	public ArrayList<Integer> getUltimiNumeriEstrattiFromString(String ultimiNumeriEstrattiString) {
		// Null or empty input returns a new empty list and leaves the field untouched, so a later
		// non-empty string can still be parsed.
		if(ultimiNumeriEstrattiString == null || "".equals(ultimiNumeriEstrattiString))
			return new ArrayList<Integer>();
		
		// Only the first non-empty string is parsed: "7,32,0" gives [7, 32, 0], and later strings
		// return that cached list.
		if(ultimiNumeriEstratti==null){
			ultimiNumeriEstratti = new ArrayList<Integer>();
			
			String[] une = ultimiNumeriEstrattiString.split(",");
			
			for(String s : une)
				ultimiNumeriEstratti.add(new Integer(s));			
		}
		return ultimiNumeriEstratti;
	}

	public void setUltimiNumeriEstratti(ArrayList<Integer> ultimiNumeriEstratti) {
		this.ultimiNumeriEstratti = ultimiNumeriEstratti;
	}

	/**
	 * Unlike the ResponsePlacebet getters, this returns null until the field is set or parsed.
	 */
	public ArrayList<Integer> getUltimiNumeriEstratti() {
		return ultimiNumeriEstratti;
	}

	@Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append("::").append("ResponseStats");
        sb.append("{ultimiNumeriEstratti=").append(ultimiNumeriEstratti);
        sb.append('}');
        return sb.toString();
    }
}

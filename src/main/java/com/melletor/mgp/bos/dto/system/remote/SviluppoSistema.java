/*
 * Turns the per-cardinality map of a SviluppoSystemBet into a plain list of
 * SviluppoSingolaCardinalita. The constructor runs avoidCircularReference on each entry before
 * adding it to the list.
 */
package com.melletor.mgp.bos.dto.system.remote;

import com.melletor.mgp.bos.dto.system.bet.sviluppo.GeneratoreSviluppi.SviluppoSystemBet;
import com.melletor.mgp.bos.dto.system.bet.sviluppo.GeneratoreSviluppi.SviluppoSystemBet.SviluppoSingolaCardinalita;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class SviluppoSistema {

   private ArrayList<SviluppoSingolaCardinalita> sviluppoList;

	public SviluppoSistema(SviluppoSystemBet sviluppoSystemBet){
        SviluppoSingolaCardinalita sviluppoSingolaCardinalita = null;

        Map<Integer, SviluppoSingolaCardinalita> map = sviluppoSystemBet.getSviluppiPerCardinalitaMap();

		sviluppoList = new ArrayList<SviluppoSingolaCardinalita>();
        Integer cardinalita;
        // The list follows the map's key iteration order, so whether cardinalities appear sorted
        // depends on the map implementation that getSviluppiPerCardinalitaMap returns.
        for (Iterator<Integer> i = map.keySet().iterator(); i.hasNext();) {
            cardinalita = i.next();
            sviluppoSingolaCardinalita = sviluppoSystemBet.getSviluppiPerCardinalitaMap().get(cardinalita);
			// This runs on each entry before it is added, so every element of sviluppoList has
			// been through it.
			sviluppoSingolaCardinalita.avoidCircularReference();
			sviluppoList.add(sviluppoSingolaCardinalita);
        }
	}

	public ArrayList<SviluppoSingolaCardinalita> getSviluppoList() {
		return sviluppoList;
	}

	public void setSviluppoList(ArrayList<SviluppoSingolaCardinalita> sviluppoList) {
		this.sviluppoList = sviluppoList;
	}

	@Override
	public String toString() {
		return "SviluppoSistema{" +
				"sviluppoList=" + sviluppoList +
				'}';
	}
}

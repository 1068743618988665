package com.melletor.mgp.bos.dto.system.remote;

import com.melletor.mgp.bos.dto.system.bet.sviluppo.GeneratoreSviluppi.SviluppoSystemBet;
import com.melletor.mgp.bos.dto.system.bet.sviluppo.GeneratoreSviluppi.SviluppoSystemBet.SviluppoSingolaCardinalita;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class SviluppoSistema {

   private ArrayList<SviluppoSingolaCardinalita> sviluppoList;

	public SviluppoSistema(SviluppoSystemBet sviluppoSystemBet){
        SviluppoSingolaCardinalita sviluppoSistema = null;

        Map<Integer, SviluppoSingolaCardinalita> map = sviluppoSystemBet.getSviluppiPerCardinalitaMap();

		sviluppoList = new ArrayList<SviluppoSingolaCardinalita>();
        Integer k;
        // The list follows the map's key iteration order.
        for (Iterator<Integer> i = map.keySet().iterator(); i.hasNext();) {
            k = i.next();
            sviluppoSistema = sviluppoSystemBet.getSviluppiPerCardinalitaMap().get(k);
			// This is called on the objects held in the source map itself, not on copies, so the
			// given SviluppoSystemBet is changed as well.
			sviluppoSistema.avoidCircularReference();
			sviluppoList.add(sviluppoSistema);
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

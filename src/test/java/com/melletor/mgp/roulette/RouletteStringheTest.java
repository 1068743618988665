/*
 * Checks how roulette responses parse comma-separated strings, and how a selection is written as
 * one for the REST call. Both parsers keep their first result and return it again on later calls.
 */
package com.melletor.mgp.roulette;

import static org.junit.Assert.assertEquals;

import com.melletor.mgp.roulette.response.ResponsePlacebet;
import com.melletor.mgp.roulette.response.ResponseStats;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

/** Roulette string encodings of placebet, stats and selection. */
public class RouletteStringheTest {

	@Test
	public void leggeVinciteEUltimiNumeriDalleStringhe() {
		ResponsePlacebet placebet = new ResponsePlacebet();
		// Values are read in pairs, outcome id then gain, so four numbers give two winning
		// outcomes.
		ArrayList<OutcomeRoulette> vincite = placebet.getWinningOutcomes("5,200,12,50");
		assertEquals(2, vincite.size());
		assertEquals(5, vincite.get(0).getOutcomeId());
		assertEquals(200, vincite.get(0).getGain());
		assertEquals(12, vincite.get(1).getOutcomeId());
		assertEquals(50, vincite.get(1).getGain());
		assertEquals(Arrays.asList(3, 17, 0), placebet.getEveryWinningOutcomes("3,17,0"));
		// The list built from "3,17,0" comes back even though "1,2" is passed, because the first
		// parse is kept.
		assertEquals(Arrays.asList(3, 17, 0), placebet.getEveryWinningOutcomes("1,2")); // cached

		ResponseStats stats = new ResponseStats();
		// An empty string gives an empty list, not a list with one entry.
		assertEquals(Arrays.asList(), stats.getUltimiNumeriEstrattiFromString(""));
		assertEquals(Arrays.asList(32, 15, 0), stats.getUltimiNumeriEstrattiFromString("32,15,0"));
		assertEquals(Arrays.asList(32, 15, 0), stats.getUltimiNumeriEstrattiFromString("1"));
		assertEquals(Arrays.asList(32, 15, 0), stats.getUltimiNumeriEstratti());
	}

	@Test
	public void scriveLaSelezionePerIlRest() {
		Selection selection = new Selection();
		selection.setPlaceBetList(new ArrayList<PlaceBet>());
		assertEquals("", selection.getStringForREST());
		selection.getPlaceBetList().add(puntata(1, 100, 0, 17, 3600));
		selection.getPlaceBetList().add(puntata(2, 50, 0, 40, 1800));
		// Each bet writes its type, price, win, outcome and odds, every value followed by a comma,
		// so the string ends in one; no bets give an empty string.
		assertEquals("1,100,0,17,3600,2,50,0,40,1800,", selection.getStringForREST());
	}

	private static PlaceBet puntata(int tipo, int prezzo, int vincita, int esito, int quota) {
		PlaceBet puntata = new PlaceBet();
		puntata.setTipoScommessa(tipo);
		puntata.setPrezzo(prezzo);
		puntata.setVincita(vincita);
		puntata.setEsito(esito);
		puntata.setQuota(quota);
		return puntata;
	}
}

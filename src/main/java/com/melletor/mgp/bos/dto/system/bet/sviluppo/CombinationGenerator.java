package com.melletor.mgp.bos.dto.system.bet.sviluppo;

import com.melletor.mgp.bos.dto.system.bet.SystemBetConstants;
import com.melletor.mgp.bos.dto.system.bet.SystemEvent.SystemBetGame.SystemOutcome;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Generatore delle griglie di eventi e delle combinazioni di esiti per lo sviluppo dei sistemi.
 * Non ha stato: ogni metodo lavora solo sui propri parametri, quindi puo' essere usato da piu'
 * thread insieme. Oltre SystemBetConstants.NUM_MAX_NULTIPLE righe o combinazioni restituisce null.
 */
public class CombinationGenerator {

	/**
	 * Una multipla: un esito per ogni livello, nell'ordine dei livelli.
	 */
	public static class Combinazione {

		private final List<SystemOutcome> allOutcome;

		public Combinazione(List<SystemOutcome> allOutcome) {
			this.allOutcome = Collections.unmodifiableList(allOutcome);
		}

		public List<SystemOutcome> getAllOutcome() {
			return allOutcome;
		}

		@Override
		public String toString() {
			return "Combinazione{allOutcome=" + allOutcome + '}';
		}
	}

	/**
	 * Prepara il generatore prima di uno sviluppo. Il generatore non tiene stato, quindi non c'e'
	 * nulla da preparare.
	 */
	public static void init() {
	}

	/**
	 * Tutti i sottoinsiemi di k elementi fra n: una riga boolean[n] per sottoinsieme, con true
	 * sugli elementi scelti, in ordine lessicografico degli indici (n=3, k=2: [1,1,0], [1,0,1],
	 * [0,1,1]). k = 0 da' una sola riga tutta false (vuota se anche n = 0).
	 *
	 * @return la griglia, null se le righe sarebbero piu' di NUM_MAX_NULTIPLE
	 */
	public static boolean[][] getGrids(int n, int k) {
		if (k < 0 || k > n) {
			return new boolean[0][];
		}
		long rows = 1;
		for (int i = 1; i <= k; i++) {
			// C(n-k+i, i) = C(n-k+i-1, i-1) * (n-k+i) / i, sempre intero
			rows = rows * (n - k + i) / i;
			if (rows > SystemBetConstants.NUM_MAX_NULTIPLE) {
				return null;
			}
		}
		boolean[][] grid = new boolean[(int) rows][];
		int[] indici = new int[k];
		for (int i = 0; i < k; i++) {
			indici[i] = i;
		}
		for (int r = 0; r < rows; r++) {
			boolean[] riga = new boolean[n];
			for (int i : indici) {
				riga[i] = true;
			}
			grid[r] = riga;
			// prossimo sottoinsieme: incrementa l'ultimo indice che puo' ancora avanzare
			int i = k - 1;
			while (i >= 0 && indici[i] == n - k + i) {
				i--;
			}
			if (i >= 0) {
				indici[i]++;
				for (int j = i + 1; j < k; j++) {
					indici[j] = indici[j - 1] + 1;
				}
			}
		}
		return grid;
	}

	/**
	 * Prodotto cartesiano dei livelli 0..L-1 della mappa: ogni combinazione prende un esito per
	 * livello; l'ultimo livello varia per primo. Nessun livello da' una sola combinazione vuota.
	 *
	 * @return le combinazioni, null se sarebbero piu' di NUM_MAX_NULTIPLE
	 */
	public static List<Combinazione> ampliaCombinazioni(HashMap<Integer, List<SystemOutcome>> levelsMap) {
		int livelli = levelsMap.size();
		long totale = 1;
		for (int l = 0; l < livelli; l++) {
			totale *= levelsMap.get(l).size();
			if (totale > SystemBetConstants.NUM_MAX_NULTIPLE) {
				return null;
			}
		}
		List<Combinazione> combinazioni = new ArrayList<Combinazione>((int) totale);
		int[] posizioni = new int[livelli];
		for (long c = 0; c < totale; c++) {
			List<SystemOutcome> esiti = new ArrayList<SystemOutcome>(livelli);
			for (int l = 0; l < livelli; l++) {
				esiti.add(levelsMap.get(l).get(posizioni[l]));
			}
			combinazioni.add(new Combinazione(esiti));
			for (int l = livelli - 1; l >= 0; l--) {
				if (++posizioni[l] < levelsMap.get(l).size()) {
					break;
				}
				posizioni[l] = 0;
			}
		}
		return combinazioni;
	}
}

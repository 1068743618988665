package com.melletor.mgp.bos.dto.system.bet.sviluppo;

import com.melletor.mgp.bos.dto.system.bet.SystemEvent;
import com.melletor.mgp.bos.dto.system.bet.SystemEvent.SystemBetGame;
import com.melletor.mgp.bos.dto.system.bet.SystemEvent.SystemBetGame.SystemOutcome;
import com.melletor.mgp.bos.dto.system.bet.sviluppo.CombinationGenerator.Combinazione;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Classe contenente i dettagli relativi allo sviluppo:
 * - lista delle scommesse
 * - quota totale
 * - statao di giocabilita' degli esiti
 * - importo
 * - importo totale
 * - stato dello sviluppo (giocabile, non giocabile)
 */
public class SingoloSviluppo {

	public final static int GIOCATA  = 1;
	public final static int NON_GIOCATA = -1;
	public final static int FISSA = 0; //Gestione fissa
	
	/** Stato di giocabilita' dello sviluppo */
	public static final int SVILUPPO_GIOCABILE = 1;
	public static final int SVILUPPO_NON_GIOCABILE = -1;

	/** Stato di alto livello dello sviluppo gioca/non gioca */
	private Integer statoSviluppo;


	private long importoBonus=0; // Importo del bonus (centesimi)
	
	/** Importo impegnato per la singola colonna (in centesimi) */
	private long importo;

	/** Stato di giocabilita' di ogni esito, indicizzato come la lista degli esiti del sistema */
	private int[] scommesseGiocabiliAttiveMask;

	/** Lista delle scommesse nel sistema trovate nel programma attivo */
	private List<SystemOutcome> listaScommesse;

	/** Quota totale della colonna di sistema (centesimi) */
	private long quotaTotale;
	
	/** Vincita totale (importo x quota totale) (centesimi) */
	private long importoVincita;

	/**
	 * Costruttore
	 * @param combinazione Lista delle scommesse
	 * @param importoCents Importo da impegnare per ogni sviluppo (centesimi)
	 * @param cardinalita Cardinalita' del sviluppo
	 * @param outcomeList Lista delle scommesse
	 * @param quotaMinimaPerBonusCent Quota minuma per il calcolo del bonus (centesimi)
	 * @param numeroMinimoAvvenimentiPerBonus Numero minimo di avvenimenti per il calcolo del bonus
	 * @param percentualeBonusCent Percentuale di vincita aggiuntiva (centesimi di punto percentuale)
	 * @param auxStatus L'oggetto per l'ottimizzazioni del calcolo degli stati degli esiti (attivi, sospesi, chiusi,...)
	 */
	public SingoloSviluppo(Combinazione combinazione, long importoCents, int cardinalita,
			ArrayList<SystemOutcome> outcomeList,
			long quotaMinimaPerBonusCent, int numeroMinimoAvvenimentiPerBonus, int percentualeBonusCent, AuxOutcomeStatus auxStatus) {
		// The product starts at 1, so a combination with no outcomes gives a total odds of 100
		// cents.
		ScommesseNumber quotaTotale = new ScommesseNumber(1);
		importo = importoCents;
		scommesseGiocabiliAttiveMask = new int[outcomeList.size()];
		listaScommesse = new ArrayList<SystemOutcome>(cardinalita);

		
		int numeroScommessePerBonus = 0; //Numero di eventi per il bonus (limite di numeroMinimoAvvenimentiPerBonus)
		
		//Per ogni scommessa nella combinazione
		Iterator<SystemOutcome> it = combinazione.getAllOutcome().iterator();
		while(it.hasNext()) {
			SystemOutcome esito = it.next();
			listaScommesse.add(esito);

			long quota = esito.getOutcomeOdds();
			// Odds are in cents. For example, 185 and 210 give 1.85 × 2.10 = 3.885, stored later
			// as 388 or 389 cents depending on the rounding mode.
			quotaTotale.multiplyCents(quota);
			// Only outcomes whose odds reach the minimum count toward the bonus threshold, but
			// every outcome enters the total odds.
			if (quota >= quotaMinimaPerBonusCent) {
				//Solo se la quota raggiunge il minimo per il bonus
				numeroScommessePerBonus++;
			}

			SystemEvent systemEvent = esito.getSystemBetGame().getSystemEvent();
			SystemBetGame systemBetGame = esito.getSystemBetGame();
			
			//Stato dell'esito (attivo, sospeso, chiuso,...)
			
			int outcomeMaskId = auxStatus.getOutcomeStatusById(systemEvent.getProgramCode(), 
					systemEvent.getEventCode(),
					systemBetGame.getGameCode(),
					systemBetGame.getHandicap(),
					esito.getOutcomeCode());
		
			// The mask is indexed by position in the full outcome list, using the first equal
			// element. Positions of outcomes outside this combination stay 0. An outcome missing
			// from the list gives index -1 and throws.
			scommesseGiocabiliAttiveMask[outcomeList.indexOf(esito)] = outcomeMaskId;

		}
		//Applica importo	
		ScommesseNumber importoVincitaSenzaBonus = new ScommesseNumber(quotaTotale);
		// The stake in cents is turned into units: odds 3.885 with 200 cents (2.00) gives 7.77,
		// i.e. 777 cents.
		importoVincitaSenzaBonus.multiplyCents(importoCents);
		//Calcola il bounus (se le varianti previste lo consentono)

		ScommesseNumber importoVincitaTotale = new ScommesseNumber(importoVincitaSenzaBonus);
		// Example: 500 means 5%, with a minimum of 3 and 5 qualifying outcomes, so the factor is
		// 1.05^3 = 1.157625. Below the minimum no bonus applies and importoBonus stays 0. With a
		// minimum of 0, the factor is applied even when no outcome qualifies.
		if (numeroScommessePerBonus >= numeroMinimoAvvenimentiPerBonus) {
			// quota * (1 + percentuale) ^ (avvenimenti oltre il minimo + 1)
			double percentualeBonus = Math.pow(percentualeBonusCent / 10000.0 + 1.0, numeroScommessePerBonus - numeroMinimoAvvenimentiPerBonus + 1);	
			importoVincitaTotale.multiply(percentualeBonus);
			quotaTotale.multiply(percentualeBonus);
			// The bonus is the difference of the two rounded amounts, so win without bonus plus
			// bonus equals importoVincita exactly in cents.
			importoBonus = importoVincitaTotale.getCents() - importoVincitaSenzaBonus.getCents();
		}	
		
		// Both the total odds and the win include the bonus factor when it applies.
		this.quotaTotale = quotaTotale.getCents();
		this.importoVincita = importoVincitaTotale.getCents();
		// The state is always set to playable, whatever values were collected in the mask.
		aggiornaStatoSviluppo();
	}

	public long getQuotaTotale() {
		return quotaTotale;
	}

	public void setQuotaTotale(long quotaTotale) {
		this.quotaTotale = quotaTotale;
	}

	public long getImporto() {
		return importo;
	}

	public void setImporto(long importo) {
		this.importo = importo;
	}

	@Override
	public String toString() {
		return "\nSingoloSviluppo{" +
				"listaScommesse=" + listaScommesse +
				", quotaTotale=" + quotaTotale +
				", scommesseGiocabiliAttiveMask=" + Arrays.toString(scommesseGiocabiliAttiveMask) +
				", importo=" + importo +
				", importoBonus=" + importoBonus +
				", importoVincita=" + importoVincita +
				", statoSviluppo=" + statoSviluppo +
				'}';
	}

	/**
	 * Aggiorna lo stato dello sviluppo, impostandolo sempre a giocabile
	 */
	private void aggiornaStatoSviluppo() {
		setStatoSviluppo(SVILUPPO_GIOCABILE);
	}
	
	public void setStatoSviluppo(Integer statoSviluppo) {
		this.statoSviluppo = statoSviluppo;
	}



	public List<SystemOutcome> getListaScommesse() {
		return listaScommesse;
	}


	public int[] getScommesseGiocabiliAttiveMask() {
		return scommesseGiocabiliAttiveMask;
	}

	public long getImportoVincita() {
		return importoVincita;
	}

	public Integer getStatoSviluppo() {
		return statoSviluppo;
	}


	public long getImportoBonus() {
		return importoBonus;
	}

}

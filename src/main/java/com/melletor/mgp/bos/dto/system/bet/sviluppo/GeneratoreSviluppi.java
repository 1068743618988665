package com.melletor.mgp.bos.dto.system.bet.sviluppo;

import com.melletor.mgp.bos.dto.SystemTicketComplete;
import com.melletor.mgp.bos.dto.system.bet.SystemBet;
import com.melletor.mgp.bos.dto.system.bet.SystemBetConstants;
import com.melletor.mgp.bos.dto.system.bet.SystemEvent;
import com.melletor.mgp.bos.dto.system.bet.SystemEvent.SystemBetGame;
import com.melletor.mgp.bos.dto.system.bet.SystemEvent.SystemBetGame.SystemOutcome;
import com.melletor.mgp.bos.dto.system.bet.sviluppo.CombinationGenerator.Combinazione;
import com.melletor.mgp.dto.BonusInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Classe per lo sviluppo di sistemi arbitrari, semplici e integrali
 */

public class GeneratoreSviluppi {
	private static final int MAX_EVENTS_NUMBER = 20;
	protected static final int TO_STRING_LIGHT = 1;
	protected static final int TO_STRING_MODE = 0;
	protected static final int TO_STRING_NORMAL = 0;
	protected static long before;
	protected static long after;
	protected static boolean debug = false;

	public static SviluppoSystemBet computeSystem(SystemBet systemBet, BonusInfo bonusInfo){
		return computeSystem(systemBet, bonusInfo, null);
	}
	/**
	 *
	 * @param systemBet SystemBet da sviluppare
	 * @param bonusInfo Informazioni sul bonus
	 * @param systemTicketComplete Esiti potenzialmente già giocati in altri ticket. Se null viene ignorato
	 * @return SviluppoSystemBet (può essere non valido)
	 */
	public static SviluppoSystemBet computeSystem(SystemBet systemBet, BonusInfo bonusInfo, SystemTicketComplete systemTicketComplete){
		// Runs before any grid or combination is requested from CombinationGenerator for this bet.
		CombinationGenerator.init();
		systemBet.setCircularReference();
		GeneratoreSviluppi.before = System.currentTimeMillis();
		SviluppoSystemBet sviluppoSystemBet = new SviluppoSystemBet();
		// A single AuxOutcomeStatus is passed to every cardinality, so the outcome usage it tracks
		// adds up across all cardinalities of this bet rather than per cardinality.
		AuxOutcomeStatus auxStatus = new AuxOutcomeStatus(systemBet, systemTicketComplete);
		// Results are stored in a map keyed by cardinality, so if the list holds the same
		// cardinality twice, the later development replaces the earlier one.
		for (SystemBet.System system : systemBet.getSystemCardinalityNList()){
			computeSystemByCardinality(systemBet, sviluppoSystemBet, system, bonusInfo, auxStatus);
		}
		// This must run after every cardinality has been added, because it reads the totals and
		// the per-cardinality multiple counts from sviluppoSystemBet.
		setSystemInfo(systemBet, sviluppoSystemBet, bonusInfo);
		GeneratoreSviluppi.after = System.currentTimeMillis();
		printTimeElapsed();
		return sviluppoSystemBet;
	}
	
	
	/**
	 * Calcola tutti i possibili sistemi dell'insieme di eventi, dalla cardinalità 2 alla N.
	 *
	 * @param bonusInfo Informazioni sul bonus
	 * @return SviluppoSystemBet (può essere non valido), null se gli eventi sono troppi
	 */
	public static SviluppoSystemBet computeAllSystems(SystemBet systemBet, BonusInfo bonusInfo) {
		SviluppoSystemBet sviluppoSystemBet = null;
		int eventNumber = systemBet.getEventList().size();
		// Above 20 events the method returns null instead of a development, so callers must handle
		// null.
		if(eventNumber > MAX_EVENTS_NUMBER){
			//puo creare problemi avere un numero di multiple esageratamente elevato, meglio evitare di procedere con systemN
			sviluppoSystemBet = null;
		} else {
			ArrayList<SystemBet.System> systemList = new ArrayList<SystemBet.System>(eventNumber);
			SystemBet.System system;
			// Builds one system for each cardinality from 2 to N. For example, 4 events give
			// systems 2, 3 and 4. With fewer than 2 events the list stays empty and nothing is
			// developed.
			for(int i = 2; i <=eventNumber; i++){
				system = systemBet.getSystemCardinalityN(i);
				// Cardinalities the bet does not already have get stake 0. They are still
				// developed, so their multiples and gains are counted, but the stake check later
				// marks them with validityCode 1.
				if(system == null){
					system = new SystemBet.System();
					system.setStake(0L);
					system.setCardinality(i);
					systemList.add(system);
				}else{
					systemList.add(system);
				}
			}
			// This replaces the bet's own list. Systems it already had are kept as the same
			// objects with their stakes.
			systemBet.setSystemCardinalityNList(systemList);
			sviluppoSystemBet = computeSystem(systemBet, bonusInfo);
		}

		return sviluppoSystemBet;
	}
	
	/**
	 * Stampa tempo trascorso tra inizio calcolo sviluppo e fine calcolo
	 *
	 */
	protected static void printTimeElapsed() {
		if (debug) {
			System.out.println("\n----- Total time Elapsed: "+(after-before) + " ms");
		}
	}


	/**
	 * Setta informazioni sullo sviluppo del sistema, integrando i valori in input con quanto ottenuto dallo sviluppo
	 *
	 * @param systemBet
	 * @param sviluppoSystemBet
	 * @param bonusInfo
	 */
	public static void setSystemInfo(SystemBet systemBet, SviluppoSystemBet sviluppoSystemBet, BonusInfo bonusInfo) {
		for(SystemBet.System system : systemBet.getSystemCardinalityNList()){
			// The count is 0 when a cardinality has no development or its list of developments is
			// null.
			system.setMultiBetNumber(sviluppoSystemBet.getNumeroMultipleByCardinalita(system.getCardinality()));
		}
		systemBet.setBetType(sviluppoSystemBet.getSystemType());
		systemBet.setStake(sviluppoSystemBet.getTotalStake());
		systemBet.setGain(sviluppoSystemBet.getTotalGain());
		// Bonus flags depend on the bonus summed over all cardinalities, so one cardinality with a
		// bonus enables the flags for the whole bet.
		setBonusInfo(systemBet, bonusInfo, sviluppoSystemBet.getBonus() > 0);
	}


	/**
	 * Calcola lo sviluppo di ogni sistema arbitrario di una certa cardinalità (a partire dalla lista degli eventi di
	 * input attinta dal systemBet).  Integra lo sviluppo di ogni cardinalità all'interno dell'oggetto SviluppoSystemBet.
	 *
	 * @param systemBet          System di input
	 * @param sviluppoSystemBet  Il risultato dello sviluppo
	 * @param system             Sistema arbitrario della cardinalità corrente
	 * @param bonusInfo          Informazioni sul bonus
	 * @param auxStatus          Per la gestione del conteggio degli esiti usati nei vari sviluppi.
	 */
	protected static void computeSystemByCardinality(SystemBet systemBet, SviluppoSystemBet sviluppoSystemBet, SystemBet.System system, BonusInfo bonusInfo, AuxOutcomeStatus auxStatus) {
		// These are local timers, separate from the static before/after fields.
		Date before = new Date();
		if (debug)
			System.out.println("Computing System By Cardinality " + system.getCardinality());
		SviluppoSystemBet.SviluppoSingolaCardinalita sviluppoSingolaCardinalita = new SviluppoSystemBet.SviluppoSingolaCardinalita(system.getCardinality(),
			system.getStake(), systemBet.getEventList(), bonusInfo.getMinimumOdds(), bonusInfo.getMinimumEventsNumber(), bonusInfo.getPercentageBonus(), auxStatus);
		// Once any cardinality is integral the bet becomes type 2, and nothing sets it back to 1.
		if (sviluppoSingolaCardinalita.isIntegral()) {
			// 2 = sistema integrale
			sviluppoSystemBet.setSystemType(2);
		}
		Date after = new Date();
		long differenza = after.getTime() - before.getTime();
		sviluppoSystemBet.addSviluppoByCardinalita(sviluppoSingolaCardinalita);
		if(debug) {
			int numeroMultiple = sviluppoSystemBet.getNumeroMultipleByCardinalita(system.getCardinality());
			if (numeroMultiple > 0 && numeroMultiple <= SystemBetConstants.NUM_MAX_NULTIPLE && debug) {
				System.out.println("Card. " + system.getCardinality() + ", multiple calcolate: " + numeroMultiple + " in " + differenza + " ms");
			}
		}
	}

	/**
	 * Imposta il flag bonus su ogni esito del sistema
	 * @param systemBet SystemBet
	 * @param bonusInfo Informazioni sul bonus
	 * @param bonusPresente Se true imposta il valore a true per ogni systemOutcome con quota >= minimumOdds
	 */
	private static void setBonusInfo(SystemBet systemBet, BonusInfo bonusInfo, boolean bonusPresente) {
		int minimumOdds = bonusInfo.getMinimumOdds();
		for(SystemEvent systemEvent: systemBet.getEventList()){
			for(SystemBetGame game : systemEvent.getSystemBetGameList()) {
				for(SystemOutcome outcome : game.getOutcomesList()){
					// When there is no bonus, every outcome is set to false. Otherwise only
					// outcomes whose odds are at least minimumOdds are flagged.
					outcome.setBonus(bonusPresente && (outcome.getOutcomeOdds()>=minimumOdds));
				}
			}
		}
	}

	/**
	 * Settare a true per ricevere messaggi per scopi di debugging
	 *
	 * @param debug
	 */
	public static void setDebug(boolean debug) {
		GeneratoreSviluppi.debug = debug;
	}

	/**
	 * Struttura dati che contiene tutti gli sviluppi di un sistema arbitrario/semplice/integrale per cardinalità e altre grandezze
	 * riassuntive sugli stessi.
	 */
	public static class SviluppoSystemBet {
		private final Object sync = new Object();

		private HashMap<Integer, SviluppoSingolaCardinalita> sviluppiPerCardinalitaMap;
		private int systemType;
		private List<SystemOutcome> outcomeList;


		public SviluppoSystemBet() {
			this.sviluppiPerCardinalitaMap = new HashMap<Integer, SviluppoSingolaCardinalita>();
			// 1 = sistema semplice
			this.systemType = 1;
		}

		private void addSviluppoByCardinalita(SviluppoSingolaCardinalita sviluppoSingolaCardinalita) {
			synchronized (sync) {
				if (this.sviluppiPerCardinalitaMap == null) {
					this.sviluppiPerCardinalitaMap = new HashMap<Integer, SviluppoSingolaCardinalita>();
				}
				this.sviluppiPerCardinalitaMap.put(sviluppoSingolaCardinalita.getCardinality(), sviluppoSingolaCardinalita);

				// Only the first cardinality added fills outcomeList. Every cardinality collects
				// its outcomes from the same event list in the same order.
				if (this.outcomeList == null) {
					outcomeList = new ArrayList<SystemOutcome>();
					outcomeList.addAll(sviluppoSingolaCardinalita.getOutcomeList());
				}
			}
		}

		public int getTotalStake() {
			int totalStake = 0;
			synchronized (sync) {
				// Somma gli stake di tutti gli sviluppi per
				// tutte le cardinalita
				for (SviluppoSingolaCardinalita sviluppoSingolaCardinalita : this.sviluppiPerCardinalitaMap.values()) {
					totalStake += sviluppoSingolaCardinalita.getImportoTotale();
				}
			}
			return totalStake;
		}

		public List<SystemOutcome> getOutcomeList() {
			return outcomeList;
		}

		public void setSystemType(int systemType) {
			this.systemType = systemType;
		}

		@Override
		public String toString() {
			return "SviluppoSystemBet{" + "\n" +
					"totalStake=" + this.getTotalStake() + ", \n" +
					"gain=" + this.getTotalGain() +", \n" +
					"bonus=" + this.getBonus() +", \n" +
					"sviluppiPerCardinalitaMap=" + this.sviluppiPerCardinalitaMap +
					'}';
		}

		public int getSystemType() {
			return systemType;
		}

		public HashMap<Integer, SviluppoSingolaCardinalita> getSviluppiPerCardinalitaMap() {
			return sviluppiPerCardinalitaMap;
		}

		public int getNumeroMultipleByCardinalita(int cardinalita) {
			int result = 0;
			synchronized (sync) {
				if (this.sviluppiPerCardinalitaMap != null) {
					for (SviluppoSingolaCardinalita sviluppoSingolaCardinalita : this.sviluppiPerCardinalitaMap.values()) {
						// A development whose grid was null has a null list, so its count here is
						// 0. After clearOnError the list is empty and numeroSviluppi is 0.
						if (sviluppoSingolaCardinalita.getCardinality() == cardinalita && sviluppoSingolaCardinalita.getSingoloCombinazioneList() != null) {
							result = sviluppoSingolaCardinalita.getNumeroSviluppi();
							break;
						}
					}
				}
			}
			return result;
		}

		public long getTotalGain() {
			long maxGain = 0;
			// This is the sum over cardinalities of the wins of every multiple. For example,
			// cardinality 2 multiples paying 300 and 500 plus one cardinality 3 multiple paying
			// 1200 give 2000.
			for(Integer cardinalitaId: this.sviluppiPerCardinalitaMap.keySet()){
				maxGain += this.sviluppiPerCardinalitaMap.get(cardinalitaId).getMaxGain();
			}
			return maxGain;
		}

		public long getBonus() {
			long totalBonus = 0;
			for(Integer cardinalitaId: this.sviluppiPerCardinalitaMap.keySet()){
				totalBonus += this.sviluppiPerCardinalitaMap.get(cardinalitaId).getBonus();
			}
			return totalBonus;
		}

		/**
		 * Holds the development of one cardinality, all computed in the constructor. The
		 * validityCode values set here are: 0 valid, 1 stake below 25, 2 cardinality above the
		 * number of events or fewer than the fixed events, 3 or 4 win limit exceeded, 5 no grid or
		 * too many multiples.
		 */
		public static class SviluppoSingolaCardinalita {

			/*
			 * Codice di validità dei dati connessi con lo sviluppo per una certa cardinalità (0 = valido)
			 */
			private int validityCode = SystemBetConstants.ESITO_SVILUPPO_OK;

			/*
			 * Cardinalità del sistema
			 */
			private int cardinality;

			/*
			 * Eventi fissi
			 */
			private int fixedEventsNumber = 0;

			/*
			 * Esiti totali
			 */
			private int outcomesNumber = 0;


			private ArrayList<SystemOutcome> outcomeList  = new ArrayList<SystemOutcome>();
			/*
			 * Importo puntata
			 */
			private long stake;

			/*
			 * IMporto totale di tutti gli sviluppi
			 */
			private long importoTotale;

			/*
			 * Vincita minima fra tutti gli sviluppi
			 */
			private long minWinAmount;

			/*
			 * Vincita massima fra tutti gli sviluppi
			 */
			private long maxWinAmount;

			/*
			 * Vincita massima, ovvero somma di tutte le vincite fra tutti i singoli sviluppi
			 */
			private long maxTotalWinAmount;

			/*
			 * Integrale se true altrimenti semplice
			 */
			private boolean isIntegral = false;

			/*
			 * Numero totale sviluppi
			 */
			private int numeroSviluppi;

			/*
			 * Lista di tutti i singoli sviluppi della cardinalità
			 */
			private ArrayList<SingoloSviluppo> singoloCombinazioneList;


			/**
			 * Costruttore.
			 *
			 * @param cardinality                        Cardinalità del sistema
			 * @param stake                              Importo della puntata del sistema
			 * @param systemEventList                    Lista di eventi fissi e/o dinamici del sistema
			 * @param quotaMinimaPerBonusCent
			 * @param numeroMinimoAvvenimentiPerBonus
			 * @param percentualeBonusCent
			 * @param auxStatus
			 */
			public SviluppoSingolaCardinalita(int cardinality, long stake, List<SystemEvent> systemEventList, long quotaMinimaPerBonusCent, int numeroMinimoAvvenimentiPerBonus, int percentualeBonusCent, AuxOutcomeStatus auxStatus) {
				// Separa gli eventi fissi da quelli dinamici
				ArrayList<SystemEvent> fixedEventList = new ArrayList<SystemEvent>();
				ArrayList<SystemEvent> dynamicEventList = new ArrayList<SystemEvent>();

				SystemEvent systemEvent;
				int outcomeNumberPerGame;

				for (Iterator<SystemEvent> items = systemEventList.iterator(); items.hasNext(); ) {
					systemEvent = items.next();
					if (systemEvent.isFixed()) { // Evento fisso trovato
						this.fixedEventsNumber++;
						fixedEventList.add(systemEvent);
					} else { // Evento dinamico
						dynamicEventList.add(systemEvent);
					}
					// An event with more than one game makes the system integral, just as a game
					// with more than one outcome does.
					if (systemEvent.getSystemBetGameList().size() > 1) {
						this.isIntegral = true;
					}
					for (SystemBetGame game : systemEvent.getSystemBetGameList()) {
						outcomeNumberPerGame = game.getOutcomesList().size();
						this.outcomesNumber += outcomeNumberPerGame;
						// Trovata una scommessa con almeno 2 esiti => sistema integrale
						if (outcomeNumberPerGame > 1) {
							this.isIntegral = true;
						}
						for (SystemOutcome outcome : game.getOutcomesList()) {
							this.outcomeList.add(outcome);
						}
					}
				}// fine for

				this.stake = stake;
				this.cardinality = cardinality;

				// Errore
				if (cardinality > systemEventList.size() || fixedEventsNumber > cardinality) {
					this.validityCode = SystemBetConstants.ESITO_SVILUPPO_ERRORE_NUMERO_SCOMMESSE_INSUFFICIENTE;
				}

				if (this.validityCode == SystemBetConstants.ESITO_SVILUPPO_OK) {
					// Trova i sottoinsiemi degli eventi dinamici che formeranno
					// una combinazione insieme a tutti i fissi
					int dynamicEventsCount = dynamicEventList.size();
					// For example, 5 events with 2 fixed at cardinality 3 means 1 of the 3 dynamic
					// events is picked for each row.
					int dynamicEventsToPick = cardinality - fixedEventsNumber;
					boolean[][] eventGrid = CombinationGenerator.getGrids(dynamicEventsCount, dynamicEventsToPick);
					buildSviluppoSistema(cardinality, stake, fixedEventList, dynamicEventList,
							eventGrid, quotaMinimaPerBonusCent, numeroMinimoAvvenimentiPerBonus, percentualeBonusCent, auxStatus);

					// importo troppo basso
					if(stake < SystemBetConstants.MIN_IMPORTO_AAMS_PER_SINGOLO_SVILUPPO){
						this.validityCode = SystemBetConstants.ESITO_SVILUPPO_ERRORE_IMPORTO_SINGOLO_SVILUPPO;
					}
				}
			}

			/*
			 * Calcola lo sviluppo del sistema con la cardinalità corrente. I risultati sono inseriti dentro l'oggetto corrente di tipo SviluppoSingolaCardinalita
			 *
			 * @param cardinalita Cardinalità del sistema
			 * @param importo     Importo puntata
			 * @param eventGrid   Griglia in cui ogni riga contiene un insieme possibile di eventi dinamici che andranno a formare una combinazione
			 */
			private void buildSviluppoSistema(int cardinalita, long importo, ArrayList<SystemEvent> fixedEventList, ArrayList<SystemEvent> dynamicEventList,
											  boolean[][] eventGrid, long quotaMinimaPerBonusCent, int numeroMinimoAvvenimentiPerBonus, int percentualeBonusCent, AuxOutcomeStatus auxStatus) {
				// With a null grid, singoloCombinazioneList stays null and numeroSviluppi stays 0.
				if (eventGrid == null) {
					this.validityCode = SystemBetConstants.ESITO_SVILUPPO_ERRORE_MASSIMO_NUMERO_MULTIPLE_SUPERATO;
				} else {
					numeroSviluppi = 0;
					singoloCombinazioneList = new ArrayList<SingoloSviluppo>(numeroSviluppi);
					SingoloSviluppo singoloSviluppoVO;
					long vincitaSingoloSviluppo ;
					// If no multiple is valid, minWinAmount ends up as Long.MAX_VALUE, unless
					// clearOnError resets it.
					long vincitaMinima = Long.MAX_VALUE;
					long vincitaMassima = 0;
					for (boolean[] rowEvent : eventGrid) {
						/*
						 Inserisci tutti gli eventi dinamici
						 */
						HashMap<Integer, List<SystemOutcome>> levelsMap = getLevelsMap(fixedEventList, rowEvent, dynamicEventList);

						List<Combinazione> combinazioneList = CombinationGenerator.ampliaCombinazioni(levelsMap);
						// A null result means the combination expansion was refused. The method
						// clears what was developed and stops with code 5.
						if(combinazioneList == null){
							//sistema troppo complesso, superato il numero mass di Combinazioni
							setValidityCode(SystemBetConstants.ESITO_SVILUPPO_ERRORE_MASSIMO_NUMERO_MULTIPLE_SUPERATO);
							clearOnError();
							if(debug){
								System.out.println("ESITO_SVILUPPO_ERRORE_MASSIMO_NUMERO_MULTIPLE_SUPERATO");
							}
							return;
						}

						for (Combinazione combinazione : combinazioneList) {
							singoloSviluppoVO = new SingoloSviluppo(combinazione, importo, cardinalita, outcomeList,
									quotaMinimaPerBonusCent, numeroMinimoAvvenimentiPerBonus, percentualeBonusCent, auxStatus);
							// Considera solo gli sviluppi validi
							if (singoloSviluppoVO.getStatoSviluppo().intValue() == SingoloSviluppo.SVILUPPO_GIOCABILE) {
								vincitaSingoloSviluppo = singoloSviluppoVO.getImportoVincita();

								// Vincita massima ammessa superata
								if (vincitaSingoloSviluppo > SystemBetConstants.MAX_IMPORTO_VINCITA_AAMS_PER_SINGOLO_SVILUPPO) {
									this.validityCode = SystemBetConstants.ESITO_SVILUPPO_ERRORE_IMPORTO_VINCITA_SINGOLO_SVILUPPO;
									break;
								}

								this.maxWinAmount = vincitaSingoloSviluppo;

								// Vincita oltre il limite massimo
								if (this.maxTotalWinAmount + vincitaSingoloSviluppo > SystemBetConstants.MAX_IMPORTO_VINCITA_AAMS_PER_GIOCATA_SISTEMISTICA) {
									this.validityCode = SystemBetConstants.ESITO_SVILUPPO_ERRORE_IMPORTO_VINCITA_SISTEMA;
									break;
								}
								// Each valid multiple adds one full stake. For example, a stake of
								// 100 over 10 multiples gives importoTotale 1000.
								this.importoTotale += importo;
								this.singoloCombinazioneList.add(singoloSviluppoVO);
								if (vincitaSingoloSviluppo < vincitaMinima)
									vincitaMinima = vincitaSingoloSviluppo;
								if (vincitaSingoloSviluppo > vincitaMassima)
									vincitaMassima = vincitaSingoloSviluppo;

								this.maxTotalWinAmount += vincitaSingoloSviluppo;
								this.bonus += singoloSviluppoVO.getImportoBonus();
								numeroSviluppi++;

								//verifico se ho superato il numero multiple ammesso
								if(numeroSviluppi > SystemBetConstants.NUM_MAX_NULTIPLE){
									//sistema troppo complesso, superato il numero multiple ammesso
									setValidityCode(SystemBetConstants.ESITO_SVILUPPO_ERRORE_MASSIMO_NUMERO_MULTIPLE_SUPERATO);
									clearOnError();
									if(debug){
										System.out.println("ESITO_SVILUPPO_ERRORE_MASSIMO_NUMERO_MULTIPLE_SUPERATO");
									}
									return;
								}
							}
						} // Fine ciclo singolo sviluppo
					} // Fine ciclo per ogni riga della griglia degli eventi dinamici
					this.minWinAmount = vincitaMinima;
					this.maxWinAmount = vincitaMassima;
					// Any code set inside the loops (3 or 4) is caught here. The stake total, the
					// min/max wins, the win and bonus totals and the list of multiples are reset.
					if (!isValido()) { // Risultato invalido dopo aver aggiunto tutti gli sviluppi. Azzera gli sviluppi
						clearOnError();
					}
				} // Fine else
			}

			/*
			 * Restituisce una mappa dove ogni elemento è un livello a partire da 0. I sotto-elementi sono i possibili esiti di ogni livello
			 *
			 * @param fixedEventList
			 * @param rowEvent
			 * @param dynamicEventList
			 * @return
			 */
			private HashMap<Integer, List<SystemOutcome>> getLevelsMap(ArrayList<SystemEvent> fixedEventList, boolean[] rowEvent,
																	   ArrayList<SystemEvent> dynamicEventList) {
				// Fixed events take levels 0 to f-1, then the selected dynamic events follow in
				// list order. For example, 2 fixed events and row [false,true,true] give levels 0
				// and 1 for the fixed events and levels 2 and 3 for the second and third dynamic
				// events.
				HashMap<Integer, List<SystemOutcome>> map = new HashMap<Integer, List<SystemOutcome>>();
				int level = 0;
				// Gli elementi fissi
				for (SystemEvent systemEvent : fixedEventList) {
					map.put(level++, getAllOutcomesByEvent(systemEvent));
				}
				int currentEvent = 0;
				// Gli elementi del sottoinsieme degli eventi dinamici
				for (SystemEvent systemEvent : dynamicEventList) {
					// rowEvent needs at least one entry per dynamic event, or the array index goes
					// out of bounds.
					boolean eventDaConsiderare = rowEvent[currentEvent++];
					// false = evento NON da considerare
					if (eventDaConsiderare) {
						map.put(level++, getAllOutcomesByEvent(systemEvent));
					}
				}
				return map;
			}

			private List<SystemOutcome> getAllOutcomesByEvent(SystemEvent systemEvent) {
				List<SystemOutcome> systemOutcomeList = new ArrayList<SystemOutcome>();
				// The outcomes of every game of the event are pooled into a single level.
				for (SystemBetGame game : systemEvent.getSystemBetGameList()) {
					for (SystemOutcome outcome : game.getOutcomesList()) {
						systemOutcomeList.add(outcome);
					}
				}
				return systemOutcomeList;
			}

			public long getImportoTotale() {
				return importoTotale;
			}

			// Azzera sviluppi
			private void clearOnError() {
				importoTotale = 0;
				minWinAmount = 0;
				maxWinAmount = 0;
				singoloCombinazioneList = new ArrayList<SingoloSviluppo>(0);
				numeroSviluppi = 0;
				maxTotalWinAmount = 0;
				bonus = 0;
			}

			/**
			 * @return SE lo sviluppo è valido
			 */
			public boolean isValido() {
				return this.validityCode == SystemBetConstants.ESITO_SVILUPPO_OK;
			}

			public int getValidityCode() {
				return validityCode;
			}

			public void setValidityCode(int validityCode) {
				this.validityCode = validityCode;
			}

			public int getCardinality() {
				return cardinality;
			}

			public void setCardinality(int cardinality) {
				this.cardinality = cardinality;
			}

			public long getStake() {
				return stake;
			}

			public void setStake(long stake) {
				this.stake = stake;
			}

			public long getMinWinAmount() {
				return minWinAmount;
			}

			public void setMinWinAmount(long minWinAmount) {
				this.minWinAmount = minWinAmount;
			}

			public long getMaxWinAmount() {
				return maxWinAmount;
			}

			public void setMaxWinAmount(long maxWinAmount) {
				this.maxWinAmount = maxWinAmount;
			}

			public boolean isIntegral() {
				return isIntegral;
			}

			public void setIntegral(boolean integral) {
				isIntegral = integral;
			}

			public ArrayList<SingoloSviluppo> getSingoloCombinazioneList() {
				return singoloCombinazioneList;
			}

			public void setSingoloCombinazioneList(ArrayList<SingoloSviluppo> singoloCombinazioneList) {
				this.singoloCombinazioneList = singoloCombinazioneList;
			}

			@Override
			public String toString() {
				return toString(TO_STRING_NORMAL);
			}


			/**
			 * Mode 0 includes the full list, mode 1 omits it, and any other value prints only the
			 * developments with stato 1.
			 */
			public String toString(int toStringMode) {
				String singoloSviluppoListString = "";
				if (toStringMode == TO_STRING_NORMAL) {
					singoloSviluppoListString = ", singoloCombinazioneList=" + singoloCombinazioneList;
				} else if (toStringMode == TO_STRING_LIGHT) {
					singoloSviluppoListString = "";
				} else {
					for (SingoloSviluppo singoloSviluppo : singoloCombinazioneList) {
						if (singoloSviluppo.getStatoSviluppo().intValue() == SingoloSviluppo.SVILUPPO_GIOCABILE) {
							singoloSviluppoListString = singoloSviluppoListString + singoloSviluppo.toString();
						}
					}
				}
				return "\nSviluppoSingolaCardinalita\n{" +
						"validityCode=" + validityCode +
						", cardinality=" + cardinality +
						", fixedEventsNumber=" + fixedEventsNumber +
						", outcomesNumber=" + outcomesNumber +
						", stake=" + stake +
						", importoTotale=" + importoTotale +
						", minWinAmount=" + minWinAmount +
						", maxWinAmount=" + maxWinAmount +
						", maxTotalWinAmount=" + maxTotalWinAmount +
						", isIntegral=" + isIntegral +
						", numeroSviluppi=" + numeroSviluppi +
						singoloSviluppoListString +
						'}';
			}

			public int getNumeroSviluppi() {
				return numeroSviluppi;
			}

			public ArrayList<SystemOutcome> getOutcomeList() {
				return outcomeList;
			}


			/*
			 * Disattiva catene di riferimenti circolari tra evento e singole sottopuntate
			 */
			public void avoidCircularReference() {

				// A set is used so each event is detached once, even when several outcomes point
				// to it.
				Set<SystemEvent> eventList = new HashSet<SystemEvent>();
				for (SystemOutcome outcome : this.getOutcomeList()) {
					// Outcomes already detached are skipped. After this runs, every outcome of the
					// collected events has a null game, so a second call finds no events.
					if(outcome.getSystemBetGame() !=null && outcome.getSystemBetGame().getSystemEvent() !=null){
						eventList.add(outcome.getSystemBetGame().getSystemEvent());
					}
				}

				for (SystemEvent event : eventList) {
					for(SystemBetGame game: event.getSystemBetGameList()){
						game.setSystemEvent(null);
						for(SystemOutcome outcome : game.getOutcomesList()){
							outcome.setSystemBetGame(null);
						}
					}
				}


			}

			public long getMaxGain() {
				return maxTotalWinAmount;
			}

			private long bonus;
			public long getBonus() {
				return bonus;
			}
		}
	}
}

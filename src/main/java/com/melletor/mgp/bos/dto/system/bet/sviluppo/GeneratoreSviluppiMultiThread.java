package com.melletor.mgp.bos.dto.system.bet.sviluppo;

import com.melletor.mgp.bos.dto.system.bet.SystemBet;
import com.melletor.mgp.dto.BonusInfo;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Classe singleton multi-threading per il calcolo degli sviluppi e degli sviluppi di bonus.
 * 
 */
@Deprecated
public class GeneratoreSviluppiMultiThread extends GeneratoreSviluppi implements PropertyChangeListener {
	/**
	 * Evento lanciato al completamento del calcolo dello sviluppo.
	 */
	protected static final String END_SVILUPPO_EVENT = "fine sviluppo";
	/** Numero dei core. */
	private static int NUMBER_OF_CORES = Runtime.getRuntime().availableProcessors();
	/** Istanza statica della classe (pattern singleton). */
	private static GeneratoreSviluppiMultiThread instance = new GeneratoreSviluppiMultiThread();
	/** Semaforo per gli accessi multi-thread. */
	private static final Object sync = new Object();
	/** Lista delle classi da notificare con l'evento di termine sviluppo. */
	private List<PropertyChangeListener> listenerList = new ArrayList<PropertyChangeListener>();
	/** Oggetto contenete le informazioni sui bonus dipendenti dall'avvenimento. */
	private static BonusInfo bonusInfo;
	/** Numero di sistemi da calcolare. */
	private static int numeroSistemi;
	/** Mappa cinetenete gli oggetti ThreadSviluppo da eseguire indicizzati per cardinalita' (per tracciare il loro stato di esecuzione). */
	private static ConcurrentHashMap<Integer, ThreadSviluppo> sviluppiMap;
	/** Oggetto rappresentante gli sviluppi del series. */
	private static SviluppoSystemBet sviluppoSystemBet;
	/** Oggetto rappresentante il sistema da sviluppare. */
	private static SystemBet systemBet;

	/**
	 * Aggiunge un listener per la notifica del termine del calcolo degli sviluppi.
	 * 
	 * @param propertyChangeListener la classe da aggiungere alla lista dei listeners.
	 */
	public void addPropertyChangeListener(PropertyChangeListener propertyChangeListener) {
		// Listeners are kept in registration order. Duplicates are allowed and are then notified
		// once per registration.
		listenerList.add(propertyChangeListener);
	}

	/**
	 * Invia la notifica con l'evento di termine calcolo degli sviluppi a tutte le classi registrate come listeners.
	 * 
	 * @param source l'oggetto che lancia l'evento.
	 * @param propertyName la label dell'evento.
	 * @param oldValue il vecchio valore.
	 * @param newValue il nuovo valore.
	 */
	protected void notifyPropertyChangeEvent(Object source,
			String propertyName, Object oldValue, Object newValue) {
		// One event object is shared by all listeners. They are called in turn on the current
		// thread, and a listener that throws stops the ones after it.
		PropertyChangeEvent event = new PropertyChangeEvent(source,
				propertyName, oldValue, newValue);
		for (PropertyChangeListener listener : listenerList) {
			listener.propertyChange(event);
		}
	}

	/**
	 * Classe che esegue il calcolo dei sviluppi di una singola cardinalita'.
	 * Il calcolo viene svolto in modalita' asincrona (multi-thread).
	 */
	static class ThreadSviluppo implements Runnable {
		/** Label che identifica il PropertyChangeObject che segnale la fine del calcolo dei sviluppi. */
		public final static String END_TASK = "ThreadSviluppo";
		/** Oggetto contenete le informazioni sui bonus dipendenti dall'avvenimento. */
		private BonusInfo bonusInfo;
		/** Lista delle classi da notificare con l'evento di termine sviluppo. */
		private List<PropertyChangeListener> listenerList = new ArrayList<PropertyChangeListener>();
		/** Oggetto rappresentante il sistema da sviluppare. */
		private final SystemBet systemBet;
		/** Oggetto rappresentante gli sviluppi del series. */
		private final SviluppoSystemBet sviluppoSystemBet;
		/** Oggetto rappresentante il series dal quale ricavare la cardinalita' da calcolare. */
		private final SystemBet.System system;

		/**
		 * Ritorna la cardinalita' del sistema da calcolare.
		 * 
		 * @return la cardinalita'.
		 */
		public int getCardinality() {
			return system.getCardinality();
		}

		/**
		 * Costruttore dell'oggetto.
		 * 
		 * @param systemBet Oggetto rappresentante il sistema da sviluppare.
		 * @param sviluppoSystemBet Oggetto rappresentante gli sviluppi del series.
		 * @param system Oggetto rappresentante il series dal quale ricavare la cardinalita' da calcolare.
		 */
		ThreadSviluppo(SystemBet systemBet,
				SviluppoSystemBet sviluppoSystemBet, SystemBet.System system) {
			this.systemBet = systemBet;
			this.sviluppoSystemBet = sviluppoSystemBet;
			this.system = system;
			this.bonusInfo = GeneratoreSviluppiMultiThread.bonusInfo;
		}

		/**
		 * Aggiunge un listener per la notifica del termine del calcolo degli sviluppi.
		 * 
		 * @param propertyChangeListener la classe da aggiungere alla lista dei listeners.
		 */
		public void addPropertyChangeListener(PropertyChangeListener propertyChangeListener) {
			listenerList.add(propertyChangeListener);
		}

		/**
		 * Invia la notifica con l'evento di termine calcolo degli sviluppi a tutte le classi registrate come listeners.
		 * 
		 * @param source l'oggetto che lancia l'evento.
		 * @param propertyName la label dell'evento.
		 * @param oldValue il vecchio valore.
		 * @param newValue il nuovo valore.
		 */
		protected void notifyPropertyChangeEvent(Object source,
				String propertyName, Object oldValue, Object newValue) {
			PropertyChangeEvent event = new PropertyChangeEvent(source,
					propertyName, oldValue, newValue);
			for (PropertyChangeListener listener : listenerList) {
				listener.propertyChange(event);
			}
		}

		/**
		 * Metodo che avvia l'esecuzione del calcolo.
		 * Al termine notifica la fine dello calcolo.
		 */
		public void run() {
			// This runs on the worker thread. The notification below also runs there, so the
			// generator's propertyChange executes on worker threads, not on the caller's.
			GeneratoreSviluppi.computeSystemByCardinality(systemBet, sviluppoSystemBet, system, bonusInfo, new AuxOutcomeStatus(systemBet));
			if (debug)
				System.out.println(END_TASK + " ended cardinality " + system.getCardinality());
			// The finished cardinality travels as the new value. Listeners are called directly, so
			// the event is delivered whatever the old and new values are.
			notifyPropertyChangeEvent(this, END_TASK, "", system.getCardinality());
		}
	}

	/**
	 * Metodo che esegue il calcolo dei sviluppi, calcolandone il numero di
	 * sviluppi possibili, la combinazione di sviluppi e il totale delle quote
	 * gicabili. Calcolo multi thread.
	 * 
	 * @param systemBetToCompute
	 *            Oggetto contentene i dettagli del sistema con gli eventi
	 *            scommessi
	 */
	private static void computeSystemMT(SystemBet systemBetToCompute) {
		// All state is static, so only one development can be in progress at a time. A second call
		// replaces the map and the result object used by tasks already started.
		before = System.currentTimeMillis();
		sviluppoSystemBet = new SviluppoSystemBet();
		sviluppiMap = new ConcurrentHashMap<Integer, ThreadSviluppo>();
		systemBet = systemBetToCompute;
		// There is one task per cardinality, keyed by cardinality. If two systems share a
		// cardinality, the later task replaces the earlier one in the map, yet numeroSistemi
		// counts both.
		for (SystemBet.System system : systemBet.getSystemCardinalityNList()) {
			ThreadSviluppo threadSviluppo = new ThreadSviluppo(systemBet,
					sviluppoSystemBet, system);
			// Each task reports to the singleton, whose propertyChange starts the next queued task
			// and merges results at the end.
			threadSviluppo.addPropertyChangeListener(instance);
			sviluppiMap.put(system.getCardinality(), threadSviluppo);
			numeroSistemi++;
		}
		if (debug)
			System.out.println("Number of core: " + NUMBER_OF_CORES);
		// At most NUMBER_OF_CORES tasks start here, and each completion starts one more. With 4
		// cores and 6 cardinalities, 4 start now and 2 start as the first two finish. With an
		// empty list nothing starts and END_SVILUPPO_EVENT is never sent.
		for (int i = 0; i < NUMBER_OF_CORES; ++i) {
			startThreadSviluppo();
			synchronized (sync) {
				if (sviluppiMap.isEmpty()) {
					break;
				}
			}
		}
	}

	/**
	 * Metodo chiamato al termine dell'esecuzione di un singolo ThreadSviluppo.
	 * Conta i ThreadSviluppiche hanno terminato l'esecuzione. Qunado tutti i
	 * ThreadSviluppo hanno terminato l'esecuzione il metodo somma i risultati
	 * dei singoli calcoli. Se rimangono ancora ThreadSviluppo da calcolare li
	 * restituisce alla classe per l'esecuzione del calcolo.
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		if (evt.getPropertyName().equals(ThreadSviluppo.END_TASK)) {
			synchronized (sync) {
				--numeroSistemi;
				// While tasks are still queued, a finished task hands its slot to the next one.
				// Results are merged only once the queue is empty and the counter is back to zero.
				if (!sviluppiMap.isEmpty()) {
					startThreadSviluppo();
				} else if (numeroSistemi == 0) {
					setSystemInfo(systemBet, sviluppoSystemBet, bonusInfo);
					after = System.currentTimeMillis();
					printTimeElapsed();
					// The source is an empty string, not this instance.
					notifyPropertyChangeEvent("", END_SVILUPPO_EVENT, "",
							sviluppoSystemBet);
				}
			}
		}
	}

	/**
	 * Metodo che avvia l'esecuzione di un ThreadSviluppo per la cardinalita'
	 * corrente.
	 */
	private static void startThreadSviluppo() {
		// The task taken is the first in the ConcurrentHashMap's iteration order, so cardinalities
		// do not start in ascending order. It is removed under the lock before starting, so no
		// other caller picks the same task.
		synchronized (sync) {
			if (!sviluppiMap.isEmpty()) {
				ThreadSviluppo threadSviluppo = (ThreadSviluppo) sviluppiMap
						.values().toArray()[0];
				sviluppiMap.remove(threadSviluppo.getCardinality());
				if (debug)
					System.out.println("ThreadSviluppo started cardinality "
							+ threadSviluppo.getCardinality());
				// Every task gets a new thread. No pool is reused.
				Thread thread = new Thread(threadSviluppo);
				thread.start();
			}
		}
	}
}

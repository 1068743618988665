/*
 * Holds a single process-wide Configuration built from a ConfigurationFactory definition path,
 * together with the exception from a failed build. initializeFactory builds only while no
 * configuration is stored, and getConfig hands it out. resetFactory clears both static fields, so
 * the next initializeFactory call builds again, possibly from another path.
 */
package com.melletor.nef.configuration;

import org.apache.commons.configuration.Configuration;
import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.ConfigurationFactory;
import org.apache.log4j.Logger;

/**
 * Questa classe fornisce l'accesso allo strumento di configurazione nel caso di
 * un contesto web.
 */
public class ConfigurationWebWrapper {

	private static Configuration configuration;
	private static final Logger logWriter = Logger.getLogger(ConfigurationWebWrapper.class);
	/**
	 * Set only by a failed initializeFactory and cleared only by resetFactory; getConfig checks it
	 * before looking at the configuration.
	 */
	private static ConfigurationException initializationException = null;

	/**
	 * Rimuove la configurazione inizializzata e l'eventuale errore di inizializzazione.
	 */
	public static void resetFactory() {

		if (logWriter.isDebugEnabled()) {
			logWriter.debug("Rimuovo la configurazione inizializzata");
		}

		configuration = null;
		initializationException = null;
	}

	/**
	 * Initializza il factory di Jakarta Configuration.
	 * 
	 * @throws ConfigurationException
	 */
	public static void initializeFactory(String factoryPath) throws ConfigurationException {

		// Any stored configuration makes this call a no-op, even when factoryPath differs from the
		// path it was built from.
		if (configuration != null) {
			logWriter.debug("Factory inizializzata, skipping");
		} else {
			try {
				if (logWriter.isDebugEnabled()) {
					logWriter.debug("Inizializzazione del factory tramite il path:" + factoryPath);
				}
				ConfigurationFactory factory = new ConfigurationFactory(factoryPath);
				configuration = factory.getConfiguration();
			} catch (ConfigurationException ex) {
				initializationException = ex;
				logWriter.fatal("Errore nell'inizializzare la configurazione con il path factory "
						+ factoryPath, ex);
				throw ex;
			}
		}
	}

	public static Configuration getConfig() throws ConfigurationException {

		if (initializationException != null) {
			throw initializationException;
		}

		if (configuration == null) {
			throw new ConfigurationException("Configurazione non inizializzata!");
		} else {
			return configuration;
		}
	}
}

/*
 * Keeps one Configuration per factory path, plus the exception from each path's failed build, in
 * two static maps keyed by the path string. initializeFactory parses the path as a URL, then
 * builds and caches a configuration only when none is cached for that path. getConfig rethrows the
 * path's stored failure; otherwise it returns the cached configuration, or throws if the path was
 * never initialized. resetFactory drops both entries for one path so it can be built again.
 */
package com.melletor.nef.configuration;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Hashtable;
import java.util.Map;

import org.apache.commons.configuration.Configuration;
import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.ConfigurationFactory;
import org.apache.log4j.Logger;

/**
 * Questa classe fornisce l'accesso allo strumento di configurazione.
 */
public class ConfigurationWrapper {

	private static final Logger logWriter = Logger.getLogger(ConfigurationWrapper.class);
	/**
	 * Hashtable rejects null keys, so a null factoryPath makes each method here throw
	 * NullPointerException.
	 */
	private static Map<String, Configuration> configurationMap = new Hashtable<String, Configuration>();
	private static Map<String, ConfigurationException> initializationExceptionMap = new Hashtable<String, ConfigurationException>();

	/**
	 * Rimuove la configurazione e l'eventuale errore di inizializzazione della factory indicata.
	 */
	public static void resetFactory(String factoryPath) {

		if (logWriter.isDebugEnabled()) {
			logWriter.debug("Rimuovo la configurazione della factory " + factoryPath);
		}

		configurationMap.remove(factoryPath);
		initializationExceptionMap.remove(factoryPath);
	}

	/**
	 * Initializza il factory di Jakarta Configuration.
	 * 
	 * @throws ConfigurationException
	 */
	public static void initializeFactory(String factoryPath) throws ConfigurationException {
		Configuration conf = configurationMap.get(factoryPath);

		if (conf != null) {
			logWriter.debug("Factory inizializzata, skipping");
		} else {
			try {
				if (logWriter.isDebugEnabled()) {
					logWriter.debug("Inizializzazione del factory tramite il path:" + factoryPath);
				}

				// factoryPath must be an absolute URL with a protocol; a bare relative path such
				// as "config/factory.xml" ends up in the MalformedURLException branch below.
				URL configURL = new URL(factoryPath);
				ConfigurationFactory factory = new ConfigurationFactory();
				factory.setConfigurationURL(configURL);
				conf = factory.getConfiguration();
			} catch (MalformedURLException ex) {
				logWriter.fatal("Impossibile inizializzare la configurazione con il path factory "
						+ factoryPath, ex);
				// Wrapped so callers only ever see ConfigurationException, and so getConfig can
				// rethrow it like a factory failure.
				ConfigurationException confEx = new ConfigurationException(
						"Impossibile inizializzare la configurazione con il path factory "
								+ factoryPath, ex);
				initializationExceptionMap.put(factoryPath, confEx);
				throw confEx;
			} catch (ConfigurationException ex) {
				initializationExceptionMap.put(factoryPath, ex);
				logWriter.fatal("Errore nell'inizializzare la configurazione con il path factory "
						+ factoryPath, ex);
				throw ex;
			}

			// Reached only after a successful build; a failure leaves no cached configuration, so
			// a later call for the same path tries again.
			configurationMap.put(factoryPath, conf);
		}
	}

	public static Configuration getConfig(String factoryPath) throws ConfigurationException {
		ConfigurationException initException = initializationExceptionMap.get(factoryPath);

		if (initException != null) {
			throw initException;
		}

		Configuration configuration = configurationMap.get(factoryPath);

		if (configuration == null) {
			throw new ConfigurationException(
					"Configurazione non inizializzata per il path factory " + factoryPath);
		}

		return configuration;
	}
}

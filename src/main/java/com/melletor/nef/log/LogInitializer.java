package com.melletor.nef.log;

import java.io.File;
import java.io.IOException;
import java.net.URL;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

/**
 * Classe che inizializza tutto il il sistema di log dell'applicazione a partire da un file di properties.
 *      
 */
public class LogInitializer {
	/**
	 * Flag indicante il corretto sistema di log verso il logger dei messaggi.
	 */
	private static boolean isInitialized = false;
	
	/**
	 * Logger dei messaggi.
	 */
	private static Logger logWriter = Logger.getLogger(LogInitializer.class);
	
	/**
	 * Configura log4j partendo da un file di properties  il cui percorso viene passato come parametro.
	 *
	 * @param logFile il percorso dei file di properties.
	 */
	public synchronized static void configure(String logFile) {
		// All three configure methods lock on the class and share one flag. Only the first
		// successful call takes effect (a missing, unreadable or folder path is not one); later
		// calls are ignored.
		if (!isInitialized()) {
			PropertyConfigurator.configure(logFile);
			isInitialized = logFile != null && new File(logFile).isFile() && new File(logFile).canRead();
			
			// This line is logged after configuration, so it goes through the newly configured
			// appenders.
			logWriter.info("Log4J framework inizializzato con il file " + logFile);
		}
	}
	
	/**
	 * Configura log4j partendo da un file di properties passae come {@code URL}.
	 * 
	 * @param logURL l'{@code URL} per il repository delle classi da associare al loader.
	 */
	public synchronized static void configure(URL logURL) {
		if (!isInitialized()) {
			PropertyConfigurator.configure(logURL);
			try {
				if (logURL != null) {
					logURL.openStream().close();
					isInitialized = true;
				}
			} catch (IOException e) {
				// log4j has already reported the missing or unreadable URL
			}
			
			logWriter.info("Log4J framework inizializzato con l'URL " + logURL);
		}
	}

	/**
	 * Configura log4j con le impostazioni di default se non e' stato gia' inizializzato in precedenza.
	 */
	public synchronized static void basicConfigure() {
		if (!isInitialized()) {
			BasicConfigurator.configure();
			
			logWriter.info("Log4J framework inizializzato con le impostazioni di default");
			// The flag is set while the class lock is held, so setting it after the log call makes
			// no difference.
			isInitialized = true;
		}
	}
	
	/**
	 * Controlla che Log4J sia stato inizializzato con un file di configurazione.
	 * 
	 * @return {@code true} se l'inizializzazione e' stata fatta, altrimenti {@code false}.
	 */
	public static boolean isInitialized() {
		// This read does not take the class lock that the configure methods hold.
		return isInitialized;
	}
}

package com.melletor.nef.hibernate;

import java.util.Hashtable;
import java.util.Map;

import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.apache.log4j.Logger;
import org.hibernate.SessionFactory;

/**
 * Utility per le api Hibernate.
 *      
 */
public class NxHibernateUtil {
	/**
	 * Logger dei messaggi.
	 */
	private static final Logger logWriter = Logger.getLogger(NxHibernateUtil.class);
	
	/**
	 * {@code Map}  contenente le chiavi identificative della SessionFactory e l'istanza. 
	 */
	private static Map<String, SessionFactory> sessionFactoryMap = new Hashtable<String, SessionFactory>();
		
	/**
	 * Ritorna l'istanza alla {@link SessionFactory} Hibernate relativa al sistema logico passato come riferimento.
	 * 
	 * @param systemName identificativo del sistema.
	 * @param sessionFactoryName sessionFactoryName.
	 * @return {@code SessionFactory} sessionFactory.
	 * @throws NxHibernateException in caso di errori nella fase di reperimento della sessione.
	 */
	public static SessionFactory getSessionFactory(String systemName, String sessionFactoryName) throws NxHibernateException {
		// The cache is keyed only by systemName. A later call with the same system name returns
		// the cached factory even if it names a different sessionFactoryName. A Hashtable rejects
		// a null key, so systemName must not be null.
		SessionFactory sessionFactory = sessionFactoryMap.get(systemName);

		// The check and the put are not one atomic step. Two concurrent first calls may both do
		// the lookup, and the second put replaces the first.
		if (sessionFactory == null) {
			try {
				InitialContext ctx = new InitialContext();
				sessionFactory = (SessionFactory)ctx.lookup(sessionFactoryName);
				sessionFactoryMap.put(systemName, sessionFactory);
			} catch (NamingException ex) {
				logWriter.error("Inizializzazione SessionFactory " + systemName + " fallita per il sistema " + systemName, ex);
				// Nothing is cached when the lookup fails, so the next call for the same system
				// tries the JNDI lookup again.
				throw new NxHibernateException("Inizializzazione SessionFactory " + systemName + " fallita per il sistema " + systemName, NxHibernateException.ERR_ON_INIT_SESSION, ex);
			}
		}

		return sessionFactory;
	}
}

/*
 * Opens JNDI contexts from one fixed environment, built once in the static block from
 * ResourceLocator's default context factory and URL package prefixes, with no provider URL. lookup
 * opens a fresh context for each call and closes it in a finally. A NamingException from the
 * lookup or from close becomes ResourceLocatorException with ERR_ON_GET_HA_OBJECT. A failure to
 * create the context keeps ERR_ON_INITIAL_CONTEXT.
 */
package com.melletor.nef.ejb;

import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.apache.log4j.Logger;

public class HAUtils {
	private static final Logger logWriter = Logger.getLogger(HAUtils.class);
	
	private static final Properties PROPERTIES = new Properties();
	
	static {
		PROPERTIES.put(Context.INITIAL_CONTEXT_FACTORY, ResourceLocator.INITIAL_CONTEXT_FACTORY_DEFAULT_VALUE);
		PROPERTIES.put(Context.URL_PKG_PREFIXES, ResourceLocator.URL_PKG_PREFIXES_DEFAULT_VALUE);
	}
	
	public static Context getHAContext() throws ResourceLocatorException {
		try {
			return new InitialContext(PROPERTIES);
		} catch (NamingException ex) {
			String msg = "Errore nell'istanziare il contesto iniziale " + PROPERTIES;
			logWriter.error(msg, ex);
			throw new ResourceLocatorException(msg, ResourceLocatorException.ERR_ON_INITIAL_CONTEXT, ex);
		}
	}
	
	public static Object lookup(String jndiName) throws ResourceLocatorException {
		try {
			Context ctx = getHAContext();
			try {
				return ctx.lookup(jndiName);
			} finally {
				ctx.close();
			}
		} catch (NamingException ex) {
			String msg = "Errore nel recuperare l'oggetto con jndiName " + jndiName;
			logWriter.error(msg, ex);
			throw new ResourceLocatorException(msg, ResourceLocatorException.ERR_ON_GET_HA_OBJECT, ex);
		}		
	}

}

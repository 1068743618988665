/*
 * Abstract base that subclasses use to obtain EJB instances: it looks up a home by JNDI name,
 * caches it per instance, calls the home's no-argument create method by reflection, and narrows
 * the result to the caller's class. Local homes are cached by JNDI name and looked up in a default
 * InitialContext. Remote homes are cached by JNDI name plus provider URL and looked up with
 * caller-supplied JNDI properties; the long getRemoteEJB overload assembles these from individual
 * JNP settings. getLocalEJB and getRemoteEJB try once, and on a ResourceLocatorException they
 * evict the cached home and retry once from the JNDI tree. Failures of the lookup and create steps
 * surface as ResourceLocatorException with a code naming the step.
 */
package com.melletor.nef.ejb;

import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;

import javax.ejb.EJBHome;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.EJBObject;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import org.apache.log4j.Logger;

public abstract class ResourceLocator {
	public static final String INITIAL_CONTEXT_FACTORY_DEFAULT_VALUE = "org.jnp.interfaces.NamingContextFactory";
	/**
	 * Joins the JNDI name and the provider URL in remote-home cache keys; see buildKey.
	 */
	private static final char JNDI_PROVIDER_URL_SEPARATOR = '|';
	public static final String URL_PKG_PREFIXES_DEFAULT_VALUE = "org.jnp.interfaces";
	
	private static Logger logWriter = Logger.getLogger(ResourceLocator.class);

	/**
	 * Per-instance remote home cache keyed by buildKey(jndiName, providerUrl); filled after each
	 * successful JNDI lookup and pruned only by getRemoteEJB's retry.
	 */
	private Map<String, EJBHome> remoteHomeMap = new Hashtable<String, EJBHome>();
	/**
	 * Per-instance local home cache keyed by JNDI name alone, since local lookups always use the
	 * default context.
	 */
	private Map<String, EJBLocalHome> localHomeMap = new Hashtable<String, EJBLocalHome>();
	
	protected ResourceLocator() {
	}

	/**
	 * Renders each property as a tab-indented "key value" line for debug logging; null properties
	 * give an empty string.
	 */
	private String getPrintedProperties(Properties properties) {
		String printed;
		
		if (properties == null) {
			printed = "";
		} else {
			StringBuilder buf=new StringBuilder();
			
			for (Object key : properties.keySet()) {
				buf.append("\t").append(key).append(' ').append(properties.getProperty((String)key)).append('\n');
			}
			
			printed=buf.toString();
		}
		
		return printed;
	}
	
	// Chiave della cache delle home remote: jndiName e provider URL
	private String buildKey(String jndiName, String providerUrl) {
		// Example: "ejb/Orders" with no provider URL gives "ejb/Orders|null", so every remote
		// lookup of that name without a provider URL shares one cache entry, while each distinct
		// provider URL gets its own entry.
		return jndiName + JNDI_PROVIDER_URL_SEPARATOR + providerUrl;
	}
	
	private Context getInitialContext(Properties properties) throws ResourceLocatorException {

		if (logWriter.isDebugEnabled()) {
			logWriter.debug("[getInitialContext()] - Istanzio InitialContext con le seguenti properties:");
			logWriter.debug(getPrintedProperties(properties));
		}

		try {
			// A null environment selects the no-argument constructor, which uses the default JNDI
			// environment; local lookups rely on this.
			return properties == null ? new InitialContext() : new InitialContext(properties);
		} catch (NamingException ex) {
			String msg = "Errore nell'istanziare il contesto iniziale" + properties;
			logWriter.error(msg, ex);
			throw new ResourceLocatorException(msg, ResourceLocatorException.ERR_ON_INITIAL_CONTEXT, ex);
		}
	}

	private EJBLocalHome retrieveLocalHomeEJB(String jndiName, boolean forceFromJNDITree) throws ResourceLocatorException {
		EJBLocalHome ejbLocalHome = null;
		// When forced, the cache is skipped for reading but is still overwritten by the fresh
		// lookup below.
		if (!forceFromJNDITree) {
			logWriter.debug("[retrieveLocalHomeEJB()] - Returning local EJBHome from cache");
			ejbLocalHome = localHomeMap.get(jndiName);
		}
		if (ejbLocalHome != null) {
			logWriter.debug("[retrieveLocalHomeEJB()] - End");
		} else {
			Context ctx = getInitialContext(null);
			try {
				// The cast sits inside the try, so an object bound under jndiName that is not an
				// EJBLocalHome fails as ERR_ON_GET_LOCAL_HOME_EJB, and nothing is cached.
				ejbLocalHome = (EJBLocalHome) ctx.lookup(jndiName);
				localHomeMap.put(jndiName, ejbLocalHome);
			} catch (Throwable ex) {
				String msg = "Errore nel recuperare la home del componente locale con jndiName " + jndiName;
				logWriter.error(msg, ex);
				throw new ResourceLocatorException(msg, ResourceLocatorException.ERR_ON_GET_LOCAL_HOME_EJB, ex);
			} finally {
				// A close failure is only logged, so it never discards a home that was already
				// found and cached.
				if (ctx != null) {
					try {
						logWriter.debug("[retrieveLocalHomeEJB()] - Closing context");
						ctx.close();
						logWriter.debug("[retrieveLocalHomeEJB()] - Context closed");
					} catch (NamingException ex) {
						logWriter.warn("Errore nel chiudere il contesto", ex);
					}
				}
			}
			logWriter.debug("[retrieveRemoteHomeEJB()] - Returning local EJBHome from JNDI Tree");
			logWriter.debug("[retrieveLocalHomeEJB()] - End");
		}
		return ejbLocalHome;
	}

	private EJBLocalObject retrieveLocalEJB(String jndiName, Class homeNarrowingClass, boolean forceFromJNDITree) throws ResourceLocatorException {
		if (logWriter.isDebugEnabled()) {
			logWriter.debug("[retrieveLocalEJB()] - Start");
			logWriter.debug("[retrieveLocalEJB()] - jndiName..................: " + jndiName);
			logWriter.debug("[retrieveLocalEJB()] - homeNarrowingClass........: " + homeNarrowingClass);
			logWriter.debug("[retrieveLocalEJB()] - forceFromJNDITree.........: " + forceFromJNDITree);
		}
		EJBLocalHome home = retrieveLocalHomeEJB(jndiName, forceFromJNDITree);
		EJBLocalObject ejbLocal;
		try {
			// The home's runtime class must have a public no-argument create(). A missing method,
			// an exception thrown by create itself, or a failed narrow all end up in the Throwable
			// catch as ERR_ON_GET_LOCAL_EJB.
			Method method = home.getClass().getMethod("create", (Class[])null);
			logWriter.debug("[retrieveRemoteEJB()] - Invoking method...");
			EJBLocalObject created = (EJBLocalObject) method.invoke(home, (Object[])null);
			logWriter.debug("[retrieveRemoteEJB()] - Narrowing ejb...");
			// homeNarrowingClass is applied here to the created bean, not to the home.
			ejbLocal = (EJBLocalObject) PortableRemoteObject.narrow(created, homeNarrowingClass);
		} catch (Throwable ex) {
			String msg = "Errore nel recuperare il componente locale con jndiName " + jndiName;
			logWriter.error(msg, ex);
			throw new ResourceLocatorException(msg, ResourceLocatorException.ERR_ON_GET_LOCAL_EJB, ex);
		}
		logWriter.debug("[retrieveLocalEJB()] - End");
		return ejbLocal;
	}

	/**
	 * Tries once with the caller's forceFromJNDITree. On any ResourceLocatorException, whether
	 * from the home lookup or from create, it drops the cached home and repeats the whole sequence
	 * with a forced JNDI lookup. A second failure propagates, so one call costs at most two
	 * lookups and two create invocations.
	 */
	protected EJBLocalObject getLocalEJB(String jndiName, Class homeNarrowingClass, boolean forceFromJNDITree) throws ResourceLocatorException {
		EJBLocalObject object;
		try {
			object = retrieveLocalEJB(jndiName, homeNarrowingClass, forceFromJNDITree);
		} catch (ResourceLocatorException e) {
			logWriter.info("Cannot retrieve LocalEJB: " + jndiName + ". Trying again after LocalHomeMap is cleared...");
			// Removing the entry matters when the retry also fails: the stale home is then no
			// longer served from the cache to later callers.
			localHomeMap.remove(jndiName);
			object = retrieveLocalEJB(jndiName, homeNarrowingClass, true);
		}
		return object;
	}

	/**
	 * Uses the cached home when present; a failure still triggers the forced retry.
	 */
	protected EJBLocalObject getLocalEJB(String jndiName, Class homeNarrowingClass) throws ResourceLocatorException {
		return getLocalEJB(jndiName, homeNarrowingClass, false);
	}

	/**
	 * properties must be non-null, because its provider URL is read at once. homeNarrowingClass is
	 * only logged here; the home itself is narrowed to the generic EJBHome.
	 */
	private EJBHome retrieveRemoteHomeEJB(String jndiName, Class homeNarrowingClass, boolean forceFromJNDITree, Properties properties) throws ResourceLocatorException {
		String providerUrl = properties.getProperty(Context.PROVIDER_URL);
		String key = buildKey(jndiName, providerUrl);

		if (logWriter.isDebugEnabled()) {
			logWriter.debug("[retrieveRemoteHomeEJB()] - Start");
			logWriter.debug("[retrieveRemoteHomeEJB()] - jndiName..................: " + jndiName);
			logWriter.debug("[retrieveRemoteHomeEJB()] - homeNarrowingClass........: " + homeNarrowingClass);
			logWriter.debug("[retrieveRemoteHomeEJB()] - forceFromJNDITree.........: " + forceFromJNDITree);
			logWriter.debug("[retrieveRemoteHomeEJB()] - properties................: " + getPrintedProperties(properties));
		}

		EJBHome ejbHome = null;
		if (!forceFromJNDITree) {
			ejbHome = remoteHomeMap.get(key);
		}
		if (ejbHome != null) {
			if (logWriter.isDebugEnabled()) {
				logWriter.debug("[retrieveRemoteHomeEJB()] - Returning remote EJBHome " + jndiName + " (" + providerUrl + ") from cache");
				logWriter.debug("[retrieveRemoteHomeEJB()] - End");
			}
		} else {
			Context ctx = getInitialContext(properties);
			try {
				Object obj = ctx.lookup(jndiName);
				// Remote references are converted with PortableRemoteObject.narrow rather than a
				// plain cast. A bound object that is not an EJBHome fails here as
				// ERR_ON_GET_REMOTE_HOME_EJB and is not cached.
				ejbHome = (EJBHome) PortableRemoteObject.narrow(obj, EJBHome.class);
				remoteHomeMap.put(key, ejbHome);
			} catch (Throwable ex) {
				String msg = "Errore nel recuperare la home del componente remoto con jndiName " + jndiName;
				logWriter.error(msg, ex);
				throw new ResourceLocatorException(msg, ResourceLocatorException.ERR_ON_GET_REMOTE_HOME_EJB, ex);
			} finally {
				if (ctx != null) {
					try {
						logWriter.debug("[retrieveRemoteHomeEJB()] - Closing context");
						ctx.close();
						logWriter.debug("[retrieveRemoteHomeEJB()] - Context closed");
					} catch (NamingException ex) {
						logWriter.warn("Errore nel chiudere il contesto", ex);
					}
				}
			}
			logWriter.debug("[retrieveRemoteHomeEJB()] - Returning remote EJBHome from JNDI Tree");
			logWriter.debug("[retrieveRemoteHomeEJB()] - End");
		}
		return ejbHome;
	}

	private EJBObject retrieveRemoteEJB(String jndiName, Class homeNarrowingClass, boolean forceFromJNDITree, Properties properties) throws ResourceLocatorException {
		logWriter.debug("[retrieveRemoteEJB()] - Start");
		logWriter.debug("[retrieveRemoteEJB()] - homeNarrowingClass........: " + homeNarrowingClass);
		logWriter.debug("[retrieveRemoteEJB()] - forceFromJNDITree.........: " + forceFromJNDITree);
		logWriter.debug("[retrieveRemoteEJB()] - Getting home...");
		EJBHome home = retrieveRemoteHomeEJB(jndiName, homeNarrowingClass, forceFromJNDITree, properties);
		logWriter.debug("[retrieveRemoteEJB()] - ...done");
		logWriter.debug("[retrieveRemoteEJB()] - Getting method...");
		EJBObject ejb;
		try {
			// Same reflective create-then-narrow step as retrieveLocalEJB, with the result
			// narrowed to homeNarrowingClass and failures reported as ERR_ON_GET_REMOTE_EJB.
			Method method = home.getClass().getMethod("create", (Class[])null);
			logWriter.debug("[retrieveRemoteEJB()] - Invoking method...");
			EJBObject created = (EJBObject) method.invoke(home, (Object[])null);
			logWriter.debug("[retrieveRemoteEJB()] - Narrowing ejb...");
			ejb = (EJBObject) PortableRemoteObject.narrow(created, homeNarrowingClass);
		} catch (Throwable ex) {
			String msg = "Errore nel recuperare il componente locale con jndiName " + jndiName;
			logWriter.error(msg, ex);
			throw new ResourceLocatorException(msg, ResourceLocatorException.ERR_ON_GET_REMOTE_EJB, ex);
		}
		logWriter.debug("[retrieveRemoteEJB()] - End");
		return ejb;
	}

	protected EJBObject getRemoteEJB(String jndiName, Class homeNarrowingClass, boolean forceFromJNDITree, Properties properties) throws ResourceLocatorException {
		EJBObject object;
		try {
			object = retrieveRemoteEJB(jndiName, homeNarrowingClass, forceFromJNDITree, properties);
		} catch (ResourceLocatorException e) {
			logWriter.info("Cannot retrieve RemoteEJB: " + jndiName + ". Trying again after RemoteHomeMap is cleared...");
			// The key is rebuilt from the same properties, so it matches the key
			// retrieveRemoteHomeEJB cached under.
			remoteHomeMap.remove(buildKey(jndiName, properties.getProperty(Context.PROVIDER_URL)));
			object = retrieveRemoteEJB(jndiName, homeNarrowingClass, true, properties);
		}
		return object;
	}

	protected EJBObject getRemoteEJB(String jndiName, Class homeNarrowingClass,
		boolean forceFromJNDITree, String initialContextFactory, String urlPackagePrefixes,
		String providerUrl, String jnpPartitionName, String jnpDisableDiscovery, String jnpDiscoveryGroup,
		String jnpDiscoveryPort, String jnpDiscoveryTimeout, String jnpDiscoveryTTL, String jnpTimeout,
		String jnpSoTimeout) throws ResourceLocatorException {
		// Assembles the JNP environment from individual settings. A null setting adds no entry,
		// except the context factory, which falls back to INITIAL_CONTEXT_FACTORY_DEFAULT_VALUE.
		Properties properties = new Properties();
		
		properties.put(Context.INITIAL_CONTEXT_FACTORY, initialContextFactory == null ? INITIAL_CONTEXT_FACTORY_DEFAULT_VALUE : initialContextFactory);
		
		// URL package prefixes are set only together with a provider URL, so urlPackagePrefixes is
		// ignored when providerUrl is null.
		if (providerUrl != null) {
			properties.put(Context.URL_PKG_PREFIXES, urlPackagePrefixes == null ? URL_PKG_PREFIXES_DEFAULT_VALUE : urlPackagePrefixes);
			properties.put(Context.PROVIDER_URL, providerUrl);
		}

		if (jnpPartitionName != null) {
			properties.put("jnp.partitionName", jnpPartitionName);
		}

		boolean disableDiscovery = false;
		if (jnpDisableDiscovery != null) {
			// Boolean.parseBoolean is true only for "true" in any letter case. A value like "yes"
			// leaves discovery enabled and the discovery settings below still applied, while the
			// raw "yes" is still passed on as jnp.disableDiscovery.
			disableDiscovery = Boolean.parseBoolean(jnpDisableDiscovery);
			properties.put("jnp.disableDiscovery", jnpDisableDiscovery);
		}
		// I parametri di discovery hanno senso solo se la discovery non e' disabilitata
		if (!disableDiscovery) {
			if (jnpDiscoveryGroup != null)
				properties.put("jnp.discoveryGroup", jnpDiscoveryGroup);
			if (jnpDiscoveryPort != null)
				properties.put("jnp.discoveryPort", jnpDiscoveryPort);
			if (jnpDiscoveryTimeout != null)
				properties.put("jnp.discoveryTimeout", jnpDiscoveryTimeout);
			if (jnpDiscoveryTTL != null)
				properties.put("jnp.discoveryTTL", jnpDiscoveryTTL);
		}

		// The timeouts are added whether or not discovery is disabled.
		if (jnpTimeout != null)
			properties.put("jnp.timeout", jnpTimeout);

		if (jnpSoTimeout != null)
			properties.put("jnp.sotimeout", jnpSoTimeout);

		return getRemoteEJB(jndiName, homeNarrowingClass, forceFromJNDITree, properties);
	}

	/**
	 * Shorthand with only the factory and provider URL. Every other setting is null, so the
	 * package prefixes fall back to the default when providerUrl is given.
	 */
	protected EJBObject getRemoteEJB(String jndiName, Class homeNarrowingClass,
		boolean forceFromJNDITree, String initialContextFactory, String providerUrl)
		throws ResourceLocatorException {
		return getRemoteEJB(jndiName, homeNarrowingClass, forceFromJNDITree,
			initialContextFactory, null, providerUrl, null, null, null, null, null, null, null, null);
	}

	/**
	 * As the shorthand above, plus jnp.timeout and jnp.sotimeout.
	 */
	protected EJBObject getRemoteEJB(String jndiName, Class homeNarrowingClass,
		boolean forceFromJNDITree, String initialContextFactory, String providerUrl, String jnpTimeout,
		String jnpSoTimeout) throws ResourceLocatorException {
		return getRemoteEJB(jndiName, homeNarrowingClass, forceFromJNDITree,
			initialContextFactory, null, providerUrl, null, null, null, null, null, null, jnpTimeout, jnpSoTimeout);
	}
}

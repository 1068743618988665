package com.melletor.nef.spring;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Classe helper che si occupa di istanziare un contesto di Spring ed esporre i
 * bean in esso definiti
 */
public class NxSpringContextHelper {

	/**
	 * variabile per il log
	 */
	private static final Logger logWriter = Logger.getLogger(NxSpringContextHelper.class);

	/**
	 * Mappa che contiene tutte le istanze del contesto Spring per ogni file di
	 * properties
	 */
	private static Map<String, NxSpringContextHelper> applicationContextMap = 
							Collections.synchronizedMap(new HashMap<String, NxSpringContextHelper>());

	/**
	 * variabile che contiene il contesto di spring
	 */
	private ApplicationContext applicationContext;

	/**
	 * metodo che si occupa di restituire un istanza di
	 * <code>NxSpringContextHelper</code> per un contesto di Spring passato come
	 * parametro in ingresso
	 * 
	 * @param pContextLocation
	 *            file properties di Spring da esporre in questo contesto
	 * @return istanza di <code>NxSpringContextHelper</code>
	 */
	public static synchronized NxSpringContextHelper getInstance(String pContextLocation) {
		// There is one helper per location string, compared exactly. Two different strings naming
		// the same file build two separate contexts.
		NxSpringContextHelper springContextHelper = applicationContextMap.get(pContextLocation);
		if (springContextHelper == null) {
			// Any Throwable while building is logged as fatal and swallowed. The caller then gets
			// null, nothing is cached, and the next call retries construction.
			try {
				springContextHelper = new NxSpringContextHelper(pContextLocation);
				// Put only after a successful build, while holding the class lock, so two threads
				// never build the same location twice.
				applicationContextMap.put(pContextLocation, springContextHelper);
			} catch (Throwable t) {
				logWriter.fatal("Errore nel reperimento del contesto dello SpringFramework " + pContextLocation, t);
			}
		}
		return springContextHelper;
	}

	/**
	 * Costruttore dell'helper su un contesto Spring, al costruttore viene
	 * passata la path dei properties relativi al contesto Spring
	 * 
	 * @param pContextLocation
	 *            file properties del contesto Spring
	 */
	private NxSpringContextHelper(String pContextLocation) {
		logWriter.info("NxSpringContextHelper(): start - inizializzazione contesto SpringFramework "
						+ pContextLocation);
		// The ClassPathXmlApplicationContext constructor loads and refreshes the context, so
		// singleton beans are created here and bean errors surface in getInstance.
		applicationContext = new ClassPathXmlApplicationContext(pContextLocation);
		logWriter.info("NxSpringContextHelper(): stop - inizializzazione contesto SpringFramework "
						+ pContextLocation);
	}

	/**
	 * metodo che restituisce il contesto generale di Spring instanziato
	 * dall'helper
	 * 
	 * @return contesto generale di spring
	 */
	public ApplicationContext getContext() {
		return applicationContext;
	}

	/**
	 * metodo che restituisce la <code>BeanFactory</code> specifica del contesto
	 * Spring istanziado dall'helper
	 * 
	 * @return <code>BeanFactory</code> specifica del contesto
	 * @see org.springframework.beans.factory.BeanFactory
	 */
	public BeanFactory getBeanFactory() {
		// The cast holds because the constructor is the only place applicationContext is assigned.
		return ((ClassPathXmlApplicationContext) applicationContext).getBeanFactory();
	}

	/**
	 * metodo che restituisce un bean definito nello Spring
	 * 
	 * @param pBeanName
	 *            bean name definito in Spring
	 * @return istanza del bean
	 */
	public Object getBean(String pBeanName) {
		// Spring throws if no bean has this name; null is not returned for a missing bean.
		return applicationContext.getBean(pBeanName);
	}
}

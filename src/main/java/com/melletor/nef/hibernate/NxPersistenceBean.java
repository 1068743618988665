package com.melletor.nef.hibernate;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;

/**
 * {@code NxPersistenceBean} è una classe astratta che deve essere estesa da ogni sotto-sistema utente che utilizzo il framework hibernate 
 * per la persistenza. E' una classe di supporto che implementa grazie alles API Hibernate 
 * i metodi utati per la ricerca degli oggetti persistenti.
 *	
 */
public abstract class NxPersistenceBean {
	
	/**
	 * Logger dei messaggi.
	 */
	private static final Logger logWriter = Logger.getLogger(NxPersistenceBean.class);
	
	/**
	 * Restituisce un oggetto per un determinato identificativo (id) di una Classe.
	 * 
	 * @param session {@code org.hibernate.Session}.	 
	 * @param theClass classe dell'oggetto che si vuole ottenere.
	 * @param criteri {@code Map} contente coppie (id, valore).
	 * @return {@code java.lang.Object} oggetto persistente.
	 * @throws NxHibernateException in caso di errori nella fase di reperimento dell'oggetto.
	 */	
	protected Object uniqueResult(Session session, Class theClass, Map<String, Object> criteri) throws NxHibernateException {
		Criteria crit;
		try {
			crit = session.createCriteria(theClass);
			
    		// A null map adds no restriction, so every row of theClass is a candidate. Each entry
    		// becomes an equality restriction, and all of them must hold together.
    		if (criteri != null)
    			for (Iterator<String> iter = criteri.keySet().iterator(); iter.hasNext();) {
    				String key = iter.next();
    				crit.add(Restrictions.eq(key, criteri.get(key)));
    			}
    		
			// This returns null when no row matches. It throws a HibernateException when more than
			// one row matches, and that is reported as ERR_ON_GET_OBJECT.
			return crit.uniqueResult();
		} catch (HibernateException ex) {
			logWriter.error(ex.getMessage(), ex);
			throw new NxHibernateException(ex.getMessage(), NxHibernateException.ERR_ON_GET_OBJECT, ex);
		}
	}
	
	/**
	 * Restituisce una lista di oggetti per una determinata Classe.
	 * 
	 * @param session {@code org.hibernate.Session}.	 
	 * @param theClass classe dell'oggetto che si vuole ottenere.
	 * @param criteri {@code Map} contente coppie (id, valore).
	 * @return lista (java.util.List) di oggetti.
	 * @throws NxHibernateException in caso di errori nella fase di reperimento degli oggetti.
	 */
	protected List list(Session session, Class theClass, Map<String, Object> criteri) throws NxHibernateException {
		return list(session, theClass, null, criteri);	
	}
	
	/**
	 * Restituisce una lista di oggetti per una determinata Classe ordinati secondo un ordinamento secondo un id specifico.
	 * 
	 * @param session {@code org.hibernate.Session}.
	 * @param theClass classe dell'oggetto che si vuole ottenere.
	 * @param order id di ordinamento.
	 * @param criteri {@code Map} contente coppie (id, valore).
	 * @return {@code java.util.List} oggetti persistenti.
	 * @throws NxHibernateException in caso di errori nella fase di reperimento degli oggetti.
	 */
	protected List list(Session session, Class theClass, Order order, Map<String, Object> criteri) throws NxHibernateException {
		Criterion[] criterions = null;
		
		if (criteri != null) {
			// The array has one slot per entry. A null map leaves criterions null, and an empty
			// map gives an empty array. In both cases the list has no restriction.
			criterions = new Criterion[criteri.size()];
			
			int i = 0;
			for (Iterator<String> iter = criteri.keySet().iterator(); iter.hasNext();) {
				String key = iter.next();
				criterions[i++] = Restrictions.eq(key, criteri.get(key));
			}
		}
		
		// A Criterion[] binds directly to the varargs parameter. A null array therefore arrives as
		// null, not as an array holding a single null element.
		return list(session, theClass, order, criterions);
	}
	
	/**
	 * Restituisce una lista di oggetti per una determinata Classe ordinati secondo un ordinamento secondo un id specifico.
	 * 
	 * @param session org.hibernate.Session.
	 * @param theClass classe dell'oggetto che si vuole ottenere.
	 * @param order id di ordinamento.
	 * @param criterions una {@code List} di {@link Criterion}.
	 * @return java.util.List lista di oggetti.
	 * @throws NxHibernateException in caso di errori nella fase di reperimento degli oggetti.
	 */
	protected List list(Session session, Class theClass, Order order, Criterion... criterions) throws NxHibernateException {
		try {
			Criteria crit = session.createCriteria(theClass);

			// nessun criterio quando la mappa dei criteri e' assente
			if (criterions != null)
				for (Criterion criterion : criterions)
					crit.add(criterion);
			
			// With no order, the row order is whatever the database returns.
			if (order != null)
				crit.addOrder(order);

			// This returns an empty list, not null, when nothing matches.
			return crit.list();
		} catch (HibernateException ex) {
			logWriter.error(ex.getMessage(), ex);
			throw new NxHibernateException(ex.getMessage(), NxHibernateException.ERR_ON_GET_OBJECTS, ex);
		}
	}
	
	/**
	 * Restituisce numero oggetti per una determinata Classe.
	 * 
	 * @param session org.hibernate.Session.	 
	 * @param theClass classe dell'oggetto che si vuole ottenere.
	 * @param criteri {@code Map} contente coppie (id, valore).
	 * @return intero contenete il numero oggetti persistenti.
	 * @throws NxHibernateException in caso di errori nella fase di reperimento dell'oggetto.
	 */	
	protected int count(Session session, Class theClass, Map<String, Object> criteri) throws NxHibernateException {
		Criteria crit;
		try {
			crit = session.createCriteria(theClass);
			
    		if (criteri != null)
    			for (Iterator<String> iter = criteri.keySet().iterator(); iter.hasNext();) {
    				String key = iter.next();
    				crit.add(Restrictions.eq(key, criteri.get(key)));
    			}
    		
    		// The rowCount projection makes uniqueResult return a single number instead of an
    		// entity.
    		crit.setProjection(Projections.rowCount());
			
			// The cast expects the projection to yield an Integer. Any other type fails with a
			// ClassCastException, which the catch below does not handle.
			return (Integer) crit.uniqueResult();
		} catch (HibernateException ex) {
			logWriter.error(ex.getMessage(), ex);
			throw new NxHibernateException(ex.getMessage(), NxHibernateException.ERR_ON_COUNT_OBJECTS, ex);
		}
	}	
}

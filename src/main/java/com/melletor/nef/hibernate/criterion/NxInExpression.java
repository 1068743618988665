package com.melletor.nef.hibernate.criterion;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.criterion.CriteriaQuery;
import org.hibernate.criterion.InExpression;
import org.hibernate.engine.TypedValue;

/**
 * Vincolo "in" creato da {@link NxRestrictions}. Un array nullo o vuoto non corrisponde ad alcuna
 * riga (SQL "1=0") invece di produrre "in ()", rifiutato da quasi tutti i database.
 */
public class NxInExpression extends InExpression {

	private final boolean empty;

	protected NxInExpression(String propertyName, Object[] values) {
		super(propertyName, values);
		empty = values == null || values.length == 0;
	}

	public String toSqlString(Criteria criteria, CriteriaQuery criteriaQuery) throws HibernateException {
		return empty ? "1=0" : super.toSqlString(criteria, criteriaQuery);
	}

	public TypedValue[] getTypedValues(Criteria criteria, CriteriaQuery criteriaQuery) throws HibernateException {
		return empty ? new TypedValue[0] : super.getTypedValues(criteria, criteriaQuery);
	}
}

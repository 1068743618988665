package com.melletor.nef.hibernate.criterion;

import org.hibernate.criterion.SimpleExpression;

/**
 * Vincolo binario "proprieta' operatore valore" creato da {@link NxRestrictions}.
 */
public class NxSimpleExpression extends SimpleExpression {

	protected NxSimpleExpression(String propertyName, Object value, String op) {
		super(propertyName, value, op);
	}
}

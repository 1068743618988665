package com.melletor.nef.hibernate;

import com.melletor.nef.exception.NxException;

/**
 * This is the exception for the Hibernate layer. The codes 1 to 8 below identify the failing
 * operation and are stored as the NxException code.
 */
public class NxHibernateException extends NxException {
	/**
	 * Codice di errore indicante un errore in fase di creazione di una sessione Hibernate.
	 */
	public static final int ERR_ON_INIT_SESSION = 1;
	
	/**
	 * Codice di errore indicante un errore in fase di inserimento di un oggetto.
	 */
	public static final int ERR_ON_INSERT_OBJECT = 2;
	
	/**
	 * Codice di errore indicante un errore durante l'estrazione di un singolo oggetto.
	 */
	public static final int ERR_ON_GET_OBJECT = 3;
	
	/**
	 * Codice di errore indicante un errore durante l'estrazione di una lista di oggetti.
	 */
	public static final int ERR_ON_GET_OBJECTS = 4;
	
	/**
	 * Codice di errore indicante un errore durante l'aggiornamento di un oggetto.
	 */
	public static final int ERR_ON_UPDATE_OBJECT = 5;
	
	/**
	 * Codice di errore indicante un errore durante la cancellazione di un oggetto.
	 */
	public static final int ERR_ON_REMOVE_OBJECT = 6;
	
	/**
	 * Codice di errore indicante un errore durante il count di oggetti.
	 */
	public static final int ERR_ON_COUNT_OBJECTS = 7;
	
	/**
	 * Codice di errore indicante un errore durante l'estrazione di un singolo oggetto, e restituzione di null dal metodo uniqueResult.
	 */
	public static final int ERR_NOT_FOUND_OBJECT = 8;
	
	/**
	 * Costruisce l'eccezione partendo dal messaggio di errore, dal codice di errore e dall'eccezione che l'ha scatenata.
	 * 
	 * @param msg messaggio di errore.
	 * @param code codice di errore.
	 * @param cause eccezione originaria che ha generato l'errore specificato.
	 */
	public NxHibernateException(String msg, int code, Throwable cause) {
		super(msg, code, cause);
	}
	
	/**
	 * Costruisce l'eccezione partendo dal messaggio di errore e dal codice di errore.
	 * 
	 * @param msg messaggio di errore.
	 * @param code codice di errore.
	 */
	public NxHibernateException(String msg, int code) {
		// No cause is attached, so getCause() returns null.
		super(msg, code);
	}
	
	/**
	 * Costruisce l'eccezione partendo dal messaggio e da un'altra {@link NxException}.
	 * 
	 * @param msg messaggio di errore.
	 * @param nre eccezione {@code NxException}.
	 */
	public NxHibernateException(String msg, NxException nre) {
		// The code is copied from nre, so none of the ERR_ON_* constants is applied here. The
		// result can carry any code, or none at all.
		super(msg, nre);
	}
}

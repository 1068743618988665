package com.melletor.nef.exception;

/**
 * Ogni eccezione sollevata da NEF deve estendere tale classe che fornisce supporto per i messaggi localizzati.
 *	
 */
public abstract class NxException extends Exception {
	
	/**
	 * Codice di errore di default una volta costruita l'eccezione.
	 */
	private static final int UNDEFINED_ERROR_CODE = Integer.MIN_VALUE;
	
	/**
	 * Codice di errore.
	 */
	protected int code = UNDEFINED_ERROR_CODE;
	
	/**
	 * Costruisce l'eccezione partendo dal messaggio di errore, dal codice di errore e dall'eccezione che l'ha scatenata.
	 * 
	 * @param msg messaggio di errore.
	 * @param code codice di errore.
	 * @param cause eccezione originaria che ha generato l'errore specificato.	 
	 */
	public NxException(String msg, int code, Throwable cause) {
		super(msg, cause);
		
		// The code passed here replaces the default. Passing Integer.MIN_VALUE explicitly makes
		// isCodeDefined() return false.
		this.code = code;
	}
	
	/**
	 * Costruisce l'eccezione partendo dal messaggio di errore e dal codice di errore.
	 * 
	 * @param msg messaggio di errore.
	 * @param code codice di errore.
	 */
	public NxException(String msg, int code) {
		this(msg, code, null);
	}
	
	/**
	 * Costruisce l'eccezione partendo dal messaggio e da un'altra {@link NxException}.
	 * 
	 * @param msg messaggio di errore.
	 * @param nre eccezione {@code NxException}.
	 */
	public NxException(String msg, NxException nre) {
		// This reuses the code of the wrapped exception, so an undefined code stays undefined. nre
		// must not be null, because getCode() is called on it before the superclass constructor
		// runs.
		this(msg, nre.getCode(), nre);
	}
	
	
	/**
 	 * Controlla se il codice di errore è stato specificato oppure no.
 	 * 
 	 * @return {@code TRUE} se vero, altrimenti {@code FALSE}.
 	 * @see #getCode()
 	 */
 	public boolean isCodeDefined() {
 		// Only Integer.MIN_VALUE counts as undefined. Every other value, including 0 and negative
 		// values, counts as a defined code.
 		return code != UNDEFINED_ERROR_CODE;
 	}
	

	/**
	 * Restituisce il codice dell'errore che può essere utilizzato per la localizzazione. 
	 * 
	 * @return ritorna il codice di errore.	 
	 */
	public int getCode() {
		return code;
	}
}

/*
 * Exception raised by ResourceLocator and HAUtils. The integer code, one of the constants below,
 * names the step that failed, and the cause is kept when there is one.
 */
package com.melletor.nef.ejb;

import com.melletor.nef.exception.NxException;

public class ResourceLocatorException extends NxException {
	
	/**
	 * ERR_ON_INITIAL_CONTEXT comes from both ResourceLocator and HAUtils; ERR_ON_GET_HA_OBJECT
	 * comes only from HAUtils.lookup.
	 */
	public static final int ERR_ON_INITIAL_CONTEXT = 1;
	public static final int ERR_ON_GET_LOCAL_HOME_EJB = 2;
	public static final int ERR_ON_GET_LOCAL_EJB = 3;
	public static final int ERR_ON_GET_REMOTE_HOME_EJB = 4;
	public static final int ERR_ON_GET_REMOTE_EJB = 5;
	public static final int ERR_ON_GET_HA_OBJECT = 6;
	
	public ResourceLocatorException(String message, int code, Throwable originalException){
		super(message, code, originalException);
	}

	public ResourceLocatorException(String message, int code) {
		super(message, code);
	}

	public ResourceLocatorException(String message, NxException e) {
		super(message, e);
	}
}

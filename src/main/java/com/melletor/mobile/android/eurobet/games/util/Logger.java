/*
 * Thin wrappers over android.util.Log. Debug calls write at verbose level, under a tag made of a
 * fixed prefix plus the caller's tag, prefix or class name, and only while debugIsOn is set. Error
 * calls always write at error level.
 */
package com.melletor.mobile.android.eurobet.games.util;

import android.util.Log;

public class Logger {
	
	/**
	 * A compile-time constant, so every logDebug call is active; false would drop them all.
	 */
	final static boolean debugIsOn = true;
	
	public static void logDebug(String message){
		if(debugIsOn)
		Log.v("--------------- Logger: ", message);
	}

	public static void logDebug(String tag, String message){
		if(debugIsOn)
		Log.v("--------------- Logger: "+tag, message);
	}
	
	public static void logDebug(String prefix, Object obj){
	    if(debugIsOn){
            if(obj!=null)
                Log.v("--------------- Logger: "+prefix, obj.toString());
            else 
                Log.v("--------------- Logger: "+prefix, "null");
	    }
	}
	
	/**
	 * The first argument becomes the log tag and the message is empty.
	 */
	public static void logError(String errore, Throwable throwable){
		Log.e(errore, "", throwable);
	}
	
	public static void logError(String tag, String mess, Throwable throwable){
		Log.e(tag, mess, throwable);
	}
	
	public static void logError(Class clazz, String mess, Throwable throwable){
		Log.e(clazz.getName(), mess, throwable);
	}	
	
	public static void logError(String mess){
		Log.e("----------!!!!----- Errore: ", mess);
	}

	public static void logDebug(Class clazz, String mess) {
		if(debugIsOn)
		Log.v("--------------- Logger: "+clazz.getSimpleName(), mess);
		
	}
}

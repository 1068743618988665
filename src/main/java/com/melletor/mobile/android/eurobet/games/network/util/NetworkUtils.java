/*
 * Formats an amount in cents as decimal text by delegating to one shared NumberConverter instance.
 */
package com.melletor.mobile.android.eurobet.games.network.util;

import com.melletor.nef.number.NumberConverter;

public class NetworkUtils {

    private static final NumberConverter NUMBER_CONVERTER = NumberConverter.getInstance();
	
    public static String formatAsDecimal(long cents) {
    	return NUMBER_CONVERTER.formatAsDecimal(cents);
    }
    
}

/*
 * Holds shared request header names, query-string fragments and two ascending amount ladders that
 * a seek bar indexes by position. The ladders become position-keyed maps on first use. The two
 * formatting helpers look a position up and render its amount as text: the cash ladder with two
 * decimals and a comma, and the stake ladder as cents through Utils.formatAsDecimal.
 */
package com.melletor.mobile.android.eurobet.games.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;

public class GameConstants {

    public static final String DEVICE_ID_HEADER = "DeviceId";
    public static final String TOKEN_HEADER     = "Token";
    public static final String SEED_HEADER      = "Seed";

    public static final String RC_TAG 					          = "RC";
    public static final String QUERY_STRING_SEPARATOR_CHAR = "&";
    public static final String QUERY_STRING_INITIATION_CHAR = "?";
    public static final String TICKET_AAMS_STRING_PARAM    = "ticketAams=";
    public static final String TEMPORAL_TICKETS_FROM_QUERY_STRING_PARAM = "from=";
    public static final String TEMPORAL_TICKETS_TO_QUERY_STRING_PARAM = "to=";
    public static final String MODE_STRING_PARAM           = "mode=";

    /**
     * Position 0 renders as "0,50" and position 9 as "1000,00".
     */
    public static final double IMPORTI_CASSA_VALUES[]      = { 0.5d, 2d, 5d, 10d, 20d, 50d, 100d, 200d, 500d, 1000d };
    /**
     * Values are cents, as they go through the cents formatter; position 0 is 10 cents.
     */
    public static final int IMPORTI_STAKE_VALUES[]         = { 10, 20, 50, 100, 200, 500, 1000, 2000, 2500, 5000, 10000, 50000, 100000 };

    public static final int MAX_IMPORTO_TRASFERIBILE         = 100000;

    /**
     * Not final, so it can change at run time; Utils.isAmountOk compares int cents against these
     * two bounds.
     */
    public static float MAX_PUNTATA_AMMESSA_IN_CENTS = 100000; // Maximum 100k @rebuy
    public static float MIN_PUNTATA_AMMESSA_IN_CENTS = 10; // 10 Cents
    public static final String PREF_ENABLE_SOUND         = "enableSound";

    /**
     * Hashmap dei valori possibili in cassa
     * nel momento in cui il SeekBar viene aperto
     */
    private static HashMap<Integer, Double>  importiCassaValues = null; 
    
    /**
     * Hashmap dei valori possibili di rebuy
     */
    private static HashMap<Integer, Integer> importiStakeValues = null;
    
    /**
     * Built once on first call with keys 0..length-1; the same map is returned afterwards, so a
     * change made by one caller is seen by all.
     */
    public static HashMap<Integer, Double> getImportiCassaValuesMap(){
    	if(importiCassaValues ==  null){
    		importiCassaValues = new HashMap<Integer, Double>(IMPORTI_CASSA_VALUES.length);
        	for(int i=0; i < IMPORTI_CASSA_VALUES.length; i++){
        		importiCassaValues.put(i, IMPORTI_CASSA_VALUES[i]);
        	}
    	}
    	return importiCassaValues;
    }
    
    public static HashMap<Integer, Integer> getImportiStakeValuesMap(){
    	if(importiStakeValues ==  null){
    		importiStakeValues = new HashMap<Integer, Integer>(IMPORTI_STAKE_VALUES.length);
        	for(int i=0; i < IMPORTI_STAKE_VALUES.length; i++){
        		importiStakeValues.put(i, IMPORTI_STAKE_VALUES[i]);
        	}
    	}
    	return importiStakeValues;
    }
    
    /**
     * A position outside 0..9 gets null from the map, and formatting null throws
     * IllegalArgumentException.
     */
    public static String getImportiValueFromSeekBar(int position){
    	return getDecimalValue(getImportiCassaValuesMap().get(position)).replace(".", ",");
    }
    
    /**
     * An out-of-range position yields a null Integer, which throws NullPointerException when
     * unboxed for the int overload.
     */
    public static String getImportiValueFromStake(int position){
    	return Utils.formatAsDecimal(getImportiStakeValuesMap().get(position));
    }
    
    /**
     * The separator is forced to '.' whatever the device locale, and there is no grouping: 1000.0
     * gives "1000.00" and 0.5 gives "0.50".
     */
    public static String getDecimalValue(Double in) {
		DecimalFormat numberFormat = new DecimalFormat("#0.00");
		DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
		decimalFormatSymbols.setDecimalSeparator('.');
		numberFormat.setDecimalFormatSymbols(decimalFormatSymbols);
		return numberFormat.format(in);
    }
}

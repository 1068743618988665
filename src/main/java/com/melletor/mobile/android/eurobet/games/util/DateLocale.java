package com.melletor.mobile.android.eurobet.games.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
*
* 	Per utilizzare la data corrente in maniera slegata al fuso orario bisogna
* 	utilizzare i metodi di questa classe
*
*/

public class DateLocale {
	
	public static final String DATE_FORMAT = "dd-MM-yyyy HH:mm:ss";

	private static final SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT, Locale.ITALY);
	
	static {
		dateFormat.setTimeZone(TimeZone.getDefault());
	}

	/**
	 * Prende l'input di data e lo ritorna,senza fuso orario associato
	 * (synchronized: il formatter e' condiviso e il suo fuso orario cambia durante la chiamata)
	 */
	public static synchronized Date getDateNoTimeZone(Date dateInput){
		Date noTimeZoneTime = null;
    	try{
    		//prima metto il formatter all'ora di greenwich
    		dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
			String gmtZone = dateFormat.format(dateInput);
    		//ora ripristino a default il time zone
			dateFormat.setTimeZone(TimeZone.getDefault());
    		// The default zone must be restored before this parse. Parsing in GMT would give back
    		// the input instant unchanged.
    		noTimeZoneTime = dateFormat.parse(gmtZone);
		}catch(Throwable e){
			Logger.logError("errore nel parsing della data: "+dateInput, e);
		}
    	return noTimeZoneTime;
	}
	
	
}

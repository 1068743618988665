package com.melletor.nef.number;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Classe di utilita' per la conversione e per la stampa dei numeri interi e decimali (in euro), con
 * un'istanza condivisa restituita da {@code getInstance()}.
 *
 */
public class NumberConverter {
	/**
	 * Separatore decimale di default.
	 */
	public static final char DEFAULT_DECIMAL_SEPARATOR = '.';
	
	/**
	 * Istanza dell'unica classe {@code NumberConverter} per tutti i subsystem.
	 */
	private final static NumberConverter instance = new NumberConverter();
	
	/**
	 * Convertitore di numeri in valuta.
	 */
	private NumberFormat euroConverter;
	
	/**
	 * Convertitore di numeri in formato decimali.
	 */
	private DecimalFormat decimalFormat;
	
	/**
	 * Costruisce il comverter per il formato della valuta italiano in euro. Scala di default a due cifre decimali, senza separatore.
	 */
	public NumberConverter() {
		// With the Italian locale, the output uses a comma as decimal separator and the euro sign.
		euroConverter = NumberFormat.getCurrencyInstance(Locale.ITALY);		
		// The pattern always gives at least one integer digit, exactly two decimals and no
		// grouping. For example, 0.05 formats as "0.05".
		decimalFormat = new DecimalFormat("#0.00");
		
		// decimalFormat must already be assigned here, because setDecimalSeparator replaces its
		// symbols.
		setDecimalSeparator(DEFAULT_DECIMAL_SEPARATOR);
	}
	
	/**
	 * Restituisce l'istanza dell'unico {@code NumberConverter}. 
	 * 
	 * @return istanza di {@code NumberConverter}.
	 */
	public static NumberConverter getInstance() {
		// The shared instance is mutable. setCurrency and setDecimalSeparator change it for every
		// caller. NumberFormat and DecimalFormat are not thread-safe.
		return instance;
	}
	
	/**
	 * Definisce la valuta da utilizzare per la stampa a partire da un {@code Locale}.
	 * 
	 * @param locale una {@code Locale}.	 
	 */
	public void setCurrency(Locale locale) {
		euroConverter = NumberFormat.getCurrencyInstance(locale);
	}
	
	/**
	 * Definisce il valora di separazione tra la parte intera e la parte fratta (la virgola in italia oppure il punto negli 
	 * stati uniti).
	 *
	 * @param decimalSeparator separatore tra la parte intera e la parte fratta.	 
	 */
	public void setDecimalSeparator(char decimalSeparator){
		// Symbols start from the default locale, and only the decimal separator is overridden.
		DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
		decimalFormatSymbols.setDecimalSeparator(decimalSeparator);
		decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
	}
	
	/**
	 * Presi in ingresso un importo convertito in euro (EUR) e lo restituisce in 
	 * centesimi. Per la conversione utilizza un arrotondamento alla cifra superiore
	 * o inferiore di tipo {@code HALF_UP}.
	 * 
	 * @param euro euro.
	 * @return long arrotondamento dei centesimi di euro
	 */
	public long getAsWhole(double euro) {
		// Math.round rounds halves upward, so 6.208 gives 620.8 and then 621. The binary double
		// can land below a half: 1.005 * 100 is 100.49999999999999, so it gives 100.
		return Math.round(euro * 100);
	}
	
	/**
	 * Presi in ingresso un importo convertito in euro (EUR) e lo restituisce in 
	 * centesimi. Per la conversione utilizza un arrotondamento al numero immediatamente
	 * inferiore (FLOOR), nel caso di 6 euro e 208 centesimi la funzione restituisce 
	 * 620 centesimi.
	 * 
	 * @param euro euro.
	 * @return il valore di euro formattato in centesimi.
	 */
	public long getAsWholeFloored(double euro) {
		// floor rounds toward negative infinity, so 6.208 gives 620 but -6.208 gives -621.
		return BigDecimal.valueOf(euro).movePointRight(2).setScale(0, RoundingMode.FLOOR).longValue();
	}
	
	/**
	 * Presi in ingresso un importo convertito in euro (EUR) e lo restituisce in 
	 * centesimi, senza simbolo. Per la conversione utilizza un arrotondamento alla 
	 * cifra superiore o inferiore.
	 *
	 * @param euro euro. 
	 * @return stringa il valore di euro formattato in centesimi.
	 */
	public String formatAsWhole(double euro) {	
		return String.valueOf(getAsWhole(euro));
	}
	
	/**
	 * Presi in ingresso un importo convertito in euro (EUR) e lo restituisce in 
	 * centesimi, senza simbolo. Per la conversione utilizza un arrotondamento al numero 
	 * immediatamente inferiore (FLOOR), nel caso di 6 euro e 208 centesimi la funzione restituisce 
	 * 620 centesimi.
	 * 
	 * @param euro euro.
	 * @return stringa il valore di euro formattato in centesimi.
	 */
	public String formatAsWholeFloored(double euro) {
		return String.valueOf(getAsWholeFloored(euro));
	}
	
	/**
	 * Presi in ingresso un importo in centesimi di euro e lo restituisce convertito 
	 * in euro (EUR) secondo il {@code Locale} impostato.
	 * 
	 * @param euroCents centesimi di euro.  
	 * @return stringa il valore di euro formattato in centesimi.
	 */
	public String formatAsCurrency(long euroCents) {
		return euroConverter.format(getAsDecimal(euroCents));
	}

	/**
	 * Presi in ingresso un importo in centesimi di euro e ritorna il valore di euro in formato decimale.
	 * 
	 * @param euroCents centesimi di euro.
	 * @return Decimale euro
	 */
	public double getAsDecimal(long euroCents) {
		// For example, 620 cents gives 6.2.
		return (double)euroCents/100;
	}
	
	/**
	 * Prende in ingresso un importo in centesimi di euro restituisce il valore decimale della stringa.
	 * 
	 * @param euroCents centesimi di euro.
	 * @return stringa il valore di euro formattato in Decimale.
	 */
	public String formatAsDecimal(long euroCents) {
		// For example, 620 cents gives "6.20" with the default separator.
		return decimalFormat.format(getAsDecimal(euroCents));
	}
	
	/**
	 * Prende in ingresso un importo in euro restituisce il valore decimale della stringa.
	 * 
	 * @param euro euro.
	 * @return stringa il valore di euro formattato in Decimale.
	 */
	public String formatAsDecimal(double euro) {
		// The argument holds euros, not cents. It is rounded to cents first, so
		// 6.208 gives 621 and then "6.21".
		return formatAsDecimal(getAsWhole(euro));
	}
}

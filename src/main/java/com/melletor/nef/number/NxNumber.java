package com.melletor.nef.number;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.MathContext;

/**
 * Classe che implementa un numero dal valore arbitrario.
 * 
 */
public class NxNumber implements Serializable, Comparable<NxNumber> {
	/**
	 * BigDecimal.
	 */
	private BigDecimal n;
	
	/**
	 * Costruisce un {@code NxNumber} a partire da una
	 * {@code String} (che contiene una rappresentazione
	 * decimale del numero).
	 *
	 * @param n stringa numerica (decimale).
	 */
	public NxNumber(String n) {
		// The scale follows the text, so "1.50" keeps two decimals. A string that is not numeric
		// throws a NumberFormatException.
		this.n = new BigDecimal(n);
	}
	
	/**
	 * Costruisce un {@code NxNumber} a partire da un intero.
	 * 
	 * @param n numero (intero).
	 */
	public NxNumber(int n) {
		this(Integer.toString(n));
	}
	
	/**
	 * Costruisce un {@code NxNumber} a partire da un intero lungo.
	 * 
	 * @param n numero (a 64 bit).
	 */
	public NxNumber(long n) {
		this(Long.toString(n));
	}
	
	/**
	 * Costruisce un {@code NxNumber} a partire da un tipo decimale.
	 * 
	 * @param n numero (decimale, 64 bit).
	 */
	public NxNumber(double n) {
		// Double.toString gives the shortest decimal form, so 0.1 stays 0.1 and not its binary
		// expansion. NaN and infinity throw a NumberFormatException.
		this(Double.toString(n));
	}
	
	/**
	 * Costruisce un {@code NxNumber} a partire da un float.
	 * 
	 * @param n floating point number.
	 */
	public NxNumber(float n) {
		// Float.toString gives the shortest float form, so 0.1f becomes exactly 0.1.
		this(Float.toString(n));
	}
	
	/**
	 * Imposta la precisione dei {@code BigDecimal}.
	 * 
	 * @param newScale numero di cifre dopo la virgola.
	 * @param roundingMode algoritmo di arrotondamento.
	 */
	public void setScale(int newScale, int roundingMode) {
		// The rounding mode is a BigDecimal ROUND_* constant. ROUND_UNNECESSARY throws an
		// ArithmeticException when digits would be dropped.
		n = n.setScale(newScale, roundingMode);
	}
	
	/**
	 * Esporta un numero a precisione arbitraria in un formato intero.
	 * 
	 * @return intero.
	 */
	public int intValue() {
		// The fraction is dropped. On overflow, only the low 32 bits are kept.
		return n.intValue();
	}
	
	/**
	 * Esporta un numero a precisione arbitraria in un formato intero lungo.
	 * 
	 * @return intero (64 bit).
	 */
	public long longValue() {
		return n.longValue();
	}
	
	/**
	 * Esporta un numero a precisione arbitraria in un formato decimale.
	 * 
	 * @return decimal (64 bit).
	 */
	public double doubleValue() {
		return n.doubleValue();
	}
	
	/**
	 * Esporta un numero a precisione arbitraria in un formato decimale a 32 bit.
	 * 
	 * @return decimale (a 32 bit).
	 */
	public float floatDouble() {
		// Despite the name, this returns a float.
		return n.floatValue();
	}
	
	/**
	 * Restituisce la rappresentazione in stringa del numero.
	 * 
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		return n.toString();
	}
	
	/**
	 * Somma un numero (rappresentato con stringa).
	 * 
	 * @param n stringa di un numero decimale.
	 */
	public void add(String n) {
		// Every arithmetic method replaces n in place. An instance used as a map key changes its
		// hash code when modified.
		this.n = this.n.add(new NxNumber(n).n);
	}
	
	/**
	 * Somma un numero intero.
	 * 
	 * @param n Numero intero.
	 */
	public void add(int n) {
		this.n = this.n.add(new NxNumber(n).n);
	}
	
	/**
	 * Somma un numero a 64 bit.
	 * 
	 * @param n Numero a 64 bit.
	 */
	public void add(long n) {
		this.n = this.n.add(new NxNumber(n).n);
	}
	
	/**
	 * Somma un numero in formato decimale.
	 * 
	 * @param n numero in formato decimale.
	 */
	public void add(double n) {
		this.n = this.n.add(new NxNumber(n).n);
	}
	
	/**
	 * Somma a 32 bit
	 * 
	 * @param n numero in foramato decimale a 32 bit.
	 */
	public void add(float n) {
		this.n = this.n.add(new NxNumber(n).n);
	}
	
	/**
	 * Somma un altro {@code NxNumber}.
	 * 
	 * @param n un {@code NxNumber}.
	 */
	public void add(NxNumber n) {
		this.n = this.n.add(n.n);
	}
	
	/**
	 * Sottrae un numero (rappresentato con stringa).
	 * 
	 * @param n stringa contenente un numero decimale.
	 */
	public void subtract(String n) {
		this.n = this.n.subtract(new NxNumber(n).n);
	}
	
	/**
	 * Sottrae un numero intero.
	 * 
	 * @param n numero intero.
	 */
	public void subtract(int n) {
		this.n = this.n.subtract(new NxNumber(n).n);
	}
	
	/**
	 * Sottrae un numero a 64 bit.
	 * 
	 * @param n numero a 64 bit.
	 */
	public void subtract(long n) {
		this.n = this.n.subtract(new NxNumber(n).n);
	}
	
	/**
	 * Sottrae un numero decimale.
	 * 
	 * @param n numer decimale a 64 bit.
	 */
	public void subtract(double n) {
		this.n = this.n.subtract(new NxNumber(n).n);
	}
	
	/**
	 * Sottrae un numero decimale a 32 bit.
	 * 
	 * @param n numero decimale (a 32 bit).
	 */
	public void subtract(float n) {
		this.n = this.n.subtract(new NxNumber(n).n);
	}
	
	/**
	 * Sottrae un altro {@code NxNumber}.
	 * 
	 * @param n {@code NxNumber}.
	 */
	public void subtract(NxNumber n) {
		this.n = this.n.subtract(n.n);
	}
	
	/**
	 * Moltiplica con un numero (rappresentato con stringa).
	 * 
	 * @param n numero (rappresentato come String).
	 */
	public void multiply(String n) {
		// Scales add up, so 1.5 times 2.25 gives 3.375 with three decimals.
		this.n = this.n.multiply(new NxNumber(n).n);
	}
	
	/**
	 * Moltiplica con un numero intero.
	 * 
	 * @param n un numero intero.
	 */
	public void multiply(int n) {
		this.n = this.n.multiply(new NxNumber(n).n);
	}
	
	/**
	 * Moltiplica con un numero a 64 bit.
	 * 
	 * @param n un numero intero (64 bit).
	 */
	public void multiply(long n) {
		this.n = this.n.multiply(new NxNumber(n).n);
	}
	
	/**
	 * Moltiplica con un numero decimale.
	 * 
	 * @param n numero decimale (a 64 bit).
	 */
	public void multiply(double n) {
		this.n = this.n.multiply(new NxNumber(n).n);
	}
	
	/**
	 * Moltiplica con un numero decimale.
	 * 
	 * @param n numero decimale (a 32 bit).
	 */
	public void multiply(float n) {
		this.n = this.n.multiply(new NxNumber(n).n);
	}
	
	/**
	 * Moltiplica con un altro {@code NxNumber}.
	 * 
	 * @param n un {@code NxNumber}.
	 */
	public void multiply(NxNumber n) {
		this.n = this.n.multiply(n.n);
	}
	
	/**
	 * Divide con un numero (rappresentato con stringa).
	 * 
	 * @param n un numero (rappresentato con stringa).
	 */
	public void divide(String n) {
		// A quotient that does not terminate, such as 1/3, is rounded to 34 significant digits
		// (DECIMAL128). A zero divisor throws an ArithmeticException.
		this.n = this.n.divide(new NxNumber(n).n, MathContext.DECIMAL128);
	}
	
	/**
	 * Divide con un numero intero.
	 * 
	 * @param n un numero intero.
	 */
	public void divide(int n) {
		this.n = this.n.divide(new NxNumber(n).n, MathContext.DECIMAL128);
	}
	
	/**
	 * Divide con un numero (a 64 bit).
	 * 
	 * @param n un numero (a 64 bit).
	 */
	public void divide(long n) {
		this.n = this.n.divide(new NxNumber(n).n, MathContext.DECIMAL128);
	}
	
	/**
	 * Divide con un numero con valore decimale.
	 * 
	 * @param n numero con valore decimale.
	 */
	public void divide(double n) {
		this.n = this.n.divide(new NxNumber(n).n, MathContext.DECIMAL128);
	}
	
	/**
	 * Divide con un numero con valore decimale (a 32 bit).
	 * 
	 * @param n numero (a 32 bit).
	 */
	public void divide(float n) {
		this.n = this.n.divide(new NxNumber(n).n, MathContext.DECIMAL128);
	}
	
	/**
	 * Divide con un altro {@code NxNumber}.
	 * 
	 * @param n un {@code NxNumber}.
	 */
	public void divide(NxNumber n) {
		this.n = this.n.divide(n.n, MathContext.DECIMAL128);
	}
	
	/**
	 * Confronta due {@code NxNumber}.
	 * 
	 * @param o un {@code NxNumber} (secondo termine di confronto).
	 * @return intero > 0 se, tue numeri, o = 0 se sono lo stesso numero,o <0 se {@code NxNumber} è minore rispetto al parametro.
	 */
	public int compareTo(NxNumber o) {
		// The comparison ignores scale, so 2.0 and 2.00 compare as 0.
		return this.n.compareTo(o.n);
	}
	
	/**
	 * equals.
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals(Object o) {
		boolean equal = true;
		
		if (this != o)
			if (o == null || getClass() != o.getClass())
				equal = false;
			else {
				NxNumber nxNumber = (NxNumber) o;
				
				// BigDecimal.equals also compares scale, so 2.0 and 2.00 are not equal even though
				// compareTo returns 0.
				if (n != null ? !n.equals(nxNumber.n) : nxNumber.n != null)
					equal = false;
			}
		
		return equal;
	}
	
	/**
	 * hashCode.
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	public int hashCode() {
		// The hash also depends on scale, which keeps it consistent with equals.
		return n != null ? n.hashCode() : 0;
	}
}

package com.melletor.mgp.bos.dto.system.bet.sviluppo;

import com.melletor.nef.number.NxNumber;

import java.math.BigDecimal;

public class ScommesseNumber extends NxNumber {
	public ScommesseNumber(ScommesseNumber scommesseNumber) {
		super(scommesseNumber.toString());
	}
	public ScommesseNumber(String value) {
		super(value);
	}
	public ScommesseNumber(int value) {
		super(value);
	}
	public ScommesseNumber(long value) {
		super(value);
	}
	public ScommesseNumber(double value) {
		super(value);
	}
	public ScommesseNumber(float value) {
		super(value);
	}
	/**
	 * Moltiplica questo valore per il parametro dandogli come valori i centesimi passati
	 * @param cents passati come ssempre in centesimi (es. 184030)
	 */
	public void multiplyCents(long cents) {
		// Cents become units before multiplying: 184030 gives 1840.30, so a value of 2 becomes
		// 3680.60.
		NxNumber units = new NxNumber(cents);
		units.multiply(0.01);
		super.multiply(units);
	}
	/**
	 * Aggiunge a questo valore il valore del parametro dato in centesimi
	 * @param cents da aggiungere (es. 184030)
	 */
	public void addCents(long cents) {
		NxNumber units = new NxNumber(cents);
		units.divide(100);
		super.add(units);
	}	
	public long getCents()  {
   		// This works on a copy, so reading the cents leaves this value unchanged. For example,
   		// 3.885 times 100 is 388.5, which is then scaled to zero decimals.
   		ScommesseNumber copy = new ScommesseNumber(this);
   		copy.multiply(100);
		// Scala a zero decimali arrotondando per difetto
		copy.setScale(0, BigDecimal.ROUND_FLOOR);
		return copy.longValue(); 
	}
}

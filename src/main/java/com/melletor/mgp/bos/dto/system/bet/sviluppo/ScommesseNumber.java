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
		NxNumber c = new NxNumber(cents);
		c.multiply(0.01);
		super.multiply(c);
	}
	/**
	 * Aggiunge a questo valore il valore del parametro dato in centesimi
	 * @param cents da aggiungere (es. 184030)
	 */
	public void addCents(long cents) {
		NxNumber c = new NxNumber(cents);
		c.divide(100);
		super.add(c);
	}	
	public long getCents()  {
   		// This works on a copy, so reading the cents leaves this value unchanged. For example,
   		// 3.885 times 100 is 388.5, which is then scaled to zero decimals.
   		ScommesseNumber s = new ScommesseNumber(this);
   		s.multiply(100);
		// Scala a zero decimali arrotondando per difetto
		s.setScale(0, BigDecimal.ROUND_FLOOR);
		return s.longValue(); 
	}
}

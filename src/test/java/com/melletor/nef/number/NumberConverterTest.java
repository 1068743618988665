/*
 * Checks NumberConverter's conversion between cents and units and its formatting, with Locale.US
 * set as the default for each test and restored afterwards so decimal output does not vary with
 * the host. Longs are cents and doubles are units: 620L formats as "6.20" and 6.208 converts to
 * cents.
 */
package com.melletor.nef.number;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Euro/cent conversion and formatting, with the default locale pinned.
 */
public class NumberConverterTest {

	private Locale defaultLocale;
	private NumberConverter converter;

	@Before
	public void pinLocale() {
		defaultLocale = Locale.getDefault();
		// Set before the converter is built.
		Locale.setDefault(Locale.US);
		converter = new NumberConverter();
	}

	@After
	public void restoreLocale() {
		Locale.setDefault(defaultLocale);
	}

	@Test
	public void convertsAndFormatsEuroCents() {
		assertEquals("6.20", converter.formatAsDecimal(620L));
		assertEquals("-0.05", converter.formatAsDecimal(-5L));
		assertEquals("1234567.89", converter.formatAsDecimal(123456789L));
		// getAsWhole rounds: 6.208 units is 620.8 cents, which rounds to 621.
		assertEquals(621, converter.getAsWhole(6.208));
		assertEquals("6.21", converter.formatAsDecimal(6.208));

		String euro = converter.formatAsCurrency(620);
		// By default the currency output is in euro, with a comma as decimal separator, even under
		// the US default locale.
		assertTrue(euro, euro.contains("6,20") && euro.contains("\u20ac"));
		converter.setCurrency(Locale.US);
		assertEquals("$6.20", converter.formatAsCurrency(620));
		converter.setDecimalSeparator(',');
		assertEquals("6,20", converter.formatAsDecimal(620L));
	}

	@Test
	public void flooringKeepsEveryExactCent() {
		for (long cents = 0; cents < 100000; cents++) {
			// Scaling by 100 must not lose a cent to binary error; for example, 0.29 * 100 is
			// 28.999999999999996 in double, which a plain floor would turn into 28.
			assertEquals(cents, converter.getAsWholeFloored(cents / 100.0));
		}
		assertEquals(620, converter.getAsWholeFloored(6.208));
		// Flooring goes towards negative infinity: -620.8 cents becomes -621.
		assertEquals(-621, converter.getAsWholeFloored(-6.208));
		assertEquals("29", converter.formatAsWholeFloored(0.29));
	}
}

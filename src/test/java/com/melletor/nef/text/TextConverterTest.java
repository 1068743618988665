/*
 * Checks that the shared TextConverter strips accents from letters, keeps their case and passes
 * null through.
 */
package com.melletor.nef.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * Accents stripped, case kept.
 */
public class TextConverterTest {

	@Test
	public void replacesAccentLetters() {
		TextConverter converter = TextConverter.getInstance();
		// Spaces and unaccented letters are kept as they are.
		assertEquals("perche e qualcosa di cosi bello", converter.replaceAccentLetters("perchè è qualcosa di così bello"));
		assertEquals("AEIOU", converter.replaceAccentLetters("ÀÉÎÕÜ"));
		// letters without an ASCII base letter disappear
		assertEquals("r", converter.replaceAccentLetters("Ærø"));
		assertNull(converter.replaceAccentLetters(null));
	}
}

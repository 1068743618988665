/*
 * Checks how card codes are decoded by the blackjack, videopoker and altobasso Card classes, and
 * how palline DrawnNumber handles colour, equality and ordering. Blackjack and videopoker must
 * decode every tested code the same way. Altobasso uses its own suit letters and a shorter range
 * of codes.
 */
package com.melletor.mgp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.melletor.mgp.palline.response.dto.DrawnNumber;

import org.junit.Test;

/** Card decoding of the card games and the palline ball colour. */
public class CarteEPallineTest {

	/**
	 * Expected suit and value come first, in the same expected-then-actual order that assertEquals
	 * uses.
	 */
	private static void assertCarta(String seme, int valore, String semeLetto, int valoreLetto) {
		assertEquals(seme, semeLetto);
		assertEquals(valore, valoreLetto);
	}

	@Test
	public void decodificaLeCarteDaGioco() {
		// Each pair is a code and its expected value, and semi holds the expected suit at the same
		// index: for example, code 25 gives suit Q and value 10.
		int[][] casi = {{1, 1}, {13, 10}, {25, 10}, {27, 1}, {40, 1}, {52, 10}};
		String[] semi = {"C", "C", "Q", "F", "P", "P"};
		for (int i = 0; i < casi.length; i++) {
			com.melletor.mgp.blackjack.Card bj = new com.melletor.mgp.blackjack.Card(casi[i][0]);
			assertCarta(semi[i], casi[i][1], bj.getSeme(), bj.getValue());
			com.melletor.mgp.videopoker.Card vp = new com.melletor.mgp.videopoker.Card(casi[i][0]);
			assertCarta(semi[i], casi[i][1], vp.getSeme(), vp.getValue());
		}
		// Code 53, one past the last tested code 52, decodes to no suit and value 0.
		com.melletor.mgp.blackjack.Card oltre = new com.melletor.mgp.blackjack.Card(53);
		assertNull(oltre.getSeme());
		assertEquals(0, oltre.getValue());

		com.melletor.mgp.altobasso.response.dto.Card sette = new com.melletor.mgp.altobasso.response.dto.Card(27);
		assertCarta("S", 7, sette.getSeme(), sette.getValue());
		com.melletor.mgp.altobasso.response.dto.Card dieci = new com.melletor.mgp.altobasso.response.dto.Card(40);
		assertCarta("B", 10, dieci.getSeme(), dieci.getValue());
		com.melletor.mgp.altobasso.response.dto.Card asso = new com.melletor.mgp.altobasso.response.dto.Card(1);
		assertCarta("D", 1, asso.getSeme(), asso.getValue());
		// Code 41 has no altobasso suit, while code 40 still decodes as B 10.
		assertNull(new com.melletor.mgp.altobasso.response.dto.Card(41).getSeme());
	}

	@Test
	public void coloraLePallineEstratte() {
		assertEquals(DrawnNumber.COLOUR_BLUE, new DrawnNumber(0).getColour());
		assertEquals(DrawnNumber.COLOUR_RED, new DrawnNumber(3).getColour());
		assertEquals(DrawnNumber.COLOUR_GREEN, new DrawnNumber(7).getColour());
		assertEquals(DrawnNumber.COLOUR_YELLOW, new DrawnNumber(8).getColour());

		// Two DrawnNumbers with the same number are equal and have the same hash code.
		assertEquals(new DrawnNumber(7), new DrawnNumber(7));
		assertEquals(new DrawnNumber(7).hashCode(), new DrawnNumber(7).hashCode());
		DrawnNumber rinumerata = new DrawnNumber(8);
		rinumerata.setIdentifier(7); // keeps yellow
		// Renumbering 8 to 7 keeps the yellow colour, so it differs from a fresh 7 in equals, yet
		// compareTo returns 0 for the pair.
		assertNotEquals(new DrawnNumber(7), rinumerata);
		assertEquals(0, new DrawnNumber(7).compareTo(rinumerata));
		assertTrue(new DrawnNumber(3).compareTo(new DrawnNumber(10)) < 0);
	}
}

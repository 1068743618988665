/*
 * Card object built from one integer identifier in 1 to 52, from which the constructor derives a
 * one-letter seme code and a value capped at 10. The constants name those identifiers in four runs
 * of thirteen, with ASSO_CUORI_ID and DUE_CUORI_ID declared last but holding 1 and 2. Only slotId
 * can change after construction; it starts at 0 and is set through setSlotId.
 */
package com.melletor.mgp.blackjack;

public class Card {
	/* START Constants for carte */
	public final static int TRE_CUORI_ID = 3;
	public final static int QUATTRO_CUORI_ID = 4;
	public final static int CINQUE_CUORI_ID = 5;
	public final static int SEI_CUORI_ID = 6;
	public final static int SETTE_CUORI_ID = 7;
	public final static int OTTO_CUORI_ID = 8;
	public final static int NOVE_CUORI_ID = 9;
	public final static int DIECI_CUORI_ID = 10;
	public final static int JACK_CUORI_ID = 11;
	public final static int DONNA_CUORI_ID = 12;
	public final static int RE_CUORI_ID = 13;
	public final static int ASSO_QUADRI_ID = 14;
	public final static int DUE_QUADRI_ID = 15;
	public final static int TRE_QUADRI_ID = 16;
	public final static int QUATTRO_QUADRI_ID = 17;
	public final static int CINQUE_QUADRI_ID = 18;
	public final static int SEI_QUADRI_ID = 19;
	public final static int SETTE_QUADRI_ID = 20;
	public final static int OTTO_QUADRI_ID = 21;
	public final static int NOVE_QUADRI_ID = 22;
	public final static int DIECI_QUADRI_ID = 23;
	public final static int JACK_QUADRI_ID = 24;
	public final static int DONNA_QUADRI_ID = 25;
	public final static int RE_QUADRI_ID = 26;
	public final static int ASSO_FIORI_ID = 27;
	public final static int DUE_FIORI_ID = 28;
	public final static int TRE_FIORI_ID = 29;
	public final static int QUATTRO_FIORI_ID = 30;
	public final static int CINQUE_FIORI_ID = 31;
	public final static int SEI_FIORI_ID = 32;
	public final static int SETTE_FIORI_ID = 33;
	public final static int OTTO_FIORI_ID = 34;
	public final static int NOVE_FIORI_ID = 35;
	public final static int DIECI_FIORI_ID = 36;
	public final static int JACK_FIORI_ID = 37;
	public final static int DONNA_FIORI_ID = 38;
	public final static int RE_FIORI_ID = 39;
	public final static int ASSO_PICCHE_ID = 40;
	public final static int DUE_PICCHE_ID = 41;
	public final static int TRE_PICCHE_ID = 42;
	public final static int QUATTRO_PICCHE_ID = 43;
	public final static int CINQUE_PICCHE_ID = 44;
	public final static int SEI_PICCHE_ID = 45;
	public final static int SETTE_PICCHE_ID = 46;
	public final static int OTTO_PICCHE_ID = 47;
	public final static int NOVE_PICCHE_ID = 48;
	public final static int DIECI_PICCHE_ID = 49;
	public final static int JACK_PICCHE_ID = 50;
	public final static int DONNA_PICCHE_ID = 51;
	public final static int RE_PICCHE_ID = 52;
	public final static int ASSO_CUORI_ID = 1;
	public final static int DUE_CUORI_ID = 2;
	/* END Constants for carte */

	private String seme;
	/**
	 * Default 0 until setSlotId is called; setValues and the other methods here never read it.
	 */
	private int slotId;
	private int identifier;
	/**
	 * Ranges 1 to 10 for a valid identifier: positions 1 to 10 in a run keep their number, and
	 * positions 11, 12 and 13 all map to 10.
	 */
	private int value;

	public Card(int identifier) {
		this.identifier = identifier;
		setValues(identifier);
	}

	public String getSeme() {
		return seme;
	}

	public int getValue() {
		return value;
	}

	public int getIdentifier() {
		return identifier;
	}

	/**
	 * Finds the run of thirteen by comparing id with each RE constant, subtracts the previous RE
	 * constant to get the position, then caps it at 10. For example, id 24 is above 13 and at most
	 * 26, so seme is "Q" and position 24 - 13 = 11 is capped to value 10, while id 14 gives
	 * position 1 and value 1. An id above 52 matches no branch, leaving seme null and value 0.
	 */
	private void setValues(int id) {
		// An id of 0 or below also lands here, giving seme "C" and a value equal to that id.
		if (id <= RE_CUORI_ID) {
			seme = "C";
			value = (id <= 10 ? id : 10);
		} else if (id > RE_CUORI_ID && id <= RE_QUADRI_ID) {
			seme = "Q";
			value = (id - RE_CUORI_ID <= 10 ? id - RE_CUORI_ID : 10);
		} else if (id > RE_QUADRI_ID && id <= RE_FIORI_ID) {
			seme = "F";
			value = (id - RE_QUADRI_ID <= 10 ? id - RE_QUADRI_ID : 10);
		} else if (id > RE_FIORI_ID && id <= RE_PICCHE_ID) {
			seme = "P";
			value = (id - RE_FIORI_ID <= 10 ? id - RE_FIORI_ID : 10);
		}
	}

	public int getSlotId() {
		return slotId;
	}

	public void setSlotId(int slotId) {
		this.slotId = slotId;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("Card");
		sb.append("{identifier=").append(identifier);
		sb.append(", slotId=").append(slotId);
		sb.append(", value=").append(value);
		sb.append(", seme='").append(seme).append('\'');
		sb.append('}');
		return sb.toString();
	}
}

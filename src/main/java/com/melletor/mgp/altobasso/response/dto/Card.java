/*
 * Card object built from a single integer identifier, from which the constructor derives a
 * one-letter seme code and a value; the forty constants name identifiers 1 to 40 in four runs of
 * ten. Identifier, value and seme have no setters and are fixed once constructed, while position,
 * winAlto and winBasso start at 0 and change only through their setters. toString prints all six
 * fields for logging.
 */
package com.melletor.mgp.altobasso.response.dto;

public class Card {

	/* START Constants for carte */
	public final static int ASSO_DENARI_ID = 1;
	public final static int DUE_DENARI_ID = 2;
	public final static int TRE_DENARI_ID = 3;
	public final static int QUATTRO_DENARI_ID = 4;
	public final static int CINQUE_DENARI_ID = 5;
	public final static int SEI_DENARI_ID = 6;
	public final static int SETTE_DENARI_ID = 7;
	public final static int OTTO_DENARI_ID = 8;
	public final static int NOVE_DENARI_ID = 9;
	public final static int DIECI_DENARI_ID = 10;
	public final static int ASSO_COPPE_ID = 11;
	public final static int DUE_COPPE_ID = 12;
	public final static int TRE_COPPE_ID = 13;
	public final static int QUATTRO_COPPE_ID = 14;
	public final static int CINQUE_COPPE_ID = 15;
	public final static int SEI_COPPE_ID = 16;
	public final static int SETTE_COPPE_ID = 17;
	public final static int OTTO_COPPE_ID = 18;
	public final static int NOVE_COPPE_ID = 19;
	public final static int DIECI_COPPE_ID = 20;
	public final static int ASSO_SPADE_ID = 21;
	public final static int DUE_SPADE_ID = 22;
	public final static int TRE_SPADE_ID = 23;
	public final static int QUATTRO_SPADE_ID = 24;
	public final static int CINQUE_SPADE_ID = 25;
	public final static int SEI_SPADE_ID = 26;
	public final static int SETTE_SPADE_ID = 27;
	public final static int OTTO_SPADE_ID = 28;
	public final static int NOVE_SPADE_ID = 29;
	public final static int DIECI_SPADE_ID = 30;
	public final static int ASSO_BASTONI_ID = 31;
	public final static int DUE_BASTONI_ID = 32;
	public final static int TRE_BASTONI_ID = 33;
	public final static int QUATTRO_BASTONI_ID = 34;
	public final static int CINQUE_BASTONI_ID = 35;
	public final static int SEI_BASTONI_ID = 36;
	public final static int SETTE_BASTONI_ID = 37;
	public final static int OTTO_BASTONI_ID = 38;
	public final static int NOVE_BASTONI_ID = 39;
	public final static int DIECI_BASTONI_ID = 40;
	/* END Constants for carte */

	private int identifier;
	/**
	 * Position within its run of ten, 1 to 10 for a valid identifier, assigned only by setValues.
	 */
	private int value;
	private String seme;
	private int position;
	private int winAlto;
	private int winBasso;

	/**
	 * Calls setValues straight away, so getValue and getSeme return derived results as soon as the
	 * object exists.
	 */
	public Card(int identifier) {
		this.identifier = identifier;
		setValues(identifier);
	}

	public int getIdentifier() {
		return identifier;
	}

	public int getValue() {
		return value;
	}

	public String getSeme() {
		return seme;
	}

	public int getPosition() {
		return position;
	}

	public int getWinAlto() {
		return winAlto;
	}

	public int getWinBasso() {
		return winBasso;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setWinAlto(int winAlto) {
		this.winAlto = winAlto;
	}

	public void setWinBasso(int winBasso) {
		this.winBasso = winBasso;
	}

	/**
	 * Picks the run of ten holding id by comparing it with the last identifier of each run, then
	 * subtracts the previous run's last identifier to get the value. For example, id 23 is above
	 * 20 and at most 30, giving seme "S" and value 23 - 20 = 3. An id above 40 matches no branch
	 * and leaves seme null and value 0.
	 */
	private void setValues(int id) {
		// Any id of 10 or below lands here, so 0 or a negative id gives seme "D" with that same 0
		// or negative value.
		if (id <= DIECI_DENARI_ID) {
			seme = "D";
			value = id;
		} else if (id > DIECI_DENARI_ID && id <= DIECI_COPPE_ID) {
			seme = "C";
			value = id - DIECI_DENARI_ID;
		} else if (id > DIECI_COPPE_ID && id <= DIECI_SPADE_ID) {
			seme = "S";
			value = id - DIECI_COPPE_ID;
		} else if (id > DIECI_SPADE_ID && id <= DIECI_BASTONI_ID) {
			seme = "B";
			value = id - DIECI_SPADE_ID;
		}
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("Card");
		sb.append("{identifier=").append(identifier);
		sb.append(", value=").append(value);
		sb.append(", seme='").append(seme).append('\'');
		sb.append(", position=").append(position);
		sb.append(", winAlto=").append(winAlto);
		sb.append(", winBasso=").append(winBasso);
		sb.append('}');
		return sb.toString();
	}
}

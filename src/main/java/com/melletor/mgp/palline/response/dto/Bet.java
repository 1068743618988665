/*
 * Describes one palline bet: which bet type and odd it refers to, optional colour, ball count and
 * drawn-number choices, and the stake, win and odd values kept as int cents. The five-argument
 * constructor fills the type, odd and money fields, and setters fill the rest. toString prints
 * every field on one line.
 */
package com.melletor.mgp.palline.response.dto;

import java.util.ArrayList;

public class Bet {

	//identifier del betType
	private int betTypeIdentifier;
	//identifier della quota
	private String oddIdentifier;

	//di default e' null
	private String colourId;
	//di default e' null
	private String drawnBallsNumber;

	//di default e' null
	private ArrayList<DrawnNumber> drawnNumbers;

	//posta in centesimi di giocata
	private int stakeCents;
	//importo totale della vincita in centesimi
	private int winAmountCents;

	/**
	 * Held as an int, like the stake and win amounts.
	 */
	private int oddCents;

	/**
	 * Leaves every int at zero and every reference at null, so callers must set the fields they
	 * need.
	 */
	public Bet() { }

	/**
	 * The first argument goes into betTypeIdentifier; colourId, drawnBallsNumber and drawnNumbers
	 * stay null.
	 */
	public Bet(int identifier, String oddIdentifier, int stakeCents, int winAmountCents, int oddCents) {
		this.betTypeIdentifier = identifier;
		this.oddIdentifier = oddIdentifier;
		this.stakeCents = stakeCents;
		this.winAmountCents = winAmountCents;
		this.oddCents = oddCents;
	}

	public int getBetTypeIdentifier() {
		return betTypeIdentifier;
	}

	public void setBetTypeIdentifier(int betTypeIdentifier) {
		this.betTypeIdentifier = betTypeIdentifier;
	}

	public String getOddIdentifier() {
		return oddIdentifier;
	}

	public void setOddIdentifier(String oddIdentifier) {
		this.oddIdentifier = oddIdentifier;
	}

	public String getDrawnBallsNumber() {
		return drawnBallsNumber;
	}

	public void setDrawnBallsNumber(String drawnBallsNumber) {
		this.drawnBallsNumber = drawnBallsNumber;
	}

	public String getColourId() {
		return colourId;
	}

	public void setColourId(String colourId) {
		this.colourId = colourId;
	}

	public ArrayList<DrawnNumber> getDrawnNumbers() {
		return drawnNumbers;
	}

	public void setDrawnNumbers(ArrayList<DrawnNumber> drawnNumbers) {
		this.drawnNumbers = drawnNumbers;
	}

	public int getStakeCents() {
		return stakeCents;
	}

	public void setStakeCents(int stakeCents) {
		this.stakeCents = stakeCents;
	}

	public int getWinAmountCents() {
		return winAmountCents;
	}

	public void setWinAmountCents(int winAmountCents) {
		this.winAmountCents = winAmountCents;
	}

	public int getOddCents() {
		return oddCents;
	}

	public void setOddCents(int oddCents) {
		this.oddCents = oddCents;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("Bet");
		// The bet type identifier is printed under the label identifier, so log searches should
		// use that key.
		sb.append("{identifier=").append(betTypeIdentifier);
		sb.append(", oddIdentifier=").append(oddIdentifier);
		// colourId and drawnBallsNumber are quoted, while oddIdentifier is not, so a null shows as
		// 'null' only for the first two.
		sb.append(", colourId='").append(colourId).append('\'');
		sb.append(", drawnBallsNumber='").append(drawnBallsNumber).append('\'');
		sb.append(", drawnNumbers=").append(drawnNumbers);
		// Money values are printed as raw int cents with no formatting, so a stake of 150 appears
		// as 150.
		sb.append(", stakeCents=").append(stakeCents);
		sb.append(", winAmountCents=").append(winAmountCents);
		sb.append(", oddCents=").append(oddCents);
		sb.append('}');
		return sb.toString();
	}
}

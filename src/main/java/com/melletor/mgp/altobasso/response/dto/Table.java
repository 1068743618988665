/*
 * Mutable holder for a table's settings, its drawn cards, an Action and win figures, filled
 * through setters with no constructor logic. Int fields start at 0, while cards, action and the
 * Boolean winSuperSette start as null until set. The cards list and Action are kept by reference,
 * so changes a caller makes to them after setCards or setAction show up through the getters and in
 * toString.
 */
package com.melletor.mgp.altobasso.response.dto;

import java.util.ArrayList;

public class Table {

	private int identifier;
	private int drawId;
	private int minPuntata;
	private int maxPuntata;
	private int maxVincita;
	private int initAmount;
	/**
	 * Same list object the caller passed to setCards; getCards hands that object back rather than
	 * a copy.
	 */
	private ArrayList<Card> cards;
	private Action action;
	private int winAmount;
	private int winSuperSetteJackpot;
	private int cardSetteIdentifier;
	/**
	 * Boolean wrapper, so it stays null when never set; unboxing it into a primitive boolean in
	 * that state throws NullPointerException.
	 */
	private Boolean winSuperSette;

	public int getIdentifier() {
		return identifier;
	}

	public void setIdentifier(int identifier) {
		this.identifier = identifier;
	}

	public int getDrawId() {
		return drawId;
	}

	public int getInitAmount() {
		return initAmount;
	}

	public void setDrawId(int drawId) {
		this.drawId = drawId;
	}

	public int getMinPuntata() {
		return minPuntata;
	}

	public void setMinPuntata(int minPuntata) {
		this.minPuntata = minPuntata;
	}

	public int getMaxPuntata() {
		return maxPuntata;
	}

	public void setMaxPuntata(int maxPuntata) {
		this.maxPuntata = maxPuntata;
	}

	public int getMaxVincita() {
		return maxVincita;
	}

	public void setMaxVincita(int maxVincita) {
		this.maxVincita = maxVincita;
	}

	public ArrayList<Card> getCards() {
		return cards;
	}

	public void setCards(ArrayList<Card> cards) {
		this.cards = cards;
	}

	public Action getAction() {
		return action;
	}

	public void setAction(Action action) {
		this.action = action;
	}

	public int getWinAmount() {
		return winAmount;
	}

	public void setWinAmount(int winAmount) {
		this.winAmount = winAmount;
	}

	public int getWinSuperSetteJackpot() {
		return winSuperSetteJackpot;
	}

	public void setWinSuperSetteJackpot(int winSuperSetteJackpot) {
		this.winSuperSetteJackpot = winSuperSetteJackpot;
	}

	public int getCardSetteIdentifier() {
		return cardSetteIdentifier;
	}

	public void setCardSetteIdentifier(int cardSetteIdentifier) {
		this.cardSetteIdentifier = cardSetteIdentifier;
	}

	public void setInitAmount(int initAmount) {
		this.initAmount = initAmount;
	}

	public Boolean getWinSuperSette() {
		return winSuperSette;
	}

	public void setWinSuperSette(Boolean winSuperSette) {
		this.winSuperSette = winSuperSette;
	}

	@Override
	public String toString() {
		// Nested output comes from ArrayList.toString calling each Card.toString and from
		// Action.toString; a null list or action prints as "null".
		final StringBuilder sb = new StringBuilder();
		sb.append("Table");
		sb.append("{identifier=").append(identifier);
		sb.append(", drawId=").append(drawId);
		sb.append(", minPuntata=").append(minPuntata);
		sb.append(", maxPuntata=").append(maxPuntata);
		sb.append(", maxVincita=").append(maxVincita);
		sb.append(", initAmount=").append(initAmount);
		sb.append(", cards=").append(cards);
		sb.append(", action=").append(action);
		sb.append(", winAmount=").append(winAmount);
		sb.append(", winSuperSetteJackpot=").append(winSuperSetteJackpot);
		sb.append(", cardSetteIdentifier=").append(cardSetteIdentifier);
		sb.append(", winSuperSette=").append(winSuperSette);
		sb.append('}');
		return sb.toString();
	}
}

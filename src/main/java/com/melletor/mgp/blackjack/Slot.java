/*
 * Mutable holder for one slot: its cards, four Boolean flags, stake figures and an
 * AvailableActions object, set through setters that do not check one value against another. Ints
 * start at 0, and the flags, the card list and availableActions start as null. The list and the
 * actions object are stored by reference, so later changes a caller makes show through the
 * getters.
 */
package com.melletor.mgp.blackjack;

import java.util.ArrayList;

public class Slot {
	private int identifier;
	private Boolean played;
	private Boolean blackjack;
	private Boolean doubledown;
	private Boolean insurance;
	private int stake;
	/**
	 * Plain int, 0 when unset; nothing here ties it to identifier.
	 */
	private int splitSlot;
	/**
	 * Set independently of stake; nothing here keeps the two in step.
	 */
	private int totalStake;
	private ArrayList<Card> cards;
	private AvailableActions availableActions;

	public int getIdentifier() {
		return identifier;
	}

	public void setIdentifier(int identifier) {
		this.identifier = identifier;
	}

	public Boolean getPlayed() {
		return played;
	}

	public void setPlayed(Boolean played) {
		this.played = played;
	}

	public Boolean getBlackjack() {
		return blackjack;
	}

	public void setBlackjack(Boolean blackjack) {
		this.blackjack = blackjack;
	}

	public Boolean getDoubledown() {
		return doubledown;
	}

	public void setDoubledown(Boolean doubledown) {
		this.doubledown = doubledown;
	}

	public Boolean getInsurance() {
		return insurance;
	}

	public void setInsurance(Boolean insurance) {
		this.insurance = insurance;
	}

	public int getStake() {
		return stake;
	}

	public void setStake(int stake) {
		this.stake = stake;
	}

	public int getSplitSlot() {
		return splitSlot;
	}

	public void setSplitSlot(int splitSlot) {
		this.splitSlot = splitSlot;
	}

	public int getTotalStake() {
		return totalStake;
	}

	public void setTotalStake(int totalStake) {
		this.totalStake = totalStake;
	}

	public ArrayList<Card> getCards() {
		return cards;
	}

	public void setCards(ArrayList<Card> cards) {
		this.cards = cards;
	}

	public AvailableActions getAvailableActions() {
		return availableActions;
	}

	public void setAvailableActions(AvailableActions availableActions) {
		this.availableActions = availableActions;
	}

	@Override
	public String toString() {
		// Prints the card list through each Card.toString and the availableActions through
		// AvailableActions.toString, so one call shows the whole slot state; null members print as
		// "null".
		final StringBuilder sb = new StringBuilder();
		sb.append("Slot");
		sb.append("{identifier=").append(identifier);
		sb.append(", played=").append(played);
		sb.append(", blackjack=").append(blackjack);
		sb.append(", doubledown=").append(doubledown);
		sb.append(", insurance=").append(insurance);
		sb.append(", stake=").append(stake);
		sb.append(", splitSlot=").append(splitSlot);
		sb.append(", totalStake=").append(totalStake);
		sb.append(", cards=").append(cards);
		sb.append(", availableActions=").append(availableActions);
		sb.append('}');
		return sb.toString();
	}
}

/*
 * Mutable holder for a dealer's cards and two Boolean flags, all null until their setters run. The
 * card list is kept by reference, so later changes to it show through getCards, and toString nests
 * each Card.toString.
 */
package com.melletor.mgp.blackjack;

import java.util.ArrayList;

public class Dealer {

	private Boolean blackjack;
	private Boolean busted;
	private ArrayList<Card> cards;

	public ArrayList<Card> getCards() {
		return cards;
	}

	public void setCards(ArrayList<Card> cards) {
		this.cards = cards;
	}

	public Boolean getBusted() {
		return busted;
	}

	public void setBusted(Boolean busted) {
		this.busted = busted;
	}

	public Boolean getBlackjack() {
		return blackjack;
	}

	public void setBlackjack(Boolean blackjack) {
		this.blackjack = blackjack;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("Dealer");
		sb.append("{cards=").append(cards);
		sb.append(", busted=").append(busted);
		sb.append(", blackjack=").append(blackjack);
		sb.append('}');
		return sb.toString();
	}
}

package com.melletor.mgp.blackjack.response;

import com.melletor.mgp.blackjack.AvailableActions;
import com.melletor.mgp.blackjack.Card;
import com.melletor.mgp.blackjack.Dealer;
import com.melletor.mgp.blackjack.Result;
import com.melletor.mgp.games.response.AbstractGamesResponse;

import java.util.ArrayList;

/**
 * Reply to a double-down move. It carries balances and stakes as plain ints, plus the card, the
 * dealer, the results and the available actions. Nothing here checks the amounts or relates them
 * to each other.
 */
public class ResponseDoubleDown extends AbstractGamesResponse {

	private int slotBalance;
	/**
	 * addStake and totalStake are set independently and no sum is kept in step between them, so
	 * the sender must fill both.
	 */
	private int addStake;
	private int totalBalance;
	private int totalStake;

	private Card card;
	private Dealer dealer;
	private ArrayList<Result> results;
	private ArrayList<AvailableActions> availableActions;

	
	/**
	 * @return the slotBalance
	 */
	public int getSlotBalance() {
		return slotBalance;
	}

	/**
	 * @param slotBalance the slotBalance to set
	 */
	public void setSlotBalance(int slotBalance) {
		this.slotBalance = slotBalance;
	}

	/**
	 * @return the addStake
	 */
	public int getAddStake() {
		return addStake;
	}

	/**
	 * @param addStake
	 *            the addStake to set
	 */
	public void setAddStake(int addStake) {
		this.addStake = addStake;
	}

	/**
	 * @return the totalBalance
	 */
	public int getTotalBalance() {
		return totalBalance;
	}

	/**
	 * @param totalBalance
	 *            the totalBalance to set
	 */
	public void setTotalBalance(int totalBalance) {
		this.totalBalance = totalBalance;
	}

	/**
	 * @return the totalStake
	 */
	public int getTotalStake() {
		return totalStake;
	}

	/**
	 * @param totalStake
	 *            the totalStake to set
	 */
	public void setTotalStake(int totalStake) {
		this.totalStake = totalStake;
	}

	/**
	 * @return the card
	 */
	public Card getCard() {
		return card;
	}

	/**
	 * @param card
	 *            the card to set
	 */
	public void setCard(Card card) {
		this.card = card;
	}

	/**
	 * @return the dealer
	 */
	public Dealer getDealer() {
		return dealer;
	}

	/**
	 * @param dealer
	 *            the dealer to set
	 */
	public void setDealer(Dealer dealer) {
		this.dealer = dealer;
	}

	/**
	 * @return the results
	 */
	public ArrayList<Result> getResults() {
		return results;
	}

	/**
	 * @param results
	 *            the results to set
	 */
	public void setResults(ArrayList<Result> results) {
		this.results = results;
	}

	/**
	 * @return the availableActions
	 */
	public ArrayList<AvailableActions> getAvailableActions() {
		return availableActions;
	}

	/**
	 * @param availableActions
	 *            the availableActions to set
	 */
	public void setAvailableActions(ArrayList<AvailableActions> availableActions) {
		// The list is stored by reference, as results is. A null list stays null and prints as
		// "null" in toString.
		this.availableActions = availableActions;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		// Parent fields come first, then ":::", then this class's own fields.
		sb.append(super.toString()).append(":::");
		sb.append("ResponseDoubleDown");
		sb.append("{slotBalance=").append(slotBalance);
		sb.append(", addStake=").append(addStake);
		sb.append(", totalBalance=").append(totalBalance);
		sb.append(", totalStake=").append(totalStake);
		sb.append(", card=").append(card);
		sb.append(", dealer=").append(dealer);
		sb.append(", results=").append(results);
		sb.append(", availableActions=").append(availableActions);
		sb.append('}');
		return sb.toString();
	}
	
}

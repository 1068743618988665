package com.melletor.mgp.blackjack.response;

import com.melletor.mgp.blackjack.ActiveTable;
import com.melletor.mgp.games.response.AbstractGamesResponse;

/**
 * Reply to placing a bet: slot and total balances as plain ints, plus the active table.
 */
public class ResponsePlacebet extends AbstractGamesResponse {


	private int slotBalance;
	private int totalBalance;
	private ActiveTable activeTable;


	/**
	 * @return the slotBalance
	 */
	public int getSlotBalance() {
		return slotBalance;
	}

	/**
	 * @param slotBalance
	 *            the slotBalance to set
	 */
	public void setSlotBalance(int slotBalance) {
		this.slotBalance = slotBalance;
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
	 * @return the activeTable
	 */
	public ActiveTable getActiveTable() {
		return activeTable;
	}

	/**
	 * @param activeTable
	 *            the activeTable to set
	 */
	public void setActiveTable(ActiveTable activeTable) {
		this.activeTable = activeTable;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		// Parent fields come first, separated by ":::" from this class's own fields. An unset
		// activeTable prints as "null".
		sb.append(super.toString()).append(":::");
		sb.append("ResponsePlacebet");
		sb.append("{slotBalance=").append(slotBalance);
		sb.append(", totalBalance=").append(totalBalance);
		sb.append(", activeTable=").append(activeTable);
		sb.append('}');
		return sb.toString();
	}

}

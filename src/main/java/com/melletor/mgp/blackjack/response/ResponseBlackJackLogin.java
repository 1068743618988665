/*
 * Carries the blackjack login reply: it adds an ActiveTable and a list of Table entries to the
 * generic games login reply. Callers fill both fields through the setters, and the getters hand
 * them back unchanged. toString prints the parent's text before this class's own fields.
 */
package com.melletor.mgp.blackjack.response;

import com.melletor.mgp.blackjack.ActiveTable;
import com.melletor.mgp.blackjack.Table;
import com.melletor.mgp.games.response.ResponseGamesLogin;

import java.util.ArrayList;

public class ResponseBlackJackLogin extends ResponseGamesLogin {

	private ActiveTable activeTable;
	/**
	 * Stored and returned by reference, never copied, so a caller that edits the returned list
	 * also changes this response; it stays null until set.
	 */
	private ArrayList<Table> tableLimitList;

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

	/**
	 * @return the tableLimitList
	 */
	public ArrayList<Table> getTableLimitList() {
		return tableLimitList;
	}

	/**
	 * @param tableLimitList
	 *            the tableLimitList to set
	 */
	public void setTableLimitList(ArrayList<Table> tableLimitList) {
		this.tableLimitList = tableLimitList;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		// The parent's text is printed first and then ":::" as a separator, e.g.
		// "<parent>:::ResponseBlackJackLogin{activeTable=..., tableLimitList=[...]}".
		sb.append(super.toString()).append(":::");
		sb.append("ResponseBlackJackLogin");
		sb.append("{activeTable=").append(activeTable);
		sb.append(", tableLimitList=").append(tableLimitList);
		sb.append('}');
		return sb.toString();
	}

}

/*
 * Holds the roulette table list alongside the shared response fields, and ResponseRouletteLogin
 * nests it. The accessors pass the list reference through unchanged; toString appends
 * ':::ResponseInit{tableList=...}' to the parent's text, printing 'null' for an unset list.
 */
package com.melletor.mgp.roulette.response;

import com.melletor.mgp.games.response.AbstractGamesResponse;
import com.melletor.mgp.roulette.Table;

import java.util.ArrayList;

/**
 * Roulette init: the tables with their limits. The list stays null until set.
 */
public class ResponseInit extends AbstractGamesResponse {

	private ArrayList<Table> tableList;

	public ArrayList<Table> getTableList() {
		return tableList;
	}

	public void setTableList(ArrayList<Table> tableList) {
		this.tableList = tableList;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(super.toString());
		sb.append(":::");
		sb.append("ResponseInit");
		sb.append("{tableList=").append(tableList);
		sb.append('}');
		return sb.toString();
	}
}

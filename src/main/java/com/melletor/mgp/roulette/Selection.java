/*
 * Holds the list of roulette bets placed in one selection and turns it into a flat comma-separated
 * string for a REST call.
 */
package com.melletor.mgp.roulette;

import java.util.ArrayList;

public class Selection {

	private ArrayList<PlaceBet> placeBetList;

	public ArrayList<PlaceBet> getPlaceBetList() {
		return placeBetList;
	}

	public void setPlaceBetList(ArrayList<PlaceBet> placeBetList) {
		this.placeBetList = placeBetList;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append(super.toString()).append("::");
		sb.append("Selection");
		sb.append("{placeBetList=").append(placeBetList);
		sb.append('}');
		return sb.toString();
	}

	/**
	 * Each bet adds five values in the order type, prezzo, vincita, esito, quota, each ending in a
	 * comma, so two bets give ten values and a trailing comma. An empty list gives an empty
	 * string, and a null list throws NullPointerException.
	 */
	public String getStringForREST() {
		final StringBuilder sb = new StringBuilder();
		for (PlaceBet placeBet : placeBetList) {
			sb.append(placeBet.getTipoScommessa()).append(",");
			sb.append(placeBet.getPrezzo()).append(",");
			sb.append(placeBet.getVincita()).append(",");
			sb.append(placeBet.getEsito()).append(",");
			sb.append(placeBet.getQuota()).append(",");
		}

		return sb.toString();
	}
}

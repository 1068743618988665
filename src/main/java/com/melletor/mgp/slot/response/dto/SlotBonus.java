/*
 * Describes one bonus entry of a place-bet reply: an int identifier plus a list of int
 * coordinates. toString prints both with no base-class prefix, and the list is kept by reference.
 */
package com.melletor.mgp.slot.response.dto;

import java.util.ArrayList;

public class SlotBonus {
	
	private int identifier;
	private ArrayList<Integer> coordList;
	public int getIdentifier() {
		return identifier;
	}
	public void setIdentifier(int identifier) {
		this.identifier = identifier;
	}
	public ArrayList<Integer> getCoordList() {
		return coordList;
	}
	public void setCoordList(ArrayList<Integer> coordList) {
		this.coordList = coordList;
	}
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("SlotBonus");
		sb.append("{identifier=").append(identifier);
		sb.append(", coordList=").append(coordList);
		sb.append('}');
		return sb.toString();
	}
}

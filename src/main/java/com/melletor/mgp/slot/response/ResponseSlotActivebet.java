/*
 * Carries the active-bet reply on top of the common games response: a draw id, a multiplier list,
 * a spot list, a total multiplier and a total win amount. Plain getters and setters hold the
 * values, and toString builds a single log line from them.
 */
package com.melletor.mgp.slot.response;

import com.melletor.mgp.games.response.AbstractGamesResponse;

import java.util.ArrayList;

public class ResponseSlotActivebet extends AbstractGamesResponse {
	
	private int drawId;
	private ArrayList<Integer> multiplierList;
	private int totalMultiplier;
	private int totalWinAmount;
	private ArrayList<Integer> spotList;

	public int getDrawId() {
		return drawId;
	}

	public void setDrawId(int drawId) {
		this.drawId = drawId;
	}

	public ArrayList<Integer> getMultiplierList() {
		return multiplierList;
	}

	/**
	 * Stores the caller's list by reference, so later changes to that list show in this response;
	 * the field is null until set.
	 */
	public void setMultiplierList(ArrayList<Integer> multiplierList) {
		this.multiplierList = multiplierList;
	}

	public int getTotalMultiplier() {
		return totalMultiplier;
	}

	public void setTotalMultiplier(int totalMultiplier) {
		this.totalMultiplier = totalMultiplier;
	}

	public int getTotalWinAmount() {
		return totalWinAmount;
	}

	public void setTotalWinAmount(int totalWinAmount) {
		this.totalWinAmount = totalWinAmount;
	}

	public ArrayList<Integer> getSpotList() {
		return spotList;
	}

	public void setSpotList(ArrayList<Integer> spotList) {
		this.spotList = spotList;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// The base class text comes first, then a ':::' separator, so common fields print before
		// this class's fields.
		sb.append(super.toString());
		sb.append(":::");
		sb.append("ResponseSlotActivebet");
		sb.append("{drawId=").append(drawId);
		// ArrayList.toString prints the elements as [a, b]; a null list prints as "null".
		sb.append(", multiplierList=").append(multiplierList);
		sb.append(", totalMultiplier=").append(totalMultiplier);
		sb.append(", totalWinAmount=").append(totalWinAmount);
		sb.append(", spotList=").append(spotList);
		sb.append('}');
		return sb.toString();
	}

}

/*
 * Describes one win-line entry of a place-bet reply as three ints: its identifier, a combination
 * id and a single amount. Each is 0 until set.
 */
package com.melletor.mgp.slot.response.dto;

public class SlotWinline {
	
	private int identifier;
	private int combinationId;
	private int winlineSingleAmount;
	
	public int getIdentifier() {
		return identifier;
	}
	public void setIdentifier(int identifier) {
		this.identifier = identifier;
	}
	public int getCombinationId() {
		return combinationId;
	}
	public void setCombinationId(int combinationId) {
		this.combinationId = combinationId;
	}
	public int getWinlineSingleAmount() {
		return winlineSingleAmount;
	}
	public void setWinlineSingleAmount(int winlineSingleAmount) {
		this.winlineSingleAmount = winlineSingleAmount;
	}
	
	@Override
	public String toString() {
		// There is no base class text here, so the output starts with the class name and can sit
		// inside the parent's list text.
		final StringBuilder sb = new StringBuilder();
		sb.append("SlotWinline");
		sb.append("{identifier=").append(identifier);
		sb.append(", combinationId=").append(combinationId);
		sb.append(", winlineSingleAmount=").append(winlineSingleAmount);
		sb.append('}');
		return sb.toString();
	}
}

/*
 * Carries the slot setup reply on top of the common games response: a minimum and maximum stake, a
 * win-line count, column and row counts, and a list of SlotCombination entries. Getters and
 * setters only store the values, and toString chains the base class text for logging.
 */
package com.melletor.mgp.slot.response;

import com.melletor.mgp.games.response.AbstractGamesResponse;
import com.melletor.mgp.slot.response.dto.SlotCombination;

import java.util.ArrayList;

public class ResponseSlotInit extends AbstractGamesResponse {

	/**
	 * Setters store the values as given; this class does no range or ordering check on the stake
	 * limits or the counts.
	 */
	private int maxStake;
	private int minStake;
	private int winlinesNumber;
	private int columnNumber;
	private int rowNumber;
	/**
	 * Kept by reference and null until set. toString prints each SlotCombination through that
	 * class's own toString.
	 */
	private ArrayList<SlotCombination> combinationsList;
	
	public int getMaxStake() {
		return maxStake;
	}
	public void setMaxStake(int maxStake) {
		this.maxStake = maxStake;
	}
	public int getMinStake() {
		return minStake;
	}
	public void setMinStake(int minStake) {
		this.minStake = minStake;
	}
	public int getWinlinesNumber() {
		return winlinesNumber;
	}
	public void setWinlinesNumber(int winlinesNumber) {
		this.winlinesNumber = winlinesNumber;
	}
	public int getColumnNumber() {
		return columnNumber;
	}
	public void setColumnNumber(int columnNumber) {
		this.columnNumber = columnNumber;
	}
	public int getRowNumber() {
		return rowNumber;
	}
	public void setRowNumber(int rowNumber) {
		this.rowNumber = rowNumber;
	}
	public ArrayList<SlotCombination> getCombinationsList() {
		return combinationsList;
	}
	public void setCombinationsList(ArrayList<SlotCombination> combinationsList) {
		this.combinationsList = combinationsList;
	}
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// The parent's text comes first, separated by ':::', which matches the other slot
		// responses.
		sb.append(super.toString());
		sb.append(":::");
		sb.append("ResponseSlotInit");
		sb.append("{maxStake=").append(maxStake);
		sb.append(", minStake=").append(minStake);
		sb.append(", winlinesNumber=").append(winlinesNumber);
		sb.append(", columnNumber=").append(columnNumber);
		sb.append(", rowNumber=").append(rowNumber);
		sb.append(", combinationsList=").append(combinationsList);
		sb.append('}');
		return sb.toString();
	}
	
	
}

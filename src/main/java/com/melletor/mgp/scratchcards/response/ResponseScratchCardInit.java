/*
 * Carries a scratch card setup: stake bounds, a grid size, a winline count, combinations, a bonus
 * and winlines. It is a plain holder, and every value comes from a setter with nothing derived or
 * checked. toString chains the parent's output with every field and nested object.
 */
package com.melletor.mgp.scratchcards.response;

import com.melletor.mgp.games.response.AbstractGamesResponse;
import com.melletor.mgp.scratchcards.response.dto.ScratchCardBonus;
import com.melletor.mgp.scratchcards.response.dto.ScratchCardCombination;
import com.melletor.mgp.scratchcards.response.dto.ScratchCardWinline;

import java.util.ArrayList;

public class ResponseScratchCardInit extends AbstractGamesResponse{

    /**
     * Nothing here checks that minStake does not exceed maxStake; the setters store any int.
     */
    private int maxStake;
	private int minStake;
	/**
	 * Kept apart from winlinesList, so the count and the list size can differ unless the caller
	 * keeps them in step.
	 */
	private int winlinesNumber;
	private int columnNumber;
	private int rowNumber;
	/**
	 * Lists are held by reference: the getter returns the stored ArrayList, so a caller that adds
	 * to it changes this response.
	 */
	private ArrayList<ScratchCardCombination> combinationsList;
	private ScratchCardBonus bonus;
	private ArrayList<ScratchCardWinline> winlinesList;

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

	public ArrayList<ScratchCardCombination> getCombinationsList() {
		return combinationsList;
	}

	public void setCombinationsList(ArrayList<ScratchCardCombination> combinationsList) {
		this.combinationsList = combinationsList;
	}

	public ScratchCardBonus getBonus() {
		return bonus;
	}

	public void setBonus(ScratchCardBonus bonus) {
		this.bonus = bonus;
	}

	public ArrayList<ScratchCardWinline> getWinlinesList() {
		return winlinesList;
	}

	public void setWinlinesList(ArrayList<ScratchCardWinline> winlinesList) {
		this.winlinesList = winlinesList;
	}

	@Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        // Uses three colons, while the roulette responses use two, so anything that splits log
        // lines must allow for both.
        sb.append(":::").append("ResponseScratchCardInit");
        sb.append("{maxStake=").append(maxStake);
        sb.append(", minStake=").append(minStake);
        sb.append(", winlinesNumber=").append(winlinesNumber);
        sb.append(", columnNumber=").append(columnNumber);
        sb.append(", rowNumber=").append(rowNumber);
        sb.append(", combinationsList=").append(combinationsList);
        sb.append(", bonus=").append(bonus);
        sb.append(", winlinesList=").append(winlinesList);
        sb.append('}');
        return sb.toString();
    }
}

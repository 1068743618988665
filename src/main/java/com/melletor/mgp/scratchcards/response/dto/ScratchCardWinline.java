/*
 * Describes one winline: a bonus flag, combination id, identifier, per-line amount and the cell
 * positions it covers. The full constructor copies the given positions into a new list. The no-arg
 * constructor and the setters leave filling the fields to the caller.
 */
package com.melletor.mgp.scratchcards.response.dto;

import java.util.ArrayList;
import java.util.List;

public class ScratchCardWinline {

    /**
     * Boxed Boolean, so it is null after the no-arg constructor, and toString then prints "null";
     * the accessors getBonusWon and setBonusWon expose it as "bonusWon".
     */
    private Boolean isBonusWon;
    private int combinationId;
    private int identifier;
    private int winlineSingleAmount;
    private ArrayList<Integer> cellPositions;

    /**
     * Copies cellPositionsList into its own list, so later changes to the caller's list do not
     * reach this object. Capacity 3 is only a starting size, and five positions still fit. A null
     * list throws NullPointerException at addAll.
     */
    public ScratchCardWinline (Boolean isBonusWon, int combinationId, int identifier, int winlineSingleAmount, List<Integer> cellPositionsList) {
        this.isBonusWon = isBonusWon;
        this.combinationId = combinationId;
        this.identifier = identifier;
        this.winlineSingleAmount = winlineSingleAmount;
        this.cellPositions = new ArrayList<Integer>(3);
        this.cellPositions.addAll(cellPositionsList);
    }

    /**
     * Leaves cellPositions and isBonusWon null and the int fields at 0.
     */
    public ScratchCardWinline () {}

    public Boolean getBonusWon() {
        return isBonusWon;
    }

    public void setBonusWon(Boolean bonusWon) {
        isBonusWon = bonusWon;
    }

    public int getCombinationId() {
        return combinationId;
    }

    public void setCombinationId(int combinationId) {
        this.combinationId = combinationId;
    }

    public int getIdentifier() {
        return identifier;
    }

    public void setIdentifier(int identifier) {
        this.identifier = identifier;
    }

    public int getWinlineSingleAmount() {
        return winlineSingleAmount;
    }

    public void setWinlineSingleAmount(int winlineSingleAmount) {
        this.winlineSingleAmount = winlineSingleAmount;
    }

    public ArrayList<Integer> getCellPositions() {
        return cellPositions;
    }

    /**
     * Unlike the constructor, this keeps the given list itself, so caller changes to it show
     * through getCellPositions.
     */
    public void setCellPositions(ArrayList<Integer> cellPositions) {
        this.cellPositions = cellPositions;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("ScratchCardWinline");
        sb.append("{isBonusWon=").append(isBonusWon);
        sb.append(", combinationId=").append(combinationId);
        sb.append(", identifier=").append(identifier);
        sb.append(", winlineSingleAmount=").append(winlineSingleAmount);
        sb.append(", cellPositions=").append(cellPositions);
        sb.append('}');
        return sb.toString();
    }
}

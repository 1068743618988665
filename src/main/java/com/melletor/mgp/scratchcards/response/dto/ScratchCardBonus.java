/*
 * Describes a bonus by identifier, combination id and a list of integer multipliers, with getters,
 * setters and a toString.
 */
package com.melletor.mgp.scratchcards.response.dto;

import java.util.ArrayList;

public class ScratchCardBonus {

    private int identifier;
    private int combinationId;
    /**
     * Null until set; the getter returns the stored list itself, not a copy.
     */
    private ArrayList<Integer> multipliersList;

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

    public ArrayList<Integer> getMultipliersList() {
        return multipliersList;
    }

    public void setMultipliersList(ArrayList<Integer> multipliersList) {
        this.multipliersList = multipliersList;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // Unlike the response classes, this does not start with super.toString, because it has no
        // response parent.
        sb.append("ScratchCardBonus");
        sb.append("{identifier=").append(identifier);
        sb.append(", combinationId=").append(combinationId);
        sb.append(", multipliersList=").append(multipliersList);
        sb.append('}');
        return sb.toString();
    }
}

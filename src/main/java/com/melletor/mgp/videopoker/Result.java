/*
 * Holds a result for a Table: an int point identifier, a list of Card objects and four Boolean
 * flags named hold, stay, doub and quad. It has plain accessors and a toString that nests each
 * card's text.
 */
package com.melletor.mgp.videopoker;

import java.util.ArrayList;

public class Result {
    
    private int pointIdentifier;
    /**
     * Holds the Card objects by reference, so a later setHeld on one of those cards also shows
     * here.
     */
    private ArrayList<Card> validCards;
    /**
     * These are boxed Booleans, so each flag starts as null rather than false; unboxing an unset
     * flag in a condition throws NullPointerException.
     */
    private Boolean hold;
    private Boolean stay;
    private Boolean doub;
    private Boolean quad;
    
    public int getPointIdentifier() {
        return pointIdentifier;
    }
    public void setPointIdentifier(int pointIdentifier) {
        this.pointIdentifier = pointIdentifier;
    }
    public ArrayList<Card> getValidCards() {
        return validCards;
    }
    public void setValidCards(ArrayList<Card> validCards) {
        this.validCards = validCards;
    }
    public Boolean getHold() {
        return hold;
    }
    public void setHold(Boolean hold) {
        this.hold = hold;
    }
    public Boolean getStay() {
        return stay;
    }
    public void setStay(Boolean stay) {
        this.stay = stay;
    }
    public Boolean getDoub() {
        return doub;
    }
    public void setDoub(Boolean doub) {
        this.doub = doub;
    }
    public Boolean getQuad() {
        return quad;
    }
    public void setQuad(Boolean quad) {
        this.quad = quad;
    }
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("Result");
        sb.append("{pointIdentifier=").append(pointIdentifier);
        sb.append(", validCards=").append(validCards);
        sb.append(", hold=").append(hold);
        sb.append(", stay=").append(stay);
        sb.append(", doub=").append(doub);
        sb.append(", quad=").append(quad);
        sb.append('}');
        return sb.toString();
    }
}

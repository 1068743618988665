/*
 * Holds one entry of a table's quadItems list with the same shape as DoubleItem: an identifier, a
 * card identifier and a quadWin amount, all ints that default to 0.
 */
package com.melletor.mgp.videopoker;

public class QuadItem {
    
    private int identifier;
    private int cardIdentifier;
    /**
     * Set directly by callers; this class does not compute or cap it.
     */
    private int quadWin;
    
    public int getIdentifier() {
        return identifier;
    }

    public void setIdentifier(int identifier) {
        this.identifier = identifier;
    }

    public int getCardIdentifier() {
        return cardIdentifier;
    }

    public void setCardIdentifier(int cardIdentifier) {
        this.cardIdentifier = cardIdentifier;
    }

    public int getQuadWin() {
        return quadWin;
    }

    public void setQuadWin(int quadWin) {
        this.quadWin = quadWin;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("QuadItem");
        sb.append("{identifier=").append(identifier);
        sb.append(", cardIdentifier=").append(cardIdentifier);
        sb.append(", quadWin=").append(quadWin);
        sb.append('}');
        return sb.toString();
    }
}

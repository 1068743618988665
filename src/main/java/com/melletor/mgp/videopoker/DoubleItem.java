/*
 * Holds one entry of a table's doubleItems list: its own identifier, a card identifier and a
 * doubleWin amount. All three are plain ints that stay 0 until set, and toString prints them in
 * that order.
 */
package com.melletor.mgp.videopoker;

public class DoubleItem {
    
    private int identifier;
    private int cardIdentifier;
    /**
     * Stored as given; nothing in this class derives it from the card identifier or from any
     * stake.
     */
    private int doubleWin;
    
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

    public int getDoubleWin() {
        return doubleWin;
    }

    public void setDoubleWin(int doubleWin) {
        this.doubleWin = doubleWin;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("DoubleItem");
        sb.append("{identifier=").append(identifier);
        sb.append(", cardIdentifier=").append(cardIdentifier);
        sb.append(", doubleWin=").append(doubleWin);
        sb.append('}');
        return sb.toString();
    }
}

/*
 * Gathers one video-poker table's state: an identifier and three int limits, a draw id, the card
 * list, the stake, the result, and the double and quad item lists. Every part is set separately
 * and kept by reference, so Card, Stake, Result and item objects changed elsewhere show through
 * this table. toString nests each part's own toString and gives one log line for the whole table.
 */
package com.melletor.mgp.videopoker;

import java.util.ArrayList;

public class Table {
    
    private int identifier;
    /**
     * The limits are stored as given; nothing in this class checks a stake amount against
     * minPuntata, maxPuntata or maxVincita.
     */
    private int minPuntata;
    private int maxPuntata;
    private int maxVincita;
    private int drawId;
    /**
     * Null until setCards is called. The list keeps its own order, and held flags live on each
     * Card rather than here.
     */
    private ArrayList<Card> cards;
    private Stake stake;
    private Result result;
    /**
     * Both item lists stay null until set, and toString then prints "null" for them.
     */
    private ArrayList<DoubleItem> doubleItems;
    private ArrayList<QuadItem> quadItems;
    
    public int getIdentifier() {
        return identifier;
    }
    public void setIdentifier(int identifier) {
        this.identifier = identifier;
    }
    public int getMinPuntata() {
        return minPuntata;
    }
    public void setMinPuntata(int minPuntata) {
        this.minPuntata = minPuntata;
    }
    public int getMaxPuntata() {
        return maxPuntata;
    }
    public void setMaxPuntata(int maxPuntata) {
        this.maxPuntata = maxPuntata;
    }
    public int getMaxVincita() {
        return maxVincita;
    }
    public void setMaxVincita(int maxVincita) {
        this.maxVincita = maxVincita;
    }
    public int getDrawId() {
        return drawId;
    }
    public void setDrawId(int drawId) {
        this.drawId = drawId;
    }
    public ArrayList<Card> getCards() {
        return cards;
    }
    public void setCards(ArrayList<Card> cards) {
        this.cards = cards;
    }
    public Stake getStake() {
        return stake;
    }
    public void setStake(Stake stake) {
        this.stake = stake;
    }
    public Result getResult() {
        return result;
    }
    public void setResult(Result result) {
        this.result = result;
    }
    public ArrayList<DoubleItem> getDoubleItems() {
        return doubleItems;
    }
    public void setDoubleItems(ArrayList<DoubleItem> doubleItems) {
        this.doubleItems = doubleItems;
    }
    public ArrayList<QuadItem> getQuadItems() {
        return quadItems;
    }
    public void setQuadItems(ArrayList<QuadItem> quadItems) {
        this.quadItems = quadItems;
    }
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("Table");
        sb.append("{identifier=").append(identifier);
        sb.append(", minPuntata=").append(minPuntata);
        sb.append(", maxPuntata=").append(maxPuntata);
        sb.append(", maxVincita=").append(maxVincita);
        sb.append(", drawId=").append(drawId);
        sb.append(", cards=").append(cards);
        sb.append(", stake=").append(stake);
        sb.append(", result=").append(result);
        sb.append(", doubleItems=").append(doubleItems);
        sb.append(", quadItems=").append(quadItems);
        sb.append('}');
        return sb.toString();
    }
}

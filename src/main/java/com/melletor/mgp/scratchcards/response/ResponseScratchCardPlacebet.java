/*
 * Carries the result of one scratch card bet: balance, draw id, multiplier, total win, cell
 * results and winlines. All values are set one by one, and none is computed from another.
 */
package com.melletor.mgp.scratchcards.response;

import com.melletor.mgp.games.response.AbstractGamesResponse;
import com.melletor.mgp.scratchcards.response.dto.ScratchCardResult;
import com.melletor.mgp.scratchcards.response.dto.ScratchCardWinline;

import java.util.ArrayList;

public class ResponseScratchCardPlacebet extends AbstractGamesResponse{

    private int balance;
    private int drawId;
    /**
     * totalWinAmount is not derived from multiplier or from winlinesList amounts; the reported
     * value is whatever the setter received.
     */
    private int multiplier;
    /**
     * Both lists are null until set and are stored and returned by reference, so toString prints
     * "null" for unset ones.
     */
    private ArrayList<ScratchCardResult> resultList;
    private int totalWinAmount;
    private ArrayList<ScratchCardWinline> winlinesList;

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public int getDrawId() {
        return drawId;
    }

    public void setDrawId(int drawId) {
        this.drawId = drawId;
    }

    public int getMultiplier() {
        return multiplier;
    }

    public void setMultiplier(int multiplier) {
        this.multiplier = multiplier;
    }

    public ArrayList<ScratchCardResult> getResultList() {
        return resultList;
    }

    public void setResultList(ArrayList<ScratchCardResult> resultList) {
        this.resultList = resultList;
    }

    public int getTotalWinAmount() {
        return totalWinAmount;
    }

    public void setTotalWinAmount(int totalWinAmount) {
        this.totalWinAmount = totalWinAmount;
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
        // Same "::: " style as ResponseScratchCardInit, after the parent's toString.
        sb.append(":::").append("ResponseScratchCardPlacebet");
        sb.append("{balance=").append(balance);
        sb.append(", drawId=").append(drawId);
        sb.append(", multiplier=").append(multiplier);
        sb.append(", resultList=").append(resultList);
        sb.append(", totalWinAmount=").append(totalWinAmount);
        sb.append(", winlinesList=").append(winlinesList);
        sb.append('}');
        return sb.toString();
    }
}

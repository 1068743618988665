/*
 * Carries the place-bet reply on top of the common games response: balance, draw id, a list of
 * result strings, a total win amount, and lists of SlotWinline and SlotBonus entries. The setters
 * store the lists by reference, and toString nests each entry's own text.
 */
package com.melletor.mgp.slot.response;

import com.melletor.mgp.games.response.AbstractGamesResponse;
import com.melletor.mgp.slot.response.dto.SlotBonus;
import com.melletor.mgp.slot.response.dto.SlotWinline;

import java.util.ArrayList;

public class ResponseSlotPlacebet extends AbstractGamesResponse {
	
	private int balance;
	private int drawId;
	/**
	 * A list of strings kept exactly as set; this class neither parses nor validates them.
	 */
	private ArrayList<String> resultList;
	private int totalWinAmount;
	/**
	 * Each SlotWinline has its own amount; totalWinAmount is set on its own and is not computed
	 * from these entries.
	 */
	private ArrayList<SlotWinline> winlinesList;
	private ArrayList<SlotBonus> bonusList;
	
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
	public ArrayList<String> getResultList() {
		return resultList;
	}
	public void setResultList(ArrayList<String> resultList) {
		this.resultList = resultList;
	}
	public int getTotalWinAmount() {
		return totalWinAmount;
	}
	public void setTotalWinAmount(int totalWinAmount) {
		this.totalWinAmount = totalWinAmount;
	}
	public ArrayList<SlotWinline> getWinlinesList() {
		return winlinesList;
	}
	public void setWinlinesList(ArrayList<SlotWinline> winlinesList) {
		this.winlinesList = winlinesList;
	}
	public ArrayList<SlotBonus> getBonusList() {
		return bonusList;
	}
	public void setBonusList(ArrayList<SlotBonus> bonusList) {
		this.bonusList = bonusList;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// Uses the same ':::' chaining as the other slot responses; list entries print through
		// SlotWinline and SlotBonus toString.
		sb.append(super.toString());
		sb.append(":::");
		sb.append("ResponseSlotPlacebet");
		sb.append("{balance=").append(balance);
		sb.append(", drawId=").append(drawId);
		sb.append(", resultList=").append(resultList);
		sb.append(", totalWinAmount=").append(totalWinAmount);
		sb.append(", winlinesList=").append(winlinesList);
		sb.append(", bonusList=").append(bonusList);
		sb.append('}');
		return sb.toString();
	}

}

/*
 * Holds a roulette bet result: balance, customer, draw, number and two outcome lists. Each list
 * can be built lazily from a comma-separated string or set directly. After a list field becomes
 * non-null, by a setter, a no-arg getter or a first parse, it stays cached. Later string-taking
 * getters then return it without reading their argument, so the first call to touch a field
 * decides its contents.
 */
package com.melletor.mgp.roulette.response;

import com.melletor.mgp.games.response.AbstractGamesResponse;
import com.melletor.mgp.roulette.OutcomeRoulette;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ResponsePlacebet extends AbstractGamesResponse{

	private int balance;
	/**
	 * Stays null until set or first read through one of the two getWinningOutcomes methods, and
	 * toString prints "null" until then.
	 */
	private ArrayList<OutcomeRoulette> winningOutcomes;
	private String customer;
	private int draw;
	private int number;
	private ArrayList<Integer> everyWinningOutcomes;
	
	public int getBalance() {
		return balance;
	}

	public void setBalance(int balance) {
		this.balance = balance;
	}

	/**
	 * Parses on the first call only: "3,17,0" gives [3, 17, 0] through Integer.valueOf. A
	 * non-numeric item throws NumberFormatException, and a null argument throws
	 * NullPointerException while the field is still null.
	 */
	public ArrayList<Integer> getEveryWinningOutcomes(String strEveryWinningOutcomes){
		if(everyWinningOutcomes==null){
			List<String> esiti = Arrays.asList(strEveryWinningOutcomes.split(","));
			everyWinningOutcomes = new ArrayList<Integer>(esiti.size());
			for(String stringa : esiti){
				everyWinningOutcomes.add(Integer.valueOf(stringa));
			}
		}
		return everyWinningOutcomes;	
	}
	
	
	
	/**
	 * Calling this first leaves an empty cached list, so a later getEveryWinningOutcomes(String)
	 * returns that empty list and never parses.
	 */
	public ArrayList<Integer> getEveryWinningOutcomes() {
		if(everyWinningOutcomes==null)
			everyWinningOutcomes = new ArrayList<Integer>();
		return everyWinningOutcomes;
	}

	

	public void setEveryWinningOutcomes(ArrayList<Integer> everyWinningOutcomes) {
		this.everyWinningOutcomes = everyWinningOutcomes;
	}

	public void setWinningOutcomes(ArrayList<OutcomeRoulette> winningOutcomes) {
		this.winningOutcomes = winningOutcomes;
	}

	public String getCustomer() {
		return customer;
	}

	public void setCustomer(String customer) {
		this.customer = customer;
	}

	public int getDraw() {
		return draw;
	}

	public void setDraw(int draw) {
		this.draw = draw;
	}

	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public ArrayList<OutcomeRoulette> getWinningOutcomes(String listaVincite) {
		// Later calls skip parsing and return the cached list, even when a different string is
		// passed.
		if(winningOutcomes==null){
			winningOutcomes = new ArrayList<OutcomeRoulette>();
			// An empty string gives an empty list, which is also cached, so later non-empty
			// strings are ignored.
			if(listaVincite.equals(""))
				return winningOutcomes;				 
			
			// pairs of outcome id and gain
			String[] vincite = listaVincite.split(",");
			
			// Reads items two at a time, so "5,200,12,50" gives outcome 5 with gain 200 and
			// outcome 12 with gain 50. An odd item count throws at vincite[k+1].
			for(int k=0;k<vincite.length;k+=2){
				OutcomeRoulette outcomeRoulette = new OutcomeRoulette(); 
				// Items are not trimmed, so "5, 200" fails on " 200" with NumberFormatException.
				outcomeRoulette.setOutcomeId(new Integer(vincite[k]));
				outcomeRoulette.setGain(new Integer(vincite[k+1]));
				winningOutcomes.add(outcomeRoulette);
			}  			
		}   
		return winningOutcomes;
	}

	/**
	 * Like getEveryWinningOutcomes(), this replaces null with an empty list that later
	 * string-based calls will return unchanged.
	 */
	public ArrayList<OutcomeRoulette> getWinningOutcomes() {
		if(winningOutcomes==null)
			winningOutcomes = new ArrayList<OutcomeRoulette>();	
		return winningOutcomes;
	}

	@Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append("::").append("ResponsePlacebet");
        sb.append("{balance=").append(balance);
        sb.append(", winningOutcomes=").append(winningOutcomes);
        sb.append(", customer='").append(customer).append('\'');
        sb.append(", draw=").append(draw);
        sb.append(", number=").append(number);
        sb.append(", everyWinningOutcomes=").append(everyWinningOutcomes);
        sb.append('}');
        return sb.toString();
    }
}

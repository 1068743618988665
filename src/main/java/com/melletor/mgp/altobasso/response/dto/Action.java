/*
 * Mutable holder for four boolean flags and two int counts, with no constructor, so every field
 * starts as false or 0 until its setter is called. Getters and setters pair one to one with the
 * private fields, and toString prints all six in declaration order.
 */
package com.melletor.mgp.altobasso.response.dto;

public class Action {
	private boolean bet;
	private boolean change;
	private int changeNum;
	private boolean stay;
	private boolean supersette;
	private int supersetteNum;

	public boolean getBet() {
		return bet;
	}

	public void setBet(boolean bet) {
		this.bet = bet;
	}

	public boolean getChange() {
		return change;
	}

	public void setChange(boolean change) {
		this.change = change;
	}

	public int getChangeNum() {
		return changeNum;
	}

	public void setChangeNum(int changeNum) {
		this.changeNum = changeNum;
	}

	public boolean getStay() {
		return stay;
	}

	public void setStay(boolean stay) {
		this.stay = stay;
	}

	public boolean getSupersette() {
		return supersette;
	}

	public void setSupersette(boolean supersette) {
		this.supersette = supersette;
	}

	public int getSupersetteNum() {
		return supersetteNum;
	}

	public void setSupersetteNum(int supersetteNum) {
		this.supersetteNum = supersetteNum;
	}

	@Override
	public String toString() {
		// Builds a single flat line because no field holds another object, which keeps it readable
		// when an Action is printed inside Table.toString.
		final StringBuilder sb = new StringBuilder();
		sb.append("Action");
		sb.append("{bet=").append(bet);
		sb.append(", change=").append(change);
		sb.append(", changeNum=").append(changeNum);
		sb.append(", stay=").append(stay);
		sb.append(", supersette=").append(supersette);
		sb.append(", supersetteNum=").append(supersetteNum);
		sb.append('}');
		return sb.toString();
	}
}

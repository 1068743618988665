/*
 * Mutable holder of six action flags plus two int slot numbers; Slot keeps one through
 * setAvailableActions. The flags are Boolean wrappers, so each is null until set, while the two
 * ints start at 0.
 */
package com.melletor.mgp.blackjack;

public class AvailableActions {
	private Boolean askCard;
	private Boolean busted;
	/**
	 * Set separately from slotId; nothing in this class links the two values.
	 */
	private int currentPlaySlot;
	private Boolean doubleDown;
	private Boolean insurance;
	private int slotId;
	private Boolean split;
	private Boolean stand;

	/**
	 * Returns the wrapper as stored; assigning it to a primitive boolean while still null throws
	 * NullPointerException.
	 */
	public Boolean getAskCard() {
		return askCard;
	}

	public void setAskCard(Boolean askCard) {
		this.askCard = askCard;
	}

	public Boolean getBusted() {
		return busted;
	}

	public void setBusted(Boolean busted) {
		this.busted = busted;
	}

	public Boolean getDoubleDown() {
		return doubleDown;
	}

	public void setDoubleDown(Boolean doubleDown) {
		this.doubleDown = doubleDown;
	}

	public Boolean getInsurance() {
		return insurance;
	}

	public void setInsurance(Boolean insurance) {
		this.insurance = insurance;
	}

	public int getCurrentPlaySlot() {
		return currentPlaySlot;
	}

	public void setCurrentPlaySlot(int currentPlaySlot) {
		this.currentPlaySlot = currentPlaySlot;
	}

	public int getSlotId() {
		return slotId;
	}

	public void setSlotId(int slotId) {
		this.slotId = slotId;
	}

	public Boolean getSplit() {
		return split;
	}

	public void setSplit(Boolean split) {
		this.split = split;
	}

	public Boolean getStand() {
		return stand;
	}

	public void setStand(Boolean stand) {
		this.stand = stand;
	}

	@Override
	public String toString() {
		// Field order here differs from declaration order, with currentPlaySlot and slotId printed
		// after insurance; unset flags print as "null".
		final StringBuilder sb = new StringBuilder();
		sb.append("AvailableActions");
		sb.append("{askCard=").append(askCard);
		sb.append(", busted=").append(busted);
		sb.append(", doubleDown=").append(doubleDown);
		sb.append(", insurance=").append(insurance);
		sb.append(", currentPlaySlot=").append(currentPlaySlot);
		sb.append(", slotId=").append(slotId);
		sb.append(", split=").append(split);
		sb.append(", stand=").append(stand);
		sb.append('}');
		return sb.toString();
	}
}

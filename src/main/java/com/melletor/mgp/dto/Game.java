/*
 * Models a game on an event, extending Market with its Event, a list of Outcome entries, a status
 * id, a handicap with its description, combo limits and a live flag. Games are ordered by their
 * event's date through compareTo. Equality rests on the game code, the handicap and the event's
 * codes, while hashCode uses the event alone.
 */
package com.melletor.mgp.dto;

import java.util.ArrayList;

public class Game extends Market implements Comparable{

	public static final int STATUS_ID_APERTA = 1;
	public static final int STATUS_ID_SOSPESA = 2;
	public static final int MAX_COMBO = 20;
	public static final int MIN_COMBO = 1;

	private int comboAams;
	private Event event;
	private ArrayList<Outcome> outcomeList;
	private Integer statusId;
	private int handicap;
	private String handicapDescription;
	/**
	 * Combo limits default to MIN_COMBO (1) and MAX_COMBO (20); the setters take any value and
	 * don't check comboMin against comboMax.
	 */
	private int comboMin = MIN_COMBO;
	private int comboMax = MAX_COMBO;
	/**
	 * Boxed, so isLive returns null until set, and unboxing that result would throw
	 * NullPointerException.
	 */
	private Boolean live;

	public int getComboAams() {
		return comboAams;
	}

	public void setComboAams(int comboAams) {
		this.comboAams = comboAams;
	}

	public int getComboMax() {
		return comboMax;
	}

	public void setComboMax(int comboMax) {
		this.comboMax = comboMax;
	}

	public int getComboMin() {
		return comboMin;
	}

	public void setComboMin(int comboMin) {
		this.comboMin = comboMin;
	}

	public Event getEvent() {
		return event;
	}

	public void setEvent(Event event) {
		this.event = event;
	}

	public int getHandicap() {
		return handicap;
	}

	public void setHandicap(int handicap) {
		this.handicap = handicap;
	}

	public String getHandicapDescription() {
		return handicapDescription;
	}

	public void setHandicapDescription(String handicapDescription) {
		this.handicapDescription = handicapDescription;
	}

	public ArrayList<Outcome> getOutcomeList() {
		return outcomeList;
	}

	public void setOutcomeList(ArrayList<Outcome> outcomeList) {
		this.outcomeList = outcomeList;
	}

	public Integer getStatusId() {
		return statusId;
	}

	public void setStatusId(Integer statusId) {
		this.statusId = statusId;
	}

	public Boolean isLive() {
		return live;
	}

	public void setLive(Boolean live) {
		this.live = live;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append(super.toString()).append("::").append("Game");
		sb.append("{comboAams=").append(comboAams);
		sb.append(", event=").append(event);
		sb.append(", outcomeList=").append(outcomeList);
		sb.append(", statusId=").append(statusId);
		sb.append(", handicap=").append(handicap);
		sb.append(", handicapDescription='").append(handicapDescription).append('\'');
		sb.append(", comboMin=").append(comboMin);
		sb.append(", comboMax=").append(comboMax);
		sb.append(", live=").append(live);
		sb.append('}');
		return sb.toString();
	}

	/**
	 * Meant for comparison only with the event date intended as the identifier of the game.
	 *
	 * @param o the object of the game to compare it to (its event date).
	 * @return a {@code positive}, {@code negative} or {@code zero} value if this object is
	 * greater, lower than or equal to the provided argument as specified by the {@code Comparable} interface.
	 */
	@Override
	public int compareTo(Object o) {
		// The cast throws ClassCastException for a non-Game. Both games need a non-null event and
		// event date, or the call throws NullPointerException.
		Game that = (Game) o;
		return this.getEvent().getEventDate().compareTo(that.getEvent().getEventDate());
	}

	@Override
	public boolean equals(Object o) {

		if (this == o)
			return true;

		if (!(o instanceof Game))
			return false;

		Game game = (Game) o;
		// getGameCode is inherited. Games on the same event with different game codes or handicaps
		// are unequal.
		if (game.getGameCode() != this.getGameCode()) return false;
		if (game.getHandicap() != this.getHandicap()) return false;

		return (event != null ? event.equals(game.event) : game.event == null);
	}

	@Override
	public int hashCode() {
		// Hashing on the event alone stays consistent with equals, since equal games have equal
		// events. Games that share an event collide but stay unequal, and a null event hashes to
		// 0.
		return event != null ? event.hashCode() : 0;
	}
}

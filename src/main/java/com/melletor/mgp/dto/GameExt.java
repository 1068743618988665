/*
 * Adds an EventExt field to Game, separate from the inherited event; equality, hashing and
 * ordering still use only the inherited event.
 */
package com.melletor.mgp.dto;

public class GameExt extends Game {

	protected EventExt eventExt;

	public EventExt getEventExt() {
		return eventExt;
	}

	public void setEventExt(EventExt eventExt) {
		this.eventExt = eventExt;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append(super.toString()).append("::GameExt");
		sb.append("{eventExt=").append(eventExt);
		sb.append('}');
		return sb.toString();
	}
}

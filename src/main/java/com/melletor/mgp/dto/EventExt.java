/*
 * Adds sport and league description strings to Event. It keeps Event's equals and hashCode, so the
 * descriptions play no part in equality, and toString appends its fields after Event's output,
 * joined by ::EventExt.
 */
package com.melletor.mgp.dto;

public class EventExt extends Event {

	protected String sportDescription;
	protected String leagueDescription;

	public String getSportDescription() {
		return sportDescription;
	}

	public void setSportDescription(String sportDescription) {
		this.sportDescription = sportDescription;
	}

	public String getLeagueDescription() {
		return leagueDescription;
	}

	public void setLeagueDescription(String leagueDescription) {
		this.leagueDescription = leagueDescription;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append(super.toString()).append("::EventExt");
		sb.append("{sportDescription='").append(sportDescription).append('\'');
		sb.append(", leagueDescription='").append(leagueDescription).append('\'');
		sb.append('}');
		return sb.toString();
	}


}

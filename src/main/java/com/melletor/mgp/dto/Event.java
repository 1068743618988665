/*
 * Identifies an event by four int codes and carries its description and date. equals and hashCode
 * use only the four codes, so two events with the same codes but different text or dates are equal
 * and hash alike. The date getter is serialized for JSON through JsonDateSerializer. Subclasses
 * add fields but don't override equals or hashCode, so they inherit this code-only identity.
 */
package com.melletor.mgp.dto;

import com.melletor.mgp.dto.util.JsonDateSerializer;

import java.util.Date;

import org.codehaus.jackson.map.annotate.JsonSerialize;

public class Event {

	protected int eventCode;
	protected int programCode;
	protected int sportCode;
	protected int leagueCode;
	protected String eventDescription;
	protected Date eventDate;
	
	public int getEventCode() {
		return eventCode;
	}
	
	public void setEventCode(int eventCode) {
		this.eventCode = eventCode;
	}
	
	@JsonSerialize(using = JsonDateSerializer.class)
	public Date getEventDate() {
		return eventDate;
	}
	
	public void setEventDate(Date eventDate) {
		this.eventDate = eventDate;
	}
	
	public String getEventDescription() {
		return eventDescription;
	}
	
	public void setEventDescription(String eventDescription) {
		this.eventDescription = eventDescription;
	}
	
	public int getLeagueCode() {
		return leagueCode;
	}
	
	public void setLeagueCode(int leagueCode) {
		this.leagueCode = leagueCode;
	}
	
	public int getProgramCode() {
		return programCode;
	}
	
	public void setProgramCode(int programCode) {
		this.programCode = programCode;
	}
	
	public int getSportCode() {
		return sportCode;
	}
	
	public void setSportCode(int sportCode) {
		this.sportCode = sportCode;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("Event");
		sb.append("{eventCode=").append(eventCode);
		sb.append(", programCode=").append(programCode);
		sb.append(", sportCode=").append(sportCode);
		sb.append(", leagueCode=").append(leagueCode);
		sb.append(", eventDescription='").append(eventDescription).append('\'');
		sb.append(", eventDate=").append(eventDate);
		sb.append('}');
		return sb.toString();
	}

	@Override
	public boolean equals(Object o) {
		// An instance always equals itself, and a non-Event, including null, is never equal.
		// Because the test is instanceof, a subclass instance can equal a plain Event. Otherwise
		// the first differing code among eventCode, leagueCode, programCode and sportCode returns
		// false.
		if (this != o) {
			if (!(o instanceof Event)) {
				return false;
			} else {
				Event event = (Event) o;
				if (this.eventCode != event.eventCode) {
					return false;
				} else if (this.leagueCode != event.leagueCode) {
					return false;
				} else if (this.programCode != event.programCode) {
					return false;
				} else if (this.sportCode != event.sportCode) {
					return false;
				}
			}
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Combines the four codes with multiplier 31 in the order programCode, sportCode,
		// leagueCode, eventCode. For codes 1, 2, 3, 4 this gives ((1*31+2)*31+3)*31+4 = 31810.
		// Large codes wrap around silently in int arithmetic.
		int result = programCode;
		result = result * 31 + sportCode;
		result = result * 31 + leagueCode;
		result = result * 31 + eventCode;
		return result;
	}
}

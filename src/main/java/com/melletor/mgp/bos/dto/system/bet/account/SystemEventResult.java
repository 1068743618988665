/*
 * Extends a system event with its date, description and per-game results, for reading a played
 * system back from JSON. Jackson builds it through the no-argument constructor and the setters,
 * and skips unknown properties instead of failing the read.
 */
package com.melletor.mgp.bos.dto.system.bet.account;

import com.melletor.mgp.bos.dto.system.bet.SystemEvent;

import java.util.ArrayList;
import java.util.Date;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * An event of a played system with the results of its games. Like SystemOutcomeResult it keeps
 * the identity of its base class (programCode plus eventCode).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SystemEventResult extends SystemEvent {

    private Date eventDate;
    private String eventDescription;
    /**
     * Uses the nested result type of SystemEvent and stays null until set; the getter returns the
     * list itself, so changes made through it show in this object.
     */
    private ArrayList<SystemEvent.SystemBetGameResult> systemBetGameResultList;

    public SystemEventResult() {
    }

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

    public ArrayList<SystemEvent.SystemBetGameResult> getSystemBetGameResultList() {
        return systemBetGameResultList;
    }

    public void setSystemBetGameResultList(ArrayList<SystemEvent.SystemBetGameResult> systemBetGameResultList) {
        this.systemBetGameResultList = systemBetGameResultList;
    }

    @Override
    public String toString() {
        // Prints this class's fields first, then the base class text after a space.
        return "SystemEventResult{" +
                "eventDate=" + eventDate +
                ", eventDescription='" + eventDescription + '\'' +
                ", systemBetGameResultList=" + systemBetGameResultList +
                "} " + super.toString();
    }
}

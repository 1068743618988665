/*
 * Groups the games and outcomes offered on one event date, and orders and compares these groups by
 * that date alone. compareTo, equals and hashCode all look only at dateEvent, so two groups with
 * the same date but different lists are equal and sort as ties, which lets groups be sorted by day
 * or keyed by day in hash-based collections.
 */
package com.melletor.mgp.dto;

import com.melletor.mgp.dto.util.JsonDateSerializer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.codehaus.jackson.map.annotate.JsonSerialize;

public class GamesByDate implements Comparable {

    protected Date dateEvent;
    private ArrayList<Game> gameList = new ArrayList<Game>();

    protected ArrayList<Outcome> outcomeList = new ArrayList<Outcome>();

    public List<Outcome> getOutcomeList() {
        return outcomeList;
    }

    public void setOutcomeList(ArrayList<Outcome> outcomeList) {
        this.outcomeList = outcomeList;
    }

    @JsonSerialize(using = JsonDateSerializer.class)
    public Date getDateEvent() {
        return dateEvent;
    }

    public void setDateEvent(Date dateEvent) {
        this.dateEvent = dateEvent;
    }

    public ArrayList<Game> getGameList() {
        return gameList;
    }

    public void setGameList(ArrayList<Game> gameList) {
        this.gameList = gameList;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("GamesByDate");
        sb.append("{dateEvent=").append(dateEvent);
        sb.append(", gameList=").append(gameList);
        sb.append(", outcomeList=").append(outcomeList);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Uses the raw Comparable, so a non-GamesByDate argument throws ClassCastException at the
     * cast, and a null dateEvent on either side throws NullPointerException, whereas equals and
     * hashCode accept null dates.
     */
    public int compareTo(Object o) {
        GamesByDate that = (GamesByDate) o;
        return this.dateEvent.compareTo(that.dateEvent);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GamesByDate)) return false;

        GamesByDate that = (GamesByDate) o;

        if (dateEvent != null ? !dateEvent.equals(that.dateEvent) : that.dateEvent != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return (dateEvent != null ? dateEvent.hashCode() : 0);
    }
}

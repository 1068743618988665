/*
 * Adds the sport's description to League, while sportCode stays in the parent; toString appends
 * this field after the parent's text and a "::" separator.
 */
package com.melletor.mgp.dto;

public class LeagueExt extends League {

    protected String sportDescription;

    public String getSportDescription() {
        return sportDescription;
    }

    public void setSportDescription(String sportDescription) {
        this.sportDescription = sportDescription;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(super.toString()).append("::").append("LeagueExt");
        sb.append("{sportDescription='").append(sportDescription).append('\'');
        sb.append('}');
        return sb.toString();
    }
}

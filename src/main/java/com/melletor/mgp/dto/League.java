/*
 * Carries one league's code, description and sport code together with a count of its games, as a
 * plain bean with getters, setters and a toString. It defines no equals or hashCode, so two League
 * objects with the same leagueCode are still distinct in sets and maps.
 */
package com.melletor.mgp.dto;

public class League {

    /**
     * Stored as given; nothing here ties it to the size of any list of games.
     */
    private int gamesNumber;
    private int leagueCode;
    private String leagueDescription;
    private int sportCode;

    public int getGamesNumber() {
        return gamesNumber;
    }

    public void setGamesNumber(int gamesNumber) {
        this.gamesNumber = gamesNumber;
    }

    public int getLeagueCode() {
        return leagueCode;
    }

    public void setLeagueCode(int leagueCode) {
        this.leagueCode = leagueCode;
    }

    public String getLeagueDescription() {
        return leagueDescription;
    }

    public void setLeagueDescription(String leagueDescription) {
        this.leagueDescription = leagueDescription;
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
        sb.append("League");
        sb.append("{gamesNumber=").append(gamesNumber);
        sb.append(", leagueCode=").append(leagueCode);
        sb.append(", sportCode=").append(sportCode);
        sb.append(", leagueDescription='").append(leagueDescription).append('\'');
        sb.append('}');
        return sb.toString();
    }
}

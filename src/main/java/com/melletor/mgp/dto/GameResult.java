/*
 * Holds one prediction on a game within an event: event, game and program codes with their
 * descriptions, the handicap, the forecast outcome with its odds, the outcome that occurred, a
 * live flag and a status meant to take one of the STATUS_ID_ values. Fields are only read and
 * written through plain getters and setters, so the class keeps no invariants of its own, and any
 * pairing between forecast and result codes, or between statusId and the constants, is left to
 * whoever fills it. Jackson serializes it through the getters, routing the event date through
 * JsonDateSerializer.
 */
package com.melletor.mgp.dto;

import com.melletor.mgp.dto.util.JsonDateSerializer;

import java.util.Date;

import org.codehaus.jackson.map.annotate.JsonSerialize;

public class GameResult {

    /**
     * Values meant for statusId; nothing in this class checks that statusId holds one of them, so
     * any Integer, or null, can be stored.
     */
    public static final int STATUS_ID_APERTA = 1;
    public static final int STATUS_ID_VINCENTE = 2;
    public static final int STATUS_ID_PERDENTE = 3;
    public static final int STATUS_ID_RIMBORSATA = 4;
    /**
     * The event, game and program fields are protected rather than private, so subclasses and
     * classes in this package can set them directly, bypassing the setters.
     */
    protected int eventCode;
    protected Date eventDate;
    protected String eventDescription;
    protected int gameCode;
    protected String gameDescription;
    protected int programCode;
    private int handicap;
    private String handicapDescription;
    /**
     * A Boolean rather than a boolean, so live stays null until set and getLive can return null;
     * unboxing that into a boolean would throw NullPointerException.
     */
    private Boolean live;
    private int outcomeForecastedCode;
    private String outcomeForecastedDescription;
    /**
     * Held as an int with no conversion here; whatever scale the producer uses passes unchanged to
     * the getter and to toString.
     */
    private int outcomeForecastedOdds;
    private int outcomeResultCode;
    private String outcomeResultDescription;
    /**
     * An Integer, so an unset status is null rather than 0.
     */
    private Integer statusId;

    public int getProgramCode() {
        return programCode;
    }

    public void setProgramCode(int programCode) {
        this.programCode = programCode;
    }

    public int getEventCode() {
        return eventCode;
    }

    public void setEventCode(int eventCode) {
        this.eventCode = eventCode;
    }

    public int getGameCode() {
        return gameCode;
    }

    public void setGameCode(int gameCode) {
        this.gameCode = gameCode;
    }

    public int getHandicap() {
        return handicap;
    }

    public void setHandicap(int handicap) {
        this.handicap = handicap;
    }

    public int getOutcomeForecastedCode() {
        return outcomeForecastedCode;
    }

    public void setOutcomeForecastedCode(int outcomeForecastedCode) {
        this.outcomeForecastedCode = outcomeForecastedCode;
    }

    public String getEventDescription() {
        return eventDescription;
    }

    public void setEventDescription(String eventDescription) {
        this.eventDescription = eventDescription;
    }

    public String getGameDescription() {
        return gameDescription;
    }

    public void setGameDescription(String gameDescription) {
        this.gameDescription = gameDescription;
    }

    public String getHandicapDescription() {
        return handicapDescription;
    }

    public void setHandicapDescription(String handicapDescription) {
        this.handicapDescription = handicapDescription;
    }

    public String getOutcomeForecastedDescription() {
        return outcomeForecastedDescription;
    }

    public void setOutcomeForecastedDescription(String outcomeForecastedDescription) {
        this.outcomeForecastedDescription = outcomeForecastedDescription;
    }

    /**
     * Jackson uses JsonDateSerializer for this getter's value instead of its default Date
     * handling; the setter has no matching annotation, so reading JSON back uses the default
     * handling.
     */
    @JsonSerialize(using = JsonDateSerializer.class)
    public Date getEventDate() {
        return eventDate;
    }

    public void setEventDate(Date eventDate) {
        this.eventDate = eventDate;
    }

    public Integer getStatusId() {
        return statusId;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }

    public Boolean getLive() {
        return live;
    }

    public void setLive(Boolean live) {
        this.live = live;
    }

    public int getOutcomeResultCode() {
        return outcomeResultCode;
    }

    public void setOutcomeResultCode(int outcomeResultCode) {
        this.outcomeResultCode = outcomeResultCode;
    }

    public String getOutcomeResultDescription() {
        return outcomeResultDescription;
    }

    public void setOutcomeResultDescription(String outcomeResultDescription) {
        this.outcomeResultDescription = outcomeResultDescription;
    }

    public int getOutcomeForecastedOdds() {
        return outcomeForecastedOdds;
    }

    public void setOutcomeForecastedOdds(int outcomeForecastedOdds) {
        this.outcomeForecastedOdds = outcomeForecastedOdds;
    }

    @Override
    public String toString() {
        // Builds one line with every field; string fields are wrapped in single quotes, and a null
        // one prints as null inside them, e.g. eventDescription='null'.
        final StringBuilder sb = new StringBuilder();
        sb.append("GameResult");
        sb.append("{programCode=").append(programCode);
        sb.append(", eventCode=").append(eventCode);
        sb.append(", gameCode=").append(gameCode);
        sb.append(", handicap=").append(handicap);
        sb.append(", outcomeForecastedCode=").append(outcomeForecastedCode);
        sb.append(", eventDescription='").append(eventDescription).append('\'');
        sb.append(", gameDescription='").append(gameDescription).append('\'');
        sb.append(", handicapDescription='").append(handicapDescription).append('\'');
        sb.append(", outcomeForecastedDescription='").append(outcomeForecastedDescription).append('\'');
        sb.append(", eventDate=").append(eventDate);
        sb.append(", statusId=").append(statusId);
        sb.append(", live=").append(live);
        sb.append(", outcomeForecastedOdds=").append(outcomeForecastedOdds);
        sb.append(", outcomeResultCode=").append(outcomeResultCode);
        sb.append(", outcomeResultDescription='").append(outcomeResultDescription).append('\'');
        sb.append('}');
        return sb.toString();
    }
}

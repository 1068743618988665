/*
 * Describes one possible outcome by code, description and odds, with identity defined by
 * outcomeCode alone.
 */
package com.melletor.mgp.dto;

public class Outcome {

    private int outcomeCode;
    private String outcomeDescription;
    private int outcomeOdds;

    public int getOutcomeCode() {
        return outcomeCode;
    }

    public void setOutcomeCode(int outcomeCode) {
        this.outcomeCode = outcomeCode;
    }

    public String getOutcomeDescription() {
        return outcomeDescription;
    }

    public void setOutcomeDescription(String outcomeDescription) {
        this.outcomeDescription = outcomeDescription;
    }

    public int getOutcomeOdds() {
        return outcomeOdds;
    }

    public void setOutcomeOdds(int outcomeOdds) {
        this.outcomeOdds = outcomeOdds;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("Outcome");
        sb.append("{outcomeCode=").append(outcomeCode);
        sb.append(", outcomeDescription='").append(outcomeDescription).append('\'');
        sb.append(", outcomeOdds=").append(outcomeOdds);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Outcome)) return false;

        Outcome outcome = (Outcome) o;

        if (outcomeCode != outcome.outcomeCode) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return outcomeCode;
    }
}

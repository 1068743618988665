/*
 * Serializable bean describing one game ticket, filled by setters and read by getters, with a
 * toString that lists every field for logging.
 */
package com.melletor.mgp.games;

import java.io.Serializable;
import java.util.Date;

/**
 * A game ticket: AAMS code, start and end of the session, money in and out in cents. bonus is a
 * code, not a flag: 2 marks a bonus ticket.
 */
public class GamesTicket implements Serializable {

    private String ticketAams;
    private Date startDate;
    private Date endDate;
    /**
     * Amounts are int cents, so the largest amount a field can hold is 2147483647.
     */
    private int amountIn;
    private int amountOut;
    private int bonus;

    public String getTicketAams() {
        return ticketAams;
    }

    public void setTicketAams(String ticketAams) {
        this.ticketAams = ticketAams;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public int getAmountIn() {
        return amountIn;
    }

    public void setAmountIn(int amountIn) {
        this.amountIn = amountIn;
    }

    public int getAmountOut() {
        return amountOut;
    }

    public void setAmountOut(int amountOut) {
        this.amountOut = amountOut;
    }

    /**
     * Despite the is prefix this returns the int code, not a boolean, so a bonus check must
     * compare it, e.g. isBonus() == 2.
     */
    public int isBonus() {
        return bonus;
    }

    public void setBonus(int bonus) {
        this.bonus = bonus;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("GamesTicket");
        sb.append("{ticketAams='").append(ticketAams).append('\'');
        // Dates print through Date.toString in the JVM's default zone, and a null date prints as
        // null.
        sb.append(", startDate=").append(startDate);
        sb.append(", endDate=").append(endDate);
        sb.append(", amountIn=").append(amountIn);
        sb.append(", amountOut=").append(amountOut);
        sb.append(", bonus=").append(bonus);
        sb.append('}');
        return sb.toString();
    }
}

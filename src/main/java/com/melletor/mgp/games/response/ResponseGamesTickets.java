/*
 * Adds a ticket list to the common response fields, and AccountActivity passes it to its tickets
 * adapter. The getter and setter pass the same list reference through, and toString appends
 * ':::ResponseGamesTickets{ticketList=...}' to the parent's text.
 */
package com.melletor.mgp.games.response;

import com.melletor.mgp.games.GamesTicket;

import java.util.ArrayList;

/**
 * The user's game tickets. The list stays null until set.
 */
public class ResponseGamesTickets extends AbstractGamesResponse {

    private ArrayList<GamesTicket> ticketList;

    public ArrayList<GamesTicket> getTicketList() {
        return ticketList;
    }

    public void setTicketList(ArrayList<GamesTicket> ticketList) {
        this.ticketList = ticketList;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(super.toString()).append(":::");
        sb.append("ResponseGamesTickets");
        sb.append("{ticketList=").append(ticketList);
        sb.append('}');
        return sb.toString();
    }
}

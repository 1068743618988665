/*
 * Wraps a single GamesTicket in a game response; the ticket stays null until set.
 */
package com.melletor.mgp.games.response;

import com.melletor.mgp.games.GamesTicket;

/**
 * Detail of one game ticket.
 */
public class ResponseGamesTicketComplete extends AbstractGamesResponse {

    private GamesTicket ticket;

    public GamesTicket getTicket() {
        return ticket;
    }

    public void setTicket(GamesTicket ticket) {
        this.ticket = ticket;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(super.toString()).append(":::");
        sb.append("ResponseGamesTicketComplete");
        // Nests the ticket's own toString, so the log shows every ticket field after the inherited
        // response text.
        sb.append("{ticket=").append(ticket);
        sb.append('}');
        return sb.toString();
    }
}

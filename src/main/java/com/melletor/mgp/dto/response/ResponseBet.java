/*
 * ResponseBet is the reply to a bet request. Besides the status code it carries the ids returned
 * for the bet, the resulting balance, and a possible new stake. It also holds lists of
 * incompatible events and changed bet games, which a caller can read together with codes such as
 * CODE_GIOCATA_RIFIUTATA_PER_EVENTI_INCOMPATIBILI or CODE_PROPOSTA_DI_GIOCO_CON_QUOTE_MODIFICATE.
 */
package com.melletor.mgp.dto.response;

import com.melletor.mgp.dto.Balance;
import com.melletor.mgp.dto.BetGame;
import com.melletor.mgp.dto.Event;

import java.util.List;

public class ResponseBet extends Response{

    /**
     * The identifiers are held as strings exactly as they are set; no format is checked here.
     */
    private String transactionId;
    private String alarmId;
    private String ticketAams;
    private Balance balance;
    private String reservationId;
    
    /**
     * A boxed Long, so it stays null unless setNewStake is called. A caller that unboxes it to
     * long must check for null first, or it gets a NullPointerException.
     */
    private Long newStake;
    /**
     * Both lists are null until set. The setters store the given list itself, not a copy.
     */
    private List<Event> incompatibleEventList;
    private List<BetGame> changedBetGameList;

	public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getTicketAams() {
        return ticketAams;
    }

    public void setTicketAams(String ticketAams) {
        this.ticketAams = ticketAams;
    }

    public Balance getBalance() {
        return balance;
    }

    public void setBalance(Balance balance) {
        this.balance = balance;
    }

    public String getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(String alarmId) {
        this.alarmId = alarmId;
    }

	public Long getNewStake() {
		return newStake;
	}

	public String getReservationId() {
		return reservationId;
	}

	public void setReservationId(String reservationId) {
		this.reservationId = reservationId;
	}

	public void setNewStake(Long newStake) {
		this.newStake = newStake;
	}

	public List<Event> getIncompatibleEventList() {
		return incompatibleEventList;
	}

	public void setIncompatibleEventList(List<Event> incompatibileEventList) {
		this.incompatibleEventList = incompatibileEventList;
	}

    public List<BetGame> getChangedBetGameList() {
        return changedBetGameList;
    }

    public void setChangedBetGameList(List<BetGame> changedBetGameList) {
        this.changedBetGameList = changedBetGameList;
    }

	@Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // Appends "::ResponseBet" right after the parent text, for example Response{code=1,
        // codeDescription='ok'}::ResponseBet{transactionId='...', ...}. reservationId is printed
        // without quotes, unlike the other ids.
        sb.append(super.toString()).append("::ResponseBet");
        sb.append("{transactionId='").append(transactionId).append('\'');
        sb.append(", alarmId='").append(alarmId).append('\'');
        sb.append(", ticketAams='").append(ticketAams).append('\'');
        sb.append(", balance=").append(balance);
        sb.append(", reservationId=").append(reservationId);
        sb.append(", newStake=").append(newStake);
        sb.append(", incompatibleEventList=").append(incompatibleEventList);
        sb.append(", changedBetGameList=").append(changedBetGameList);
        sb.append('}');
        return sb.toString();
    }
}

/*
 * Plain bean carrying a single value, the stake, with a toString for logging.
 */
package com.melletor.mgp.bos.dto;

/**
 * A played ticket; the stake is in cents.
 */
public class Ticket {

	private long stake;

	public Ticket() {
	}

	public long getStake() {
		return stake;
	}

	public void setStake(long stake) {
		this.stake = stake;
	}

	@Override
	public String toString() {
		// A stake of 250 prints as Ticket{stake=250}.
		final StringBuilder sb = new StringBuilder();
		sb.append("Ticket");
		sb.append("{stake=").append(stake);
		sb.append('}');
		return sb.toString();
	}
}

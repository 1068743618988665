/*
 * Mutable holder for a table identifier and three int limits, all 0 until set.
 */
package com.melletor.mgp.blackjack;

public class Table {
	private int identifier;
	private int maxPuntata;
	private int maxVincita;
	private int minPuntata;

	public int getIdentifier() {
		return identifier;
	}

	public void setIdentifier(int identifier) {
		this.identifier = identifier;
	}

	public int getMaxPuntata() {
		return maxPuntata;
	}

	public void setMaxPuntata(int maxPuntata) {
		this.maxPuntata = maxPuntata;
	}

	public int getMaxVincita() {
		return maxVincita;
	}

	public void setMaxVincita(int maxVincita) {
		this.maxVincita = maxVincita;
	}

	public int getMinPuntata() {
		return minPuntata;
	}

	public void setMinPuntata(int minPuntata) {
		this.minPuntata = minPuntata;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		// super.toString() here is Object.toString, so output begins with the fully qualified
		// class name, "@" and the hex identity hash code. Two instances with equal fields
		// therefore print differently, and the prefix can change between runs.
		sb.append(super.toString()).append("::").append("Table");
		sb.append(" {identifier=").append(identifier);
		sb.append(", minPuntata=").append(minPuntata);
		sb.append(", maxPuntata=").append(maxPuntata);
		sb.append(", maxVincita=").append(maxVincita);
		sb.append('}');
		return sb.toString();
	}
}

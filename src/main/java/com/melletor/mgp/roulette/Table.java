/*
 * Holds the settings of one roulette table as seven ints, read and written only through getters
 * and setters. Its toString prints them on one line for logging.
 */
package com.melletor.mgp.roulette;

import java.io.Serializable;

/**
 * Serializable so a table can be written with Java serialization; every field is a primitive int,
 * so each one is included.
 */
public class Table implements Serializable{

	private int current;
	private int id;
	private int inMin;
	private int maxs;            // la posta massima sul tavolo
	private int mins;
	private int pienoMax;
	private int outMin;


	public int getCurrent() {
		return current;
	}

	public void setCurrent(int current) {
		this.current = current;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getInMin() {
		return inMin;
	}

	public void setInMin(int inMin) {
		this.inMin = inMin;
	}

	public int getMaxs() {
		return maxs;
	}

	public void setMaxs(int maxs) {
		this.maxs = maxs;
	}

	public int getMins() {
		return mins;
	}

	public void setMins(int mins) {
		this.mins = mins;
	}

	public int getOutMin() {
		return outMin;
	}

	public void setOutMin(int outMin) {
		this.outMin = outMin;
	}

	public int getPienoMax() {
		return pienoMax;
	}

	public void setPienoMax(int pienoMax) {
		this.pienoMax = pienoMax;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		// The prefix is Object's toString, giving the class name and a hash code before two
		// colons.
		sb.append(super.toString()).append("::");
		sb.append("Table");
		// Fields are printed in alphabetical order, so outMin appears before pienoMax even though
		// it is declared after it.
		sb.append("{current=").append(current);
		sb.append(", id=").append(id);
		sb.append(", inMin=").append(inMin);
		sb.append(", maxs=").append(maxs);
		sb.append(", mins=").append(mins);
		sb.append(", outMin=").append(outMin);
		sb.append(", pienoMax=").append(pienoMax);
		sb.append('}');
		return sb.toString();
	}
}

/*
 * Represents one drawn ball. The int-argument constructor stores the identifier and derives its
 * colour from it. equals and hashCode use both identifier and colour, while compareTo orders balls
 * by identifier alone, so sorted lists run in ascending number order.
 */
package com.melletor.mgp.palline.response.dto;

public class DrawnNumber implements Comparable {

	public static final int COLOUR_BLUE = 0;
	public static final int COLOUR_RED = 1;
	public static final int COLOUR_GREEN = 2;
	public static final int COLOUR_YELLOW = 3;

	private int identifier;

	private int colour;
	
	/**
	 * Leaves identifier and colour at 0, which is the same colour setColour gives to identifier 0.
	 */
	public DrawnNumber(){
		
	}
	
	public DrawnNumber(int identifier){
		this.identifier=identifier;
		setColour(identifier);
	}
	
	/**
	 * Zero is blue; otherwise the remainder mod 3 picks red for 0, green for 1 and yellow for 2,
	 * so 9, 10 and 11 give red, green and yellow. A negative identifier has a negative remainder,
	 * matches no branch and leaves colour unchanged.
	 */
	private void setColour(int identifier) {
		if (identifier == 0)
			colour = COLOUR_BLUE;
		else if ((identifier % 3) == 0)
			colour = COLOUR_RED;
		else if ((identifier % 3) == 1)
			colour = COLOUR_GREEN;
		else if ((identifier % 3) == 2)
			colour = COLOUR_YELLOW;
	}
	
	public int getIdentifier() {
		return identifier;
	}

	/**
	 * Does not call setColour, so colour keeps the value set at construction.
	 */
	public void setIdentifier(int identifier) {
		this.identifier = identifier;
	}

	public int getColour() {
		return colour;
	}


	@Override
	public boolean equals(final Object o) {
		boolean retVal;
		if (this == o) {
			retVal = true;
		} else if (!(o instanceof DrawnNumber)) {
			retVal = false;
		} else {
			final DrawnNumber that = (DrawnNumber) o;

			// Both fields must match for two balls to be equal.
			if (colour != that.colour) {
				retVal = false;
			} else if (identifier != that.identifier) {
				retVal = false;
			} else {
				retVal = true;
			}
		}
		return retVal;
	}

	@Override
	public int hashCode() {
		int result;
		result = identifier;
		// Combines both fields with the usual multiplier 31, matching the fields that equals
		// compares.
		result = 31 * result + colour;
		return result;
	}

	@Override
	public int compareTo(Object o) {
		int retVal;
		if (this == o) {
			retVal = 0;
	    } else {
			Integer thisIdentifier = this.getIdentifier();
			// The argument is cast without a check, so an object of another type throws
			// ClassCastException and null throws NullPointerException; equal identifiers compare
			// as 0.
			retVal = thisIdentifier.compareTo(((DrawnNumber) o).getIdentifier());
	    }
		return retVal;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("DrawnNumber");
		sb.append("{colour=").append(colour);
		sb.append(", identifier=").append(identifier);
		sb.append('}');
		return sb.toString();
	}
}

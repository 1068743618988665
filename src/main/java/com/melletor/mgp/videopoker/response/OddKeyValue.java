package com.melletor.mgp.videopoker.response;

/**
 * Mutable holder of one int key and one int value, both 0 until set. For key 3 and value 5,
 * toString gives "OddKeyValue{oddKey=3, oddValue=5}".
 */
public class OddKeyValue {

    private int oddKey;

    private int oddValue;

    /**
     * Gets the value of the oddKey property.
     */
    public int getOddKey() {
        return oddKey;
    }

    /**
     * Sets the value of the oddKey property.
     */
    public void setOddKey(int oddKey) {
        this.oddKey = oddKey;
    }

    /**
     * Gets the value of the oddValue property.
     */
    public int getOddValue() {
        return oddValue;
    }

    /**
     * Sets the value of the oddValue property.
     */
    public void setOddValue(int oddValue) {
        this.oddValue = oddValue;
    }


    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("OddKeyValue");
        sb.append("{oddKey=").append(oddKey);
        sb.append(", oddValue=").append(oddValue);
        sb.append('}');
        return sb.toString();
    }
}

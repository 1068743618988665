/*
 * Describes one scratch card cell by its position, a text value and a flag saying whether the cell
 * lies on a winline.
 */
package com.melletor.mgp.scratchcards.response.dto;

public class ScratchCardResult {

    private int cellPosition;
    /**
     * Held as a String, so toString wraps it in single quotes, while the int fields print bare.
     */
    private String value;
    private boolean inWinline;

    public int getCellPosition() {
        return cellPosition;
    }

    public void setCellPosition(int cellPosition) {
        this.cellPosition = cellPosition;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isInWinline() {
        return inWinline;
    }

    /**
     * The accessor pair isInWinline and setInWinline gives the bean property name "inWinline",
     * even though the parameter is called isInWinline.
     */
    public void setInWinline(boolean isInWinline) {
        this.inWinline = isInWinline;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("ScratchCardResult");
        sb.append("{cellPosition=").append(cellPosition);
        sb.append(", value='").append(value).append('\'');
        sb.append(", inWinline=").append(inWinline);
        sb.append('}');
        return sb.toString();
    }
}

/*
 * Records one stake for a table as four ints: line, amount, callWinAmount and totalWinAmount. Each
 * stays 0 until set.
 */
package com.melletor.mgp.videopoker;

public class Stake {

    private int line;
    private int amount;
    private int callWinAmount;
    /**
     * Set on its own; this class neither adds callWinAmount into it nor compares either value with
     * amount.
     */
    private int totalWinAmount;

    public int getLine() {
        return line;
    }

    public void setLine(int line) {
        this.line = line;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getCallWinAmount() {
        return callWinAmount;
    }

    public void setCallWinAmount(int callWinAmount) {
        this.callWinAmount = callWinAmount;
    }

    public int getTotalWinAmount() {
        return totalWinAmount;
    }

    public void setTotalWinAmount(int totalWinAmount) {
        this.totalWinAmount = totalWinAmount;
    }

    @Override
    public String toString() {
        // Prints the fields in declaration order with no super prefix, so it fits inside Table's
        // toString.
        final StringBuilder sb = new StringBuilder();
        sb.append("Stake");
        sb.append("{line=").append(line);
        sb.append(", amount=").append(amount);
        sb.append(", callWinAmount=").append(callWinAmount);
        sb.append(", totalWinAmount=").append(totalWinAmount);
        sb.append('}');
        return sb.toString();
    }
}

/*
 * Immutable record of one spin: the total bet, the potential win, the number drawn, whether it
 * won, and the amount won. Every field is set once in the constructor and only read through
 * getters, and toString lists them all for logging.
 */
package com.melletor.mobile.android.eurobet.vegas.roulette.util;

public class SpinWheelData {

    private long amountBetted;
    private long possibleWinningAmount;
    private int  number;
    private boolean winner;
    private long amountWon;

    public SpinWheelData(long amountBetted, long possibleWinningAmount, int number, boolean winner, long amountWon) {
        this.amountBetted = amountBetted;
        this.possibleWinningAmount = possibleWinningAmount;
        this.number = number;
        this.winner = winner;
        this.amountWon = amountWon;
    }

    public long getAmountBetted() {
        return amountBetted;
    }

    public long getPossibleWinningAmount() {
        return possibleWinningAmount;
    }

    public int getNumber() {
        return number;
    }

    public boolean isWinner() {
        return winner;
    }

    public long getAmountWon() {
        return amountWon;
    }

    /**
     * Unlike PuntataId.toString, this omits Object.toString, so two instances with equal field
     * values print the same string.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(SpinWheelData.class.getSimpleName());
        sb.append("{");
        sb.append("amountBetted=").append(amountBetted);
        sb.append(", possibleWinningAmount=").append(possibleWinningAmount);
        sb.append(", number=").append(number);
        sb.append(", winner=").append(winner);
        sb.append(", amountWon=").append(amountWon);
        sb.append('}');
        return sb.toString();
    }
}

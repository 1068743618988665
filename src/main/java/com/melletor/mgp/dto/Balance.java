/*
 * Serializable bean pairing an account number with an amount; both stay unset until the setters
 * run.
 */
package com.melletor.mgp.dto;

import java.io.Serializable;

/**
 * Balance of a game account: its number and the amount in cents.
 */
public class Balance implements Serializable {

    private String accountNumber;
    /**
     * Held as a long and defaults to 0 until set.
     */
    private long amount;

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("Balance");
        // The account number is quoted, so account 12 holding 500 cents prints as
        // Balance{accountNumber='12', amount=500}.
        sb.append("{accountNumber='").append(accountNumber).append('\'');
        sb.append(", amount=").append(amount);
        sb.append('}');
        return sb.toString();
    }
}

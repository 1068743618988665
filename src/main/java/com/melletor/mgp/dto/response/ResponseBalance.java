package com.melletor.mgp.dto.response;

import com.melletor.mgp.dto.Balance;

/**
 * Account response carrying the user's balance. It stays null until set.
 */
public class ResponseBalance extends Response {

    private Balance balance;

    public Balance getBalance() {
        return balance;
    }

    public void setBalance(Balance balance) {
        this.balance = balance;
    }

    @Override
    public String toString() {
        return "ResponseBalance{" +
                "balance=" + balance +
                "} " + super.toString();
    }
}

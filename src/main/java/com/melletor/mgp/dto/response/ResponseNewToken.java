/*
 * Adds a token string to the balance response, so one answer carries both the token and the
 * balance.
 */
package com.melletor.mgp.dto.response;

/**
 * A fresh session token together with the balance.
 */
public class ResponseNewToken extends ResponseBalance {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // The token text comes first, then the balance response's own text after a space.
        return "ResponseNewToken{" +
                "token='" + token + '\'' +
                "} " + super.toString();
    }
}

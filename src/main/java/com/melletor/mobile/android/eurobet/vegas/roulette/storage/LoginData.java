package com.melletor.mobile.android.eurobet.vegas.roulette.storage;

/**
 * Dati di login ricordati dal gioco: gli stessi della libreria dei giochi.
 */
public class LoginData extends com.melletor.mobile.android.eurobet.games.login.LoginData {

    public LoginData(String username, int rememberMe) {
        super(username, rememberMe);
    }
}

package com.melletor.mobile.android.eurobet.games.login;

/**
 * Dati di login ricordati sul dispositivo: username e flag "ricorda" (1 o 0).
 */
public class LoginData {

	private String username;
	private int rememberMe;

	public LoginData(String username, int rememberMe) {
		this.username = username;
		this.rememberMe = rememberMe;
	}

	public String getUsername() {
		return username;
	}

	public boolean getRememberMe() {
		return rememberMe == 1;
	}
}

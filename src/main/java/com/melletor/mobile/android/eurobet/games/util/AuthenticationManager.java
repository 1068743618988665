package com.melletor.mobile.android.eurobet.games.util;

import android.util.Base64;

/**
 * Credenziali e stato di autenticazione dell'utente (singleton): le credenziali servono al login
 * (HTTP Basic), il token ricevuto dal login accompagna le chiamate sicure.
 */
public class AuthenticationManager {

	private static AuthenticationManager instance;

	private String username;
	private String password;
	private String token;
	private String seed;
	private String accountNumber;
	private long balance;

	private AuthenticationManager() {
	}

	public static synchronized AuthenticationManager getInstance() {
		if (instance == null) {
			instance = new AuthenticationManager();
		}
		return instance;
	}

	public void setCredentials(String username, String password) {
		this.username = username;
		this.password = password;
	}

	/**
	 * Valore dell'header "Authorization: Basic ...": base64 di "username:password".
	 */
	public String getUserPassBase64() {
		String userPass = username + ":" + password;
		return Base64.encodeToString(userPass.getBytes(), Base64.NO_WRAP);
	}

	public void setAuthenticated(String token, String accountNumber, long balance) {
		this.token = token;
		this.accountNumber = accountNumber;
		this.balance = balance;
	}

	/**
	 * Dimentica il token (e il saldo): le chiamate sicure falliscono finche' un nuovo login non
	 * imposta un altro token.
	 */
	public void setNotauthenticated() {
		token = null;
		balance = 0;
	}

	public boolean isAuthenticated() {
		return token != null && token.trim().length() > 0;
	}

	public String getToken() {
		return token;
	}

	public String getSeed() {
		return seed;
	}

	public void setSeed(String seed) {
		this.seed = seed;
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	public void setBalance(long balance) {
		this.balance = balance;
	}
}

/*
 * Holds the Gson-serialized single sign-on data: a device id, the last logged username and a list
 * of per-user token entries. The constructor starts with an empty list, so add and the lookup work
 * on a fresh object.
 */
package com.melletor.mobile.android.eurobet.games.sso.dao;

import java.util.ArrayList;

public class SSOData {

	private String deviceId;
	private String lastLoggedUsername;
	private ArrayList<SSOElement> tokenRepository;

	public SSOData() {
		tokenRepository = new ArrayList<SSOElement>();
	}

	public ArrayList<SSOElement> getTokenRepository() {
		return tokenRepository;
	}
	
	public void setTokenRepository(ArrayList<SSOElement> tokenRepository) {
		this.tokenRepository = tokenRepository;
	}

	/**
	 * contains and remove use SSOElement.equals, which compares users ignoring case. Adding
	 * through this method therefore keeps one entry per user, and the newest one goes last.
	 */
	public void add(SSOElement el) {
		if(tokenRepository.contains(el)) {
			tokenRepository.remove(el);
		}
		tokenRepository.add(el);
	}

	/**
	 * Returns the first entry whose user matches ignoring case, or null if none does.
	 */
	public SSOElement getElementByUser(String user) {
		SSOElement el = null;
		for (SSOElement element : tokenRepository) {
			if (element.getUser().equalsIgnoreCase(user)) {
				el = element;
				break;
			}
		}
		return el;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public String getLastLoggedUsername() {
		return lastLoggedUsername;
	}

	public void setLastLoggedUsername(String lastLoggedUsername) {
		this.lastLoggedUsername = lastLoggedUsername;
	}

}

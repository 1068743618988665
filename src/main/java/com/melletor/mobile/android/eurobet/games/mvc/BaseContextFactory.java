package com.melletor.mobile.android.eurobet.games.mvc;

import android.content.Context;

/**
 * Holds the application context, set once by GamesAppStartupManager.onCreate, for the classes
 * that have no context of their own (communicators, managers).
 */
public class BaseContextFactory {

	private Context appContext;

	public BaseContextFactory() {
	}

	public Context getAppContext() {
		return appContext;
	}

	public void setAppContext(Context appContext) {
		this.appContext = appContext;
	}
}

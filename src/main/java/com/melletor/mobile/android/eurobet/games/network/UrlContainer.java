/*
 * Holds two fixed remote service base URLs and leaves the MGP base URL to each concrete subclass.
 */
package com.melletor.mobile.android.eurobet.games.network;

public abstract class UrlContainer {

	public static final String MGP_REMOTE_SERVICES = "http://mgp.example/mobile_roulette/mgp";
	public static final String BASE_URL_MGP_POS = "http://mgp.example/mobile_roulette/mgp/pos/secure";

	public abstract String getBaseUrlMgp();
}

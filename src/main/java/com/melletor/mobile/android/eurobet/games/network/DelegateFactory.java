/*
 * Lazily builds one shared DelegateImpl on first request and returns that same object on every
 * later call.
 */
package com.melletor.mobile.android.eurobet.games.network;

public class DelegateFactory {

	private static Delegate delegate;

	public static Delegate getDelegate() {
		if (delegate == null) {
			delegate = new DelegateImpl();
		}
		return delegate;
	}
}

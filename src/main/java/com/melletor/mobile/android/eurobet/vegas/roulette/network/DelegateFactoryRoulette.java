/*
 * Lazily creates a single DelegateImplRoulette on the first request and returns that same instance
 * afterwards.
 */
package com.melletor.mobile.android.eurobet.vegas.roulette.network;

public class DelegateFactoryRoulette {
	
	private static DelegateRoulette delegate;

	public static DelegateRoulette getDelegate() {
		if (delegate == null) {
			delegate = new DelegateImplRoulette();
		}	
		return delegate;
	}
}

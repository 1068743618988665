/*
 * Calls the delegate's alive service off the UI thread; it defines no onPostExecute or listener,
 * so nothing here hands on the result.
 */
package com.melletor.mobile.android.eurobet.games.async.task;

import android.os.AsyncTask;

import com.melletor.mgp.roulette.response.ResponseAlive;
import com.melletor.mobile.android.eurobet.games.network.DelegateFactory;

public class AliveServiceAsyncTask extends AsyncTask<Void, Void, ResponseAlive> {

	@Override
	protected ResponseAlive doInBackground(Void... params) {
		return DelegateFactory.getDelegate().alive();
	}
}

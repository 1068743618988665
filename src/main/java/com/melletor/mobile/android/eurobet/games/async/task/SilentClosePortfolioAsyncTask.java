/*
 * Closes the portfolio through the delegate in the background; as a plain AsyncTask with no
 * onPostExecute, it notifies no listener and shows nothing.
 */
package com.melletor.mobile.android.eurobet.games.async.task;

import android.os.AsyncTask;

import com.melletor.mgp.games.response.ResponseGamesClosePortfolio;
import com.melletor.mobile.android.eurobet.games.network.DelegateFactory;

public class SilentClosePortfolioAsyncTask extends AsyncTask<Void, Void, ResponseGamesClosePortfolio> {

	@Override
	protected ResponseGamesClosePortfolio doInBackground(Void... params) {
		return DelegateFactory.getDelegate().closePortfolio();
	}
}

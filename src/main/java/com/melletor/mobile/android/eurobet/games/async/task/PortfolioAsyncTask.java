/*
 * Requests the portfolio for the Integer given to execute(), read as params[0] and unboxed, so
 * exactly one non-null argument is needed; the result is reported as 'responsePortfolio'.
 */
package com.melletor.mobile.android.eurobet.games.async.task;

import android.content.Context;

import com.melletor.mgp.games.response.ResponseGamesPortfolio;
import com.melletor.mobile.android.eurobet.games.network.DelegateFactory;

public class PortfolioAsyncTask extends BaseAsyncTask<Integer, ResponseGamesPortfolio> {

	public PortfolioAsyncTask(Context context) {
		super("responsePortfolio");
	}

	@Override
	protected ResponseGamesPortfolio doInBackground(Integer... params) {
		return DelegateFactory.getDelegate().portfolio(params[0]);
	}
}

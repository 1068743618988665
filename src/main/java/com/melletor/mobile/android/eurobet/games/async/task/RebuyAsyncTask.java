/*
 * Performs a rebuy for the Integer passed to execute() (params[0], unboxed, so it must be present
 * and non-null) and delivers the result as 'responseRebuy'.
 */
package com.melletor.mobile.android.eurobet.games.async.task;

import android.content.Context;

import com.melletor.mgp.games.response.ResponseGamesRebuy;
import com.melletor.mobile.android.eurobet.games.network.DelegateFactory;

public class RebuyAsyncTask extends BaseAsyncTask<Integer, ResponseGamesRebuy> {

	public RebuyAsyncTask(Context context) {
		super("responseRebuy");
	}

	@Override
	protected ResponseGamesRebuy doInBackground(Integer... params) {
		return DelegateFactory.getDelegate().rebuy(params[0]);
	}
}

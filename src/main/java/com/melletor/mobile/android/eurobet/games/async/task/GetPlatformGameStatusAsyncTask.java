/*
 * Loads the platform and game status through the delegate's status call in the background and
 * delivers it to the listener as a 'responseStatus' property change.
 */
package com.melletor.mobile.android.eurobet.games.async.task;

import com.melletor.mgp.games.response.ResponseGamesStatus;
import com.melletor.mobile.android.eurobet.games.network.DelegateFactory;

public class GetPlatformGameStatusAsyncTask extends BaseAsyncTask<Void, ResponseGamesStatus> {

	public GetPlatformGameStatusAsyncTask() {
		super("responseStatus");
	}

	@Override
	protected ResponseGamesStatus doInBackground(Void... params) {
		return DelegateFactory.getDelegate().status();
	}
}

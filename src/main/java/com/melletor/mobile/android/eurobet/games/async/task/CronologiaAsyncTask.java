/*
 * Asks the delegate for the game history URL response in the background; the listener receives it
 * under the property name 'responseCronologia'. The Context parameter is unused.
 */
package com.melletor.mobile.android.eurobet.games.async.task;

import android.content.Context;

import com.melletor.mgp.dto.response.ResponseCronologiaGame;
import com.melletor.mobile.android.eurobet.games.network.DelegateFactory;

public class CronologiaAsyncTask extends BaseAsyncTask<Void, ResponseCronologiaGame> {

	public CronologiaAsyncTask(Context context) {
		super("responseCronologia");
	}

	@Override
	protected ResponseCronologiaGame doInBackground(Void... params) {
		return DelegateFactory.getDelegate().getCronologiaUrl();
	}
}

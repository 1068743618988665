package com.melletor.mobile.android.eurobet.games.async.task;

import android.content.Context;

import com.melletor.mgp.games.response.ResponseGamesLogin;

/**
 * Login al gioco nella modalita' data (execute(mode)); ogni gioco fornisce la chiamata.
 * L'ascoltatore riceve "responseLoginGame".
 */
public abstract class LoginGameAsyncTask extends BaseAsyncTask<Integer, ResponseGamesLogin> {

	public LoginGameAsyncTask(Context context) {
		super("responseLoginGame");
	}

	protected abstract ResponseGamesLogin internalDoInBackground(int mode);

	@Override
	protected ResponseGamesLogin doInBackground(Integer... params) {
		return internalDoInBackground(params[0]);
	}
}

/*
 * Wraps the delegate login in a modal progress dialog when a context has been set, then lets
 * BaseAsyncTask deliver the result.
 */
package com.melletor.mobile.android.eurobet.games.async.task;

import android.app.ProgressDialog;
import android.content.Context;

import com.melletor.mgp.dto.response.ResponseLogin;
import com.melletor.mobile.android.eurobet.games.network.DelegateFactory;
import com.melletor.mobile.android.eurobet.games.util.Utils;

/**
 * Login al conto con le credenziali di AuthenticationManager; l'ascoltatore riceve
 * "responseLogin" con la ResponseLogin.
 */
public class LoginAsyncTask extends BaseAsyncTask<Void, ResponseLogin> {

	private Context context;
	private ProgressDialog progressDialog;

	public LoginAsyncTask() {
		super("responseLogin");
	}

	public void setContext(Context context) {
		this.context = context;
	}

	@Override
	protected void onPreExecute() {
		// setContext must be called before execute() for the dialog to appear; without a context
		// the login still runs, only with no dialog. The dialog is indeterminate and can't be
		// cancelled.
		if (context != null) {
			progressDialog = ProgressDialog.show(context, null, "Login in corso...", true, false);
		}
	}

	@Override
	protected ResponseLogin doInBackground(Void... params) {
		return DelegateFactory.getDelegate().login();
	}

	@Override
	protected void onPostExecute(ResponseLogin responseLogin) {
		// Dismiss the dialog first; super then notifies the listener.
		if (progressDialog != null) {
			Utils.tryToDismissDialog(progressDialog);
		}
		super.onPostExecute(responseLogin);
	}
}

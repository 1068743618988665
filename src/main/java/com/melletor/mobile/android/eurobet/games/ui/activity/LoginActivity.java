package com.melletor.mobile.android.eurobet.games.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.melletor.mgp.dto.Balance;
import com.melletor.mgp.dto.response.Response;
import com.melletor.mgp.dto.response.ResponseLogin;
import com.melletor.mobile.android.eurobet.games.R;
import com.melletor.mobile.android.eurobet.games.app.GamesAppStartupManager;
import com.melletor.mobile.android.eurobet.games.login.LoginData;
import com.melletor.mobile.android.eurobet.games.login.UserData;
import com.melletor.mobile.android.eurobet.games.sso.KeyChain;
import com.melletor.mobile.android.eurobet.games.sso.dao.SSOElement;
import com.melletor.mobile.android.eurobet.games.ui.listener.LoginListener;
import com.melletor.mobile.android.eurobet.games.util.AuthenticationManager;
import com.melletor.mobile.android.eurobet.games.util.Logger;
import com.melletor.mobile.android.eurobet.games.util.Utils;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Login al conto: username e password vanno a LoginListener, che li controlla e avvia
 * LoginAsyncTask; la ResponseLogin torna qui. "Ricorda username" conserva lo username.
 */
public class LoginActivity extends BaseActivity implements PropertyChangeListener {

	private EditText et_login_username;
	private EditText et_login_password;
	private CheckBox cb_rember_username;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		et_login_username = (EditText) findViewById(R.id.et_login_username);
		et_login_password = (EditText) findViewById(R.id.et_login_password);
		cb_rember_username = (CheckBox) findViewById(R.id.cb_rember_username);

		// getUserLoginData va chiamato per primo: prepara le preferenze usate da updateLogin.
		LoginData loginData = Utils.getUserLoginData(this);
		if (loginData.getRememberMe()) {
			et_login_username.setText(loginData.getUsername());
			cb_rember_username.setChecked(true);
		}

		findViewById(R.id.bt_login).setOnClickListener(new LoginListener(this, et_login_username, et_login_password));
		findViewById(R.id.tv_login_register).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openUrl(GamesAppStartupManager.sRegisterUrl != null ? GamesAppStartupManager.sRegisterUrl
						: getString(R.string.link_login_register));
			}
		});
		View.OnClickListener passwordLost = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openUrl(GamesAppStartupManager.sPwdRecoveryUrl != null ? GamesAppStartupManager.sPwdRecoveryUrl
						: getString(R.string.link_password_lost));
			}
		};
		findViewById(R.id.tv_pass_lost).setOnClickListener(passwordLost);
		findViewById(R.id.image_lost_password).setOnClickListener(passwordLost);
	}

	private void openUrl(String url) {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	/**
	 * Single sign-on: token, seed e utente, cifrati nel KeyChain (che la home ha preparato), e
	 * l'ultimo utente entrato; al prossimo avvio la home entra con questi, senza password.
	 */
	private void storeSingleSignOn(String username) {
		AuthenticationManager auth = AuthenticationManager.getInstance();
		try {
			KeyChain.getInstance().createOrUpdate(new SSOElement(auth.getToken(), auth.getSeed(), username));
			KeyChain.getInstance().setLastLoggedUser(username);
		} catch (Exception e) {
			Logger.logError("LoginActivity", "Single sign-on non salvato", e);
		}
	}

	/**
	 * Esito del login: codice 1 con token ricevuto chiude la schermata; i codici di stato del conto
	 * aprono la pagina indicata dal server; gli altri mostrano il rifiuto.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		ResponseLogin responseLogin = (ResponseLogin) evt.getNewValue();
		Logger.logDebug("LoginActivity risposta login con codice " + responseLogin.getCode());
		if (responseLogin.getCode() == Response.CODE_SUCCESS && AuthenticationManager.getInstance().isAuthenticated()) {
			String username = et_login_username.getText().toString().trim().toLowerCase();
			if (cb_rember_username.isChecked()) {
				Utils.updateLogin(new LoginData(username, 1));
			} else {
				Utils.resetLoginData();
			}
			UserData userData = UserData.getInstance();
			userData.setUsername(username);
			Balance balance = responseLogin.getBalance();
			userData.setSaldoContogioco((int) balance.getAmount());
			storeSingleSignOn(username);
			userData.setPaginaVersamentiUrl(responseLogin.getPaginaVersamentiUrl());
			setResult(Activity.RESULT_OK);
			finish();
		} else if (Response.GESTIONE_ERRORI_CODICI.contains(responseLogin.getCode())) {
			Utils.showAlertDialogAndStartWebBrowser(responseLogin, this);
		} else {
			String msg = getString(R.string.loginFallita);
			// 3 = credenziali rifiutate (401); per gli altri errori c'e' la descrizione del server
			if (responseLogin.getCode() != Response.CODE_NOT_AUTHENTICATED && responseLogin.getCodeDescription() != null
					&& responseLogin.getCodeDescription().trim().length() > 0) {
				msg = responseLogin.getCodeDescription();
			}
			Utils.showToast(msg, this);
		}
	}
}

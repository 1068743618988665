package com.melletor.mobile.android.eurobet.games.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.melletor.mgp.dto.response.Response;
import com.melletor.mgp.games.response.AbstractGamesResponse;
import com.melletor.mobile.android.eurobet.games.R;
import com.melletor.mobile.android.eurobet.games.util.Logger;
import com.melletor.mobile.android.eurobet.games.util.Utils;

/**
 * Base delle schermate dei giochi. Non chiama requestWindowFeature (alcune sottoclassi impostano
 * il contenuto prima di super.onCreate): titolo e schermo intero vengono dal tema. Non si registra
 * presso la MVCFactory: lo fa solo GameActivity.
 */
public abstract class BaseActivity extends Activity {

	/**
	 * Codice delle risposte di gioco andate a buon fine (AbstractGamesResponse).
	 */
	public static final int CODE_OK = 0;

	@Override
	protected void onResume() {
		super.onResume();
		internalOnResume();
	}

	protected void internalOnResume() {
	}

	/**
	 * Gestione di un codice di errore ricevuto dal server; i giochi la ridefiniscono.
	 */
	protected void manageCode(int code) {
	}

	/**
	 * La sessione persa (codice 3) porta al login. Con isSkipCheck il gioco gestisce da se' i
	 * codici di errore: passa tutto, anche il codice 3 (cosi' il gioco ripristina il suo stato).
	 * Senza, solo il codice 0 passa (il messaggio lo mostra chi chiama).
	 */
	public boolean isCodeSuccessful(AbstractGamesResponse response, boolean isSkipCheck) {
		if (response.getCode() == Response.CODE_NOT_AUTHENTICATED) {
			startLoginActivity();
			return isSkipCheck;
		}
		if (isSkipCheck) {
			return true;
		}
		return response.getCode() == CODE_OK;
	}

	/**
	 * Codice 0: true. Codice 3: messaggio e schermata di login. Altri codici: mostra la
	 * descrizione dell'errore, passa il codice a manageCode e rende false.
	 */
	public boolean isCodeSuccessful(AbstractGamesResponse response) {
		if (response.getCode() == CODE_OK) {
			return true;
		}
		if (response.getCode() == Response.CODE_NOT_AUTHENTICATED) {
			startLoginActivity();
			return false;
		}
		String msg = response.getCodeDescription();
		if (msg == null || msg.trim().length() == 0) {
			msg = Response.GENERIC_ERROR_STRING;
		}
		Logger.logDebug("isCodeSuccessful codice di errore " + response.getCode() + ": " + msg);
		Utils.showToast(msg, this);
		manageCode(response.getCode());
		return false;
	}

	protected void startLoginActivity() {
		Utils.showToast(getString(R.string.login_richiesta), this, Gravity.BOTTOM);
		startActivity(new Intent(this, LoginActivity.class));
	}

	/**
	 * Unbind the drawable and all the child view recursively.
	 * This cleans up the memory after the close of the activity.
	 */
	public void unbindDrawables(View view) {
		if (view.getBackground() != null) {
			view.getBackground().setCallback(null);
		}
		view.setBackgroundDrawable(null);
		if (view instanceof AdapterView) {
			// NO OP: AdapterView non supporta removeAllViews
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				unbindDrawables(((ViewGroup) view).getChildAt(i));
			}
			((ViewGroup) view).removeAllViews();
		}
	}
}

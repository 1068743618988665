package com.melletor.mobile.android.eurobet.games.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.melletor.mgp.games.response.AbstractGamesResponse;
import com.melletor.mgp.service.adapter.IGamesAdapterService;
import com.melletor.mobile.android.eurobet.games.R;
import com.melletor.mobile.android.eurobet.games.app.GamesAppStartupManager;
import com.melletor.mobile.android.eurobet.games.async.task.LoginGameAsyncTask;
import com.melletor.mobile.android.eurobet.games.mvc.MVCFactory;
import com.melletor.mobile.android.eurobet.games.util.AuthenticationManager;
import com.melletor.mobile.android.eurobet.games.util.Logger;
import com.melletor.mobile.android.eurobet.games.util.Utils;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Schermata iniziale dei giochi: imposta una volta il set MVC del gioco e fa scegliere la
 * modalita' (per divertimento o con soldi reali). Un utente non autenticato passa prima dal login.
 */
public abstract class HomeActivity extends BaseActivity implements PropertyChangeListener, View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GamesAppStartupManager.setMVCFactory(getMVCFactory());
		setContentView(R.layout.home);
		findViewById(R.id.bt_home_forfun).setOnClickListener(this);
		findViewById(R.id.bt_home_realmoney).setOnClickListener(this);
	}

	public abstract MVCFactory getMVCFactory();

	protected abstract String getGameId();

	public abstract LoginGameAsyncTask getLoginGameAsyncTask();

	protected abstract String getGameVersion();

	protected abstract void internalPropertyChange(PropertyChangeEvent propertyChangeEvent);

	@Override
	protected void internalOnResume() {
	}

	@Override
	public void onClick(View v) {
		int mode = v.getId() == R.id.bt_home_forfun ? IGamesAdapterService.MODE_FOR_FUN : IGamesAdapterService.MODE_REAL_MONEY;
		GamesAppStartupManager.getMvcFactory().getModelInstance().setCurrentMode(mode);
		// Il login al gioco e' una chiamata sicura: senza token risponderebbe 3.
		if (!AuthenticationManager.getInstance().isAuthenticated()) {
			startActivity(new Intent(this, LoginActivity.class));
		} else {
			startGameLogin(mode);
		}
	}

	protected void startGameLogin(int mode) {
		Logger.logDebug("HomeActivity login al gioco in modalita' " + mode);
		LoginGameAsyncTask task = getLoginGameAsyncTask();
		task.addPropertyChangeListener(this);
		task.execute(mode);
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		if (evt.getNewValue() instanceof AbstractGamesResponse
				&& isCodeSuccessful((AbstractGamesResponse) evt.getNewValue())) {
			internalPropertyChange(evt);
		}
	}

	/**
	 * Se sul dispositivo c'e' ancora l'app precedente del gioco, lo dice all'utente e gli propone
	 * di disinstallarla.
	 */
	protected void checkOlderVersion(final String packageName) {
		if (Utils.appInstalledOrNot(packageName, this)) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(getString(R.string.app_name));
			builder.setMessage("E' installata una versione precedente del gioco. Vuoi disinstallarla?");
			builder.setPositiveButton("Si", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName)));
				}
			});
			builder.setNegativeButton("No", null);
			builder.show();
		}
	}
}

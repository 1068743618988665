package com.melletor.mobile.android.eurobet.games.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melletor.mgp.dto.response.Response;
import com.melletor.mgp.dto.response.ResponseNewToken;
import com.melletor.mgp.games.response.GamePromo;
import com.melletor.mgp.games.response.ResponseGamesLogin;
import com.melletor.mgp.games.response.StatusResponse;
import com.melletor.mgp.service.adapter.IGamesAdapterService;
import com.melletor.mobile.android.eurobet.games.R;
import com.melletor.mobile.android.eurobet.games.app.GamesAppStartupManager;
import com.melletor.mobile.android.eurobet.games.async.task.LoginGameAsyncTask;
import com.melletor.mobile.android.eurobet.games.login.UserData;
import com.melletor.mobile.android.eurobet.games.manager.ImageManager;
import com.melletor.mobile.android.eurobet.games.mvc.MVCFactory;
import com.melletor.mobile.android.eurobet.games.mvc.ModelGame;
import com.melletor.mobile.android.eurobet.games.network.DelegateFactory;
import com.melletor.mobile.android.eurobet.games.sso.KeyChain;
import com.melletor.mobile.android.eurobet.games.sso.dao.SSOElement;
import com.melletor.mobile.android.eurobet.games.util.AuthenticationManager;
import com.melletor.mobile.android.eurobet.games.util.Logger;
import com.melletor.mobile.android.eurobet.games.util.Utils;
import com.melletor.mobile.android.eurobet.games.util.geo.LocationCallback;
import com.melletor.mobile.android.eurobet.games.util.geo.LocationManager;
import com.melletor.mobile.android.eurobet.games.util.geo.ServicesUtil;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;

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
		startupChecks();
	}

	public abstract MVCFactory getMVCFactory();

	protected abstract String getGameId();

	public abstract LoginGameAsyncTask getLoginGameAsyncTask();

	protected abstract String getGameVersion();

	protected abstract void internalPropertyChange(PropertyChangeEvent propertyChangeEvent);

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

	/**
	 * Esito del login al gioco: il modello riparte da quello che dice il server (tavoli, posta,
	 * diritto, massimo trasferibile) e cosi' i saldi dell'utente. Con una posta gia' in gioco si
	 * torna al tavolo; altrimenti si passa prima dalla cassa per la posta iniziale.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		ResponseGamesLogin login = (ResponseGamesLogin) evt.getNewValue();
		if (isCodeSuccessful(login)) {
			// niente di una sessione precedente (tavolo scelto, puntate) resta nel modello
			GamesAppStartupManager.getMvcFactory().resetModel();
			internalPropertyChange(evt);
			UserData.getInstance().setSaldi(login.getMainBonusBalance(), login.getMainBalance());
			ModelGame model = GamesAppStartupManager.getMvcFactory().getModelInstance();
			model.setMainBonusBalance(login.getMainBonusBalance());
			model.setMaxImportoTrasferibile(login.getRest());
			model.setPostaInGioco(login.getPostaInGioco());
			model.setCreditId(login.getCreditId());
			if (login.getPostaInGioco() > 0) {
				startActivity(new Intent(this, GamesAppStartupManager.getMvcFactory().getGameActivity()));
			} else {
				startActivity(new Intent(this, CassaActivity.class));
			}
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

	// ------------------------------------------------------------------ controlli di avvio

	/**
	 * Controlli di avvio: stato della piattaforma (versione, URL, pacchetti del single sign-on,
	 * promo), accesso automatico con il single sign-on, una richiesta di posizione per avvio
	 * dell'app. Il lavoro di rete va nei task, fuori dal thread UI.
	 */
	private void startupChecks() {
		KeyChain.getInstance().setContext(getApplicationContext());
		requestPlatformStatus();
		ssoLogin();
		requestLocation();
	}

	private void requestPlatformStatus() {
		final int game = Integer.parseInt(getGameId());
		new AsyncTask<Void, Void, StatusResponse>() {
			@Override
			protected StatusResponse doInBackground(Void... params) {
				return DelegateFactory.getDelegate().getStatus(1, game);
			}

			@Override
			protected void onPostExecute(StatusResponse status) {
				onPlatformStatus(status);
			}
		}.execute();
	}

	/**
	 * Errore: servizio non disponibile. Altrimenti gli URL di registrazione, recupero password e
	 * guida, i pacchetti che condividono il single sign-on, le promo; poi una versione minima piu'
	 * nuova dell'app impone l'aggiornamento, una versione piu' nuova lo propone.
	 */
	private void onPlatformStatus(StatusResponse status) {
		if (isFinishing()) {
			return;
		}
		if (status.getCode() != CODE_OK) {
			Logger.logDebug("HomeActivity stato piattaforma con codice " + status.getCode() + ": " + status.getCodeDescription());
			Utils.showAlertDialog(this, getString(R.string.app_name), getString(R.string.msg_service_unavailable));
			return;
		}
		GamesAppStartupManager.sRegisterUrl = status.getSignUpUrl();
		GamesAppStartupManager.sPwdRecoveryUrl = status.getLostPasswordUrl();
		GamesAppStartupManager.sGuideUrl = status.getGuidaUrl();
		if (status.getPackagesAndroidList() != null) {
			KeyChain.getInstance().updateAppPackages(status.getPackagesAndroidList());
		}
		showGamePromos(status.getGamePromoList());
		String downloadUrl = status.getDownloadUrl() != null ? status.getDownloadUrl() : getString(R.string.link_download);
		if (compareVersions(status.getMinAppVersion(), getGameVersion()) > 0) {
			showUpdateDialog(R.string.msg_force_update, downloadUrl, true);
		} else if (compareVersions(status.getVersion(), getGameVersion()) > 0) {
			showUpdateDialog(R.string.msg_update_available, downloadUrl, false);
		}
	}

	/**
	 * Confronta due versioni "1.5.0" numero per numero (1.10 viene dopo 1.9); una parte mancante
	 * vale 0, una versione mancante non e' mai piu' nuova.
	 */
	private static int compareVersions(String a, String b) {
		if (a == null || b == null || a.trim().length() == 0 || b.trim().length() == 0) {
			return 0;
		}
		String[] pa = a.trim().split("\\.");
		String[] pb = b.trim().split("\\.");
		for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
			int diff = versionPart(pa, i) - versionPart(pb, i);
			if (diff != 0) {
				return diff;
			}
		}
		return 0;
	}

	private static int versionPart(String[] parts, int i) {
		String digits = i < parts.length ? parts[i].replaceAll("\\D.*", "") : "";
		return digits.length() == 0 ? 0 : Integer.parseInt(digits);
	}

	/** L'aggiornamento imposto non si puo' rimandare: scaricato o no, la home si chiude. */
	private void showUpdateDialog(int messageId, final String downloadUrl, final boolean force) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getString(R.string.app_name));
		builder.setMessage(getString(messageId));
		builder.setCancelable(!force);
		builder.setPositiveButton("Aggiorna", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
				if (force) {
					finish();
				}
			}
		});
		if (!force) {
			builder.setNegativeButton("Piu' tardi", null);
		}
		builder.show();
	}

	/** Le promo dei giochi nel contenitore della home: immagine (ImageManager) che apre la pagina. */
	private void showGamePromos(ArrayList<GamePromo> promos) {
		ViewGroup container = (ViewGroup) findViewById(R.id.home_games_container);
		if (promos == null || container == null) {
			return;
		}
		container.removeAllViews();
		ImageManager imageManager = new ImageManager(this);
		int height = (int) (80 * getResources().getDisplayMetrics().density);
		for (final GamePromo promo : promos) {
			ImageView image = new ImageView(this);
			image.setContentDescription(promo.getTitle());
			image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			image.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(promo.getUrl())));
				}
			});
			container.addView(image, new LinearLayout.LayoutParams(0, height, 1f));
			imageManager.displayImage(promo.getImgUrl(), image);
		}
	}

	/**
	 * Single sign-on: con l'ultimo utente entrato (token, seed e utente cifrati nel KeyChain da
	 * LoginActivity) si chiede un nuovo token, senza password. Un token rifiutato lascia l'utente
	 * non autenticato: la scelta della modalita' lo porta al login.
	 */
	private void ssoLogin() {
		if (AuthenticationManager.getInstance().isAuthenticated()) {
			return;
		}
		KeyChain keyChain = KeyChain.getInstance();
		final String user = keyChain.getLastLoggedUser();
		if (user == null) {
			return;
		}
		final SSOElement element = keyChain.getUserData(user);
		try {
			element.decrypt();
		} catch (Exception e) {
			Logger.logError("HomeActivity", "Single sign-on di " + user + " non leggibile", e);
			return;
		}
		new AsyncTask<Void, Void, ResponseNewToken>() {
			@Override
			protected ResponseNewToken doInBackground(Void... params) {
				return DelegateFactory.getDelegate().getNewToken(element.getToken());
			}

			@Override
			protected void onPostExecute(ResponseNewToken response) {
				onNewToken(user, element, response);
			}
		}.execute();
	}

	/** Il nuovo token e' gia' in AuthenticationManager (lo mette il communicator): qui seed e saldo. */
	private void onNewToken(String user, SSOElement element, ResponseNewToken response) {
		Logger.logDebug("HomeActivity single sign-on di " + user + ": codice " + response.getCode());
		if (response.getCode() == Response.CODE_SUCCESS && AuthenticationManager.getInstance().isAuthenticated()) {
			AuthenticationManager.getInstance().setSeed(element.getSeed());
			UserData.getInstance().setUsername(user);
			UserData.getInstance().setSaldoContogioco((int) response.getBalance().getAmount());
		}
	}

	/**
	 * Una richiesta di posizione per avvio dell'app (GamesAppStartupManager.isLocationUpdateNeeded),
	 * se ci sono i Google Play services; se mancano, ServicesUtil lo dice all'utente.
	 */
	private void requestLocation() {
		if (!GamesAppStartupManager.isLocationUpdateNeeded) {
			return;
		}
		GamesAppStartupManager.isLocationUpdateNeeded = false;
		if (ServicesUtil.checkPlayServices(this)) {
			LocationManager.getManagerWithUIErrorHandling(this, new LocationCallback(), null)
					.connectAndGetLocations(LocationManager.MODE.SINGLE_LOCATION);
		}
	}
}

package com.melletor.mobile.android.eurobet.games.ui.activity;

import android.os.Bundle;
import android.os.Debug;

import com.melletor.mobile.android.eurobet.games.R;
import com.melletor.mobile.android.eurobet.games.app.GamesAppStartupManager;
import com.melletor.mobile.android.eurobet.games.mvc.GameManager;
import com.melletor.mobile.android.eurobet.games.mvc.InactivityManager;
import com.melletor.mobile.android.eurobet.games.mvc.MVCFactory;
import com.melletor.mobile.android.eurobet.games.mvc.ModelGame;
import com.melletor.mobile.android.eurobet.games.scheduler.StatusScheduledExecutor;
import com.melletor.mobile.android.eurobet.games.util.Logger;
import com.melletor.mobile.android.eurobet.games.util.Utils;

/**
 * Schermata del tavolo di un gioco. Il gioco imposta il suo layout prima di super.onCreate: qui
 * l'activity si registra presso la MVCFactory (che costruisce il drawer sulle view gia' presenti),
 * crea il manager sul thread UI (il suo Handler si lega a questo Looper), avvia il controllo
 * dell'inattivita' e, se attivo, quello dello stato della piattaforma, che restano attivi finche'
 * il tavolo esiste.
 */
public abstract class GameActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MVCFactory factory = GamesAppStartupManager.getMvcFactory();
		factory.setDrawerManagerActivity(this);
		GameManager manager = factory.getManagerInstance();

		// la data di inizio va impostata prima di avviare il controllo, che la legge
		InactivityManager inactivityManager = factory.getInactivityManagerInstance();
		inactivityManager.addPropertyChangeListener(manager);
		inactivityManager.resetInactivityTime();
		inactivityManager.startScheduler();

		if (isStatusSchedulerActive()) {
			// startScheduler non ferma un controllo gia' avviato (un tavolo precedente non ancora distrutto)
			StatusScheduledExecutor statusScheduler = factory.getStatusScheduledExecutor();
			statusScheduler.stopScheduler();
			statusScheduler.startScheduler();
		}
	}

	/**
	 * Il gioco imposta il layout prima di super.onCreate e le view del tavolo, mentre si
	 * costruiscono, leggono l'activity dalla MVCFactory: la si registra prima (senza contenuto la
	 * factory non costruisce ancora il drawer; lo fa onCreate).
	 */
	@Override
	public void setContentView(int layoutResID) {
		GamesAppStartupManager.getMvcFactory().setDrawerManagerActivity(this);
		super.setContentView(layoutResID);
	}

	@Override
	protected void internalOnResume() {
		ModelGame model = GamesAppStartupManager.getMvcFactory().getModelInstance();
		model.setGameActivityStatus(ModelGame.GAME_ACTIVITY_ACTIVE);
		model.setActivityInForeground(true);
		// il primo invalidate collega bottoni, colonne di fiches e tocchi del tavolo
		GamesAppStartupManager.getMvcFactory().getDrawerInstance().invalidate();
		internalGameResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		ModelGame model = GamesAppStartupManager.getMvcFactory().getModelInstance();
		model.setGameActivityStatus(ModelGame.GAME_ACTIVITY_NOT_ACTIVE);
		model.setActivityInForeground(false);
		internalOnPause();
	}

	@Override
	public void onBackPressed() {
		internalBackPressed();
	}

	@Override
	protected void onDestroy() {
		MVCFactory factory = GamesAppStartupManager.getMvcFactory();
		// un tavolo piu' recente puo' essersi gia' registrato: i suoi controlli e i suoi riferimenti restano
		if (factory.getActivity() == this || factory.getActivity() == null) {
			if (isStatusSchedulerActive()) {
				factory.getStatusScheduledExecutor().stopScheduler();
			}
			factory.getInactivityManagerInstance().stopScheduler();
			factory.getInactivityManagerInstance().removePropertyChangeListener();
		}
		if (factory.getActivity() == this) {
			factory.killReferences();
		}
		super.onDestroy();
	}

	private boolean isStatusSchedulerActive() {
		return getResources().getBoolean(R.bool.status_scheduler_active);
	}

	/**
	 * Scrive nel log l'uso della memoria nativa; oltre R.integer.max_native_heap_alloc (MB) avvisa
	 * l'utente e chiude il tavolo. Gira prima di onCreate.
	 */
	protected void logMemoryStats() {
		long allocatiMb = Debug.getNativeHeapAllocatedSize() / (1024 * 1024);
		Logger.logDebug("GameActivity memoria nativa: allocati " + allocatiMb + " MB su "
				+ Debug.getNativeHeapSize() / (1024 * 1024) + " MB, massima memoria VM "
				+ Runtime.getRuntime().maxMemory() / (1024 * 1024) + " MB");
		if (allocatiMb > getResources().getInteger(R.integer.max_native_heap_alloc)) {
			Utils.displayLowMemoryDialogAndClose(this);
		}
	}

	/**
	 * Dopo un rebuy confermato in cassa (REQUEST_CODE_REBUY) il tavolo mostra la nuova posta.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == GameManager.REQUEST_CODE_REBUY && resultCode == RESULT_OK) {
			GamesAppStartupManager.getMvcFactory().getDrawerInstance().invalidate();
		}
	}

	protected abstract void internalGameResume();

	protected abstract void internalBackPressed();

	protected abstract void internalOnPause();
}

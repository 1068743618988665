/*
 * Supplies the roulette versions of the shared model, manager, drawer and sound manager, creating
 * the model, manager and sound manager on first request and reusing them afterwards. The manager
 * is built with the drawer from getDrawerInstance, so that drawer must be obtainable when the
 * manager is first requested.
 */
package com.melletor.mobile.android.eurobet.vegas.roulette.manager;

import com.melletor.mobile.android.eurobet.games.app.GamesAppStartupManager;
import com.melletor.mobile.android.eurobet.games.manager.SoundManager;
import com.melletor.mobile.android.eurobet.games.mvc.DrawerManager;
import com.melletor.mobile.android.eurobet.games.mvc.GameManager;
import com.melletor.mobile.android.eurobet.games.mvc.MVCFactory;
import com.melletor.mobile.android.eurobet.games.mvc.ModelGame;
import com.melletor.mobile.android.eurobet.games.ui.activity.BaseActivity;
import com.melletor.mobile.android.eurobet.vegas.roulette.R;
import com.melletor.mobile.android.eurobet.vegas.roulette.activity.GameActivityRoulette;
import com.melletor.mobile.android.eurobet.vegas.roulette.activity.HomeActivityRoulette;
import com.melletor.mobile.android.eurobet.vegas.roulette.util.SoundManagerRoulette;

public class MVCFactoryRoulette extends MVCFactory {
	
	@Override
	public ModelGame getModelInstance() {
		if (model == null)
			model = new ModelGameRoulette();
		return model;
	}
	
	@Override
	public GameManager getManagerInstance() {
		if (manager == null)
			manager = new GameManagerRoulette(getDrawerInstance());
		return manager;
	}
	
	@Override
	public SoundManager getSoundManager() {
		// A sound manager is created only when the sound_manager_active resource is true;
		// otherwise the field is returned unchanged.
		if (GamesAppStartupManager.getBaseContextFactory().getAppContext().getResources().getBoolean(R.bool.sound_manager_active))
			if (soundManager == null)
				soundManager = new SoundManagerRoulette(GamesAppStartupManager.getBaseContextFactory().getAppContext());
		return soundManager;
	}

	@Override
	public DrawerManager createDrawerManager(BaseActivity activity) {
		// Builds a new drawer on every call, unlike the cached instances above.
		return new DrawerManagerRoulette(activity);
	}
	
	@Override
	public void killReferences() {
		// Surface thread resources are released and the base references cleared only when both an
		// activity and a drawer are set; otherwise nothing happens.
		if (activity != null && drawer != null) {
			DrawerManagerRoulette drawerManager = (DrawerManagerRoulette)GamesAppStartupManager.getMvcFactory().getDrawerInstance();
			// rilasciamo tutte le risorse
			drawerManager.getSurface().getThread().releaseResources();
			super.killReferences();
		}
	}

	@Override
	public Class getHomeActivity() {
		return HomeActivityRoulette.class;
	}

	@Override
	public Class getGameActivity() {
		return GameActivityRoulette.class;
	}
}

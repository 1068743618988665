package com.melletor.mobile.android.eurobet.games.ui.activity;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import com.melletor.mobile.android.eurobet.games.R;
import com.melletor.mobile.android.eurobet.games.app.GamesAppStartupManager;
import com.melletor.mobile.android.eurobet.games.manager.SoundManager;

/**
 * Impostazioni del gioco (R.xml.preferences): suoni ("enableSound") e zoom del tavolo
 * ("Zoom_Tavolo"). Il SoundManager condiviso legge la preferenza solo quando nasce, quindi un
 * cambio dei suoni gli viene passato qui.
 */
public class ImpostazioniActivity extends PreferenceActivity implements Preference.OnPreferenceChangeListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);
		findPreference(SoundManager.PREF_ENABLE_SOUND).setOnPreferenceChangeListener(this);
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		// null quando R.bool.sound_manager_active e' false
		SoundManager soundManager = GamesAppStartupManager.getMvcFactory().getSoundManager();
		if (soundManager != null) {
			soundManager.setEnabled((Boolean) newValue);
		}
		return true;
	}
}

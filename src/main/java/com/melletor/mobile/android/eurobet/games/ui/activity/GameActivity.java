package com.melletor.mobile.android.eurobet.games.ui.activity;

public abstract class GameActivity extends BaseActivity {

	protected void logMemoryStats() {
	}

	protected abstract void internalGameResume();

	protected abstract void internalBackPressed();

	protected abstract void internalOnPause();

	@Override
	protected void internalOnResume() {
	}
}

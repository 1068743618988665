package com.melletor.mobile.android.eurobet.games.ui.activity;

public class ChiudiSessioneActivity extends BaseActivity {

	@Override
	protected void internalOnResume() {
	}
}

package com.melletor.mobile.android.eurobet.games.ui.activity;

public class AccountActivity extends BaseActivity {

	@Override
	protected void internalOnResume() {
	}
}

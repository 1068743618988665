package com.melletor.mobile.android.eurobet.games.ui.activity;

public class TicketDetailActivity extends BaseActivity {

	@Override
	protected void internalOnResume() {
	}
}

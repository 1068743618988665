package com.melletor.mobile.android.eurobet.games.ui.activity;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class CassaActivity extends BaseActivity implements PropertyChangeListener {

	@Override
	protected void internalOnResume() {
	}

	public void updateBar(String value) {
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
	}
}

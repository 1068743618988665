package com.melletor.mobile.android.eurobet.games.async.task;

import android.os.AsyncTask;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Task di rete con un solo ascoltatore: a fine lavoro (sul thread UI) l'ascoltatore riceve un
 * PropertyChangeEvent(propertyName, null, risposta). addPropertyChangeListener(null) lo stacca.
 */
public abstract class BaseAsyncTask<Params, Result> extends AsyncTask<Params, Void, Result> {

	private final String propertyName;
	private PropertyChangeListener listener;

	protected BaseAsyncTask(String propertyName) {
		this.propertyName = propertyName;
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onPostExecute(Result result) {
		PropertyChangeListener l = listener;
		if (l != null) {
			l.propertyChange(new PropertyChangeEvent(this, propertyName, null, result));
		}
	}
}

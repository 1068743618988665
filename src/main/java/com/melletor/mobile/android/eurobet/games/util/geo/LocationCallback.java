/*
 * Listener for the location helper that forwards each received fix to the analytics library's
 * location tracking and logs it. The connection, disconnection and failure callbacks are left
 * empty, so service events are ignored here.
 */
package com.melletor.mobile.android.eurobet.games.util.geo;

import android.location.Location;
import android.os.Bundle;
import android.util.Log;

import com.adobe.mobile.Analytics;
import com.google.android.gms.common.ConnectionResult;

/**
 * Implementazione della callback di utility X la gestione della geolocalizzazione
 *
 */
public class LocationCallback implements LocationManager.IMyLocationListener {

    @Override
    public void onServicesConnected(Bundle bundle) {

    }

    @Override
    public void onServicesDisconnected() {

    }

    @Override
    public void onServiceConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onLocationReceived(Location location) {
        Analytics.trackLocation(location, null);
        Log.d(LocationCallback.class.getName(), "Posizione arrivata " + location.toString());

    }
}

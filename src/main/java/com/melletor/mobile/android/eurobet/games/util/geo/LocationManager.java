package com.melletor.mobile.android.eurobet.games.util.geo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.IntentSender;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.lang.ref.WeakReference;

/**
 * Utilities X la location
 *
 */
public class LocationManager implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
        LocationListener {

    private static final int CONNECTION_FAILURE_RESOLUTION_REQUEST = 9000;
    private final GoogleApiClient mLocationClient;
    private final LocationRequest mLocationRequest;

    /**
     * Weak references keep the manager from holding the Activity or Context alive. Once either is
     * collected, dialogs and resolutions are skipped.
     */
    private WeakReference<Activity> mActivity;
    private WeakReference<Context> mContext;
    private IMyLocationListener mListener;
    private static final String TAG = LocationManager.class.getSimpleName();
    private MODE mMode;

    public static enum MODE {
        SINGLE_LOCATION, UPDATE;
    }

    public interface IMyLocationListener {
        void onServicesConnected(Bundle bundle);

        void onServicesDisconnected();

        void onServiceConnectionFailed(ConnectionResult connectionResult);

        void onLocationReceived(Location location);
    }


    private LocationManager(Activity activity, Context context, IMyLocationListener listener, LocationRequest locationRequest) {
        this.mActivity = new WeakReference<Activity>(activity);
        this.mContext = new WeakReference<Context>(context);
        this.mListener = listener;
        // A null request falls back to the default LocationRequest.
        if (locationRequest == null) {
            this.mLocationRequest = LocationRequest.create();
        } else {
            this.mLocationRequest = locationRequest;
        }

        mLocationClient = new GoogleApiClient.Builder(context).addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).addApi(LocationServices.API).build();
    }

    /**
     * The Activity doubles as the Context. Play Services error dialogs and connection resolutions
     * can then be shown to the user.
     */
    public static LocationManager getManagerWithUIErrorHandling(Activity activity,
                                                                IMyLocationListener listener, LocationRequest locationRequest) {
        return new LocationManager(activity, activity, listener, locationRequest);
    }

    /**
     * With no Activity, connection failures and unavailable services only reach the listener or
     * the log. No dialog is shown.
     */
    public static LocationManager getManager(Context context,
                                             IMyLocationListener listener, LocationRequest locationRequest) {
        return new LocationManager(null, context, listener, locationRequest);
    }

    /**
     * Metodo che connette il client alla fonte X le location
     *
     * @param mode
     */
    public void connectAndGetLocations(MODE mode) {
        // Mode is stored and the client connected only when Play Services is available. Otherwise
        // the check itself shows the error dialog, and no callback follows.
        if (isGooglePlayServicesEnabled()) {
            mMode = mode;
            mLocationClient.connect();
        }
    }


    public void stopReceiving() {
        // Calling this before connecting or after disconnecting does nothing. While still
        // connecting no updates were asked yet, so there are none to remove.
        if (mLocationClient.isConnected() || mLocationClient.isConnecting()) {
            if (mLocationClient.isConnected())
                LocationServices.FusedLocationApi.removeLocationUpdates(mLocationClient, this);
            mLocationClient.disconnect();
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        // The listener hears about the connection before any location.
        mListener.onServicesConnected(bundle);
        Location last = LocationServices.FusedLocationApi.getLastLocation(mLocationClient);
        // The cached last location is delivered only outside SINGLE_LOCATION mode. In single mode
        // the caller waits for a fresh fix from onLocationChanged, and updates are always
        // requested.
        if (last != null && mMode != MODE.SINGLE_LOCATION) {
            mListener.onLocationReceived(last);
        } else {
            Log.d(TAG, "onConnected - nessuna location trovata dal getLastLocation()");
        }
        Log.d(TAG, "onConnected - Richiedo aggiornamento location");
        startLocationUpdates();
    }


    @Override
    public void onConnectionSuspended(int cause) {
        mListener.onServicesDisconnected();
    }


    @Override
    public void onLocationChanged(Location location) {
        mListener.onLocationReceived(location);
        // Se ho richiesto solo a location
        if (mMode == MODE.SINGLE_LOCATION) {
            stopReceiving();
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // The listener is told first, whether or not a resolution or dialog follows.
        mListener.onServiceConnectionFailed(connectionResult);
        if (connectionResult.hasResolution()) {
            try {
                // Start an Activity that tries to resolve the error
                if (mActivity.get() != null) {
                    // The resolution result comes back to the Activity's onActivityResult with
                    // request code 9000.
                    connectionResult.startResolutionForResult(mActivity.get(), CONNECTION_FAILURE_RESOLUTION_REQUEST);
                }
            } catch (IntentSender.SendIntentException e) {
                Log.e("", "", e);
            }
        } else {
            // Without a resolution, the error dialog is shown, provided an Activity is held.
            showErrorDialog(connectionResult.getErrorCode());
        }
    }

    /**
     * Check if Google Play services is enabled
     *
     * @return true if the Google Play services is enabled
     */
    public boolean isGooglePlayServicesEnabled() {
        boolean serviceAvailable = false;
        // Check that Google Play services is available
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(mContext.get());
        // If Google Play services is available
        if (ConnectionResult.SUCCESS == resultCode) {
            Log.d(TAG, "Google play services disponibile");
            // Continue
            serviceAvailable = true;

            // Google Play services was not available for some reason
        } else {
            // Display an error dialog
            showErrorDialog(resultCode);
        }
        return serviceAvailable;
    }

    /**
     * Start location services updates
     */
    private void startLocationUpdates() {

        LocationServices.FusedLocationApi.requestLocationUpdates(mLocationClient, mLocationRequest, this);

    }

    /**
     * Show a dialog returned by Google Play services to the user.
     *
     * @param errorCode
     */
    private void showErrorDialog(int errorCode) {

        String errorString = GooglePlayServicesUtil.getErrorString(errorCode);
        // getErrorString names every code, unknown ones too, so this never returns.
        if (errorString == null) {
            return;
        }
        if (mActivity.get() != null) {

            // Get the error dialog from Google Play services and show it (it may be null)
            Dialog errorDialog = GooglePlayServicesUtil.getErrorDialog(errorCode, mActivity.get(), 200);
            if (errorDialog != null)
                errorDialog.show();
        }

    }
}

/*
 * Checks whether Google Play services can be used on the device and, when they cannot, tells the
 * user through a dialog before returning false. Problems the user can recover from get the
 * library's own error dialog; the rest get a plain alert.
 */
package com.melletor.mobile.android.eurobet.games.util.geo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

/**
 * Servizi di utility di servizio.
 *
 */
public class ServicesUtil {

    /**
     * Request code under which the error dialog's resolution result comes back to the activity.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    /**
     * Metodo che verifica se i google play sevices sono supportati
     *
     * @param activity
     */
    public static boolean checkPlayServices(Activity activity) {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                GooglePlayServicesUtil.getErrorDialog(resultCode, activity,
                        PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                try {
                    AlertDialog.Builder alert = new AlertDialog.Builder(activity);
                    alert.setTitle("Attenzione");
                    alert.setMessage("Il device non supporta i Google Play Sevices");
                    // The empty listener only labels the button; the builder closes the dialog on
                    // click.
                    alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                        }
                    });
                    alert.create();
                    alert.show();
                } catch (Exception e) {
                    Log.e("Show Alert Error", "", e);
                }

            }
            // False is returned even when a recoverable dialog was shown, before the user has
            // acted on it.
            return false;
        }
        return true;
    }
}

/*
 * Application subclass that builds process-wide state at startup and keeps it in static fields for
 * the rest of the app. onCreate creates the inactivity manager and a base context factory, sets up
 * crash reporting and tracking, and then raises the location-update flag. The MVC factory is
 * installed later through setMVCFactory, which first releases any previous factory. clearApp needs
 * both onCreate and setMVCFactory to have run, because it uses the inactivity manager and the MVC
 * factory.
 */
package com.melletor.mobile.android.eurobet.games.app;

import android.app.Application;
import android.util.Log;

import com.adobe.mobile.Config;
import com.crashlytics.android.Crashlytics;
import com.crittercism.app.Crittercism;
import com.melletor.mobile.android.eurobet.games.R;
import com.melletor.mobile.android.eurobet.games.mvc.BaseContextFactory;
import com.melletor.mobile.android.eurobet.games.mvc.InactivityManager;
import com.melletor.mobile.android.eurobet.games.mvc.MVCFactory;
import com.melletor.mobile.android.eurobet.games.util.Logger;

import io.fabric.sdk.android.Fabric;

/**
 * Applicazione da cui si e' avviato il processo.
 */
public class GamesAppStartupManager extends Application {

    /**
     * Questa variabile permette di rilevare la necessita' di aggiornare o meno i punti vendita.
     */
    public static boolean isLocationUpdateNeeded = false;

    public static String sRegisterUrl;
    public static String sPwdRecoveryUrl;
    public static String sGuideUrl;

    /**
     * Stays null until setMVCFactory is called, so getMvcFactory can return null;
     * GameManager.propertyChange checks for that case.
     */
    private static MVCFactory mvcFactory;
    private static BaseContextFactory baseContextFactory;
    private static InactivityManager inactivityManager;

    /**
     * Inizializza il gestore dell'inattivita'.
     */
    public void onCreate(){
        Logger.logDebug("GamesAppStartupManager.onCreate() !!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
        super.onCreate();
        inactivityManager = InactivityManager.getInstance();
        baseContextFactory = new BaseContextFactory();
        // The application context is passed rather than this, so the factory holds a context that
        // lives as long as the process.
        baseContextFactory.setAppContext(this.getApplicationContext());

        // Initialize Crittercism, Crashlytics and Adobe tracking
        try {
            // All three setup steps share one try block. If the key check here throws, the two
            // later steps are skipped and only an error is logged, so onCreate still finishes.
            crittercismSetup();

             Fabric.with(this, new Crashlytics());

            Config.setContext(this.getApplicationContext());

        } catch (Exception e) {
            Log.e("Errore", "Tracking setup error", e);
        }

        // Init localization variable.
        isLocationUpdateNeeded = true;
    }

    /**
     * Needs onCreate and an earlier setMVCFactory call; before that the static fields it uses are
     * null.
     */
    public static void clearApp(){
        inactivityManager.stopScheduler();
        mvcFactory.resetModel();
    }

    private void crittercismSetup() throws Exception {
        String crittercismKey = getString(R.string.crittercism_key);
        // An empty key stops initialisation with an exception whose message comes from a string
        // resource.
        if (crittercismKey.equalsIgnoreCase("")) {
            throw new Exception(getString(R.string.crittercism_key_error));
        }
        Crittercism.init(getApplicationContext(), crittercismKey);
    }

    private String getNewRelicKey() throws Exception {
        String newRelicKey = getString(R.string.newrelic_key);
        if(newRelicKey.equalsIgnoreCase(""))
            throw new Exception(getString(R.string.newrelic_key_error));
        return newRelicKey;
    }

    /**
     * Any previous factory has killReferences called on it before it is replaced; passing null
     * just clears the field.
     */
    public static void setMVCFactory(MVCFactory mvcf){
        if(mvcFactory != null){
            mvcFactory.killReferences();
            mvcFactory = null;
        }
        mvcFactory = mvcf;
    }

    public static MVCFactory getMvcFactory() {
        return mvcFactory;
    }

    public static BaseContextFactory getBaseContextFactory() {
        return baseContextFactory;
    }
}

/*
 * Builds the roulette table screen on top of GameActivity, reaching the shared model, manager and
 * drawer through the factory held by GamesAppStartupManager. On create it starts a StatsAsyncTask
 * whose result goes to the game manager. On resume, a current table id of -1 opens
 * SceltaLimitiActivity so a table is chosen. Resume and pause start and stop the drawing surface's
 * thread. Back press closes the session only in INIT status, and manageCode puts the game back in
 * INIT and redraws.
 */
package com.melletor.mobile.android.eurobet.vegas.roulette.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import com.melletor.mgp.roulette.response.ResponseClosePortfolio;
import com.melletor.mobile.android.eurobet.games.app.GamesAppStartupManager;
import com.melletor.mobile.android.eurobet.games.async.task.CloseSessionAsyncTask;
import com.melletor.mobile.android.eurobet.games.ui.activity.GameActivity;
import com.melletor.mobile.android.eurobet.vegas.roulette.R;
import com.melletor.mobile.android.eurobet.vegas.roulette.async.task.StatsAsyncTask;
import com.melletor.mobile.android.eurobet.vegas.roulette.manager.DrawerManagerRoulette;
import com.melletor.mobile.android.eurobet.vegas.roulette.manager.GameManagerRoulette;
import com.melletor.mobile.android.eurobet.vegas.roulette.manager.ModelGameRoulette;
import com.melletor.mobile.android.eurobet.vegas.roulette.util.Util;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * GameActivityRoulette class is the RouletteGame Activity
 */
public class GameActivityRoulette extends GameActivity implements PropertyChangeListener {

    public static final String SESSION_ALREADY_STARTED = "sessionStarted";
    public static final int CHOOSE_LIMITS_REQUEST_CODE = 100;
    public static final int CURRENT_TABLE = 1;
    private ProgressDialog progressDialog;

    /**
     * This is the overridden onCreate of activity lifecycle
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        logMemoryStats();
        // The layout is set before super.onCreate, so the base class's setup runs with the views
        // of R.layout.tavolo already in place.
        setContentView(R.layout.tavolo);
        super.onCreate(savedInstanceState);

        // With no factory yet, no stats request is made; the rest of the screen still starts.
        if (GamesAppStartupManager.getMvcFactory() != null) {
            GameManagerRoulette gameManagerRoulette =
                    (GameManagerRoulette) GamesAppStartupManager.getMvcFactory().getManagerInstance();
            StatsAsyncTask statsAsyncTask = new StatsAsyncTask(this);
            // The game manager, not this activity, receives the stats result.
            statsAsyncTask.addPropertyChangeListener(gameManagerRoulette);
            statsAsyncTask.execute();
        }
    }

    @Override
    protected void internalGameResume() {
        ModelGameRoulette gameRoulette =
                (ModelGameRoulette) GamesAppStartupManager.getMvcFactory().getModelInstance();
        // -1 means no table has been confirmed yet. The limits screen is opened on top, but the
        // surface thread below is resumed either way.
        if(gameRoulette.getCurrentTableId() == -1){
            Intent i = new Intent(this, SceltaLimitiActivity.class);
            this.startActivity(i);
        }
        DrawerManagerRoulette drawerManagerRoulette =
                (DrawerManagerRoulette) GamesAppStartupManager.getMvcFactory().getDrawerInstance();
        drawerManagerRoulette.getSurface().resumeThread();
    }

    @Override
    protected void internalBackPressed() {
        ModelGameRoulette modelGame =
                (ModelGameRoulette) GamesAppStartupManager.getMvcFactory().getModelInstance();
        // In any other status the back key does nothing here. The close result goes to the game
        // manager, which is registered as the listener.
        if (modelGame.getGameStatus() == ModelGameRoulette.StatusGame.INIT) {
            CloseSessionAsyncTask task = new CloseSessionAsyncTask(this);
            task.addPropertyChangeListener(GamesAppStartupManager.getMvcFactory().getManagerInstance());
            task.execute();
        }
    }


    /**
     * The new value is cast to ResponseClosePortfolio, so any other value type throws
     * ClassCastException. A code of 0 counts as success and shows nothing; any other code shows
     * the response as a toast.
     */
    @Override
    public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
        ResponseClosePortfolio responseClosePortfolio =
                (ResponseClosePortfolio) propertyChangeEvent.getNewValue();

        stopProgressDialog();
        if (responseClosePortfolio.getCode() != 0) {
            Util.showToast(responseClosePortfolio, this);
        }
    }

    /**
     * Does nothing when no dialog is held.
     */
    private void stopProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void internalOnPause() {
        DrawerManagerRoulette drawerManagerRoulette =
                (DrawerManagerRoulette) GamesAppStartupManager.getMvcFactory().getDrawerInstance();
        drawerManagerRoulette.getSurface().pauseThread();
    }

    @Override
    protected void manageCode(int code) {
        DrawerManagerRoulette drawerManagerRoulette =
                (DrawerManagerRoulette) GamesAppStartupManager.getMvcFactory().getDrawerInstance();
        ModelGameRoulette modelGameRoulette =
                (ModelGameRoulette) GamesAppStartupManager.getMvcFactory().getModelInstance();
        modelGameRoulette.setGameStatus(ModelGameRoulette.StatusGame.INIT);
        drawerManagerRoulette.invalidate();
    }

}

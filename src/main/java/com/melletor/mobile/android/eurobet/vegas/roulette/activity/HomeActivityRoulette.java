/*
 * Gives the generic HomeActivity its roulette-specific parts: a new MVCFactoryRoulette, the game
 * id and version from Constants, and a LoginAsyncTaskRoulette. On create it also checks for the
 * package named by Constants.OLD_PACKAGE_NAME. When the login response event arrives, the table
 * list from its init data is copied into the shared roulette model, which the limits screen later
 * reads.
 */
package com.melletor.mobile.android.eurobet.vegas.roulette.activity;

import android.os.Bundle;

import com.melletor.mgp.roulette.response.ResponseInit;
import com.melletor.mgp.roulette.response.ResponseRouletteLogin;
import com.melletor.mobile.android.eurobet.games.app.GamesAppStartupManager;
import com.melletor.mobile.android.eurobet.games.async.task.LoginGameAsyncTask;
import com.melletor.mobile.android.eurobet.games.mvc.MVCFactory;
import com.melletor.mobile.android.eurobet.games.ui.activity.HomeActivity;
import com.melletor.mobile.android.eurobet.vegas.roulette.async.task.LoginAsyncTaskRoulette;
import com.melletor.mobile.android.eurobet.vegas.roulette.manager.MVCFactoryRoulette;
import com.melletor.mobile.android.eurobet.vegas.roulette.manager.ModelGameRoulette;
import com.melletor.mobile.android.eurobet.vegas.roulette.util.Constants;

import java.beans.PropertyChangeEvent;

/**
 * HomeActivityRoulette represents the starting RouletteGame Activity
 */
public class HomeActivityRoulette extends HomeActivity {

    /**
     * this is the lifecycle overridden onCreate
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkOlderVersion(Constants.OLD_PACKAGE_NAME);
    }

    /**
     * this is the factory method specific of the roulette
     *
     * @return MVCFactoryRoulette
     */
    @Override
    public MVCFactory getMVCFactory() {
        // A new factory instance is built on each call.
        return new MVCFactoryRoulette();
    }

    /**
     * is the roulette game identifier
     *
     * @return String
     */
    @Override
    protected String getGameId() {
        return Constants.GAME_ID;
    }

    @Override
    public LoginGameAsyncTask getLoginGameAsyncTask() {
        // A new task bound to this activity is built on each call, because an AsyncTask instance
        // can be executed only once.
        return new LoginAsyncTaskRoulette(this);
    }

    /**
     * is the current roulette version
     *
     * @return String
     */
    @Override
    protected String getGameVersion() {
        return Constants.VERSION;
    }

    @Override
    protected void internalPropertyChange(PropertyChangeEvent propertyChangeEvent) {
        // compareTo returning 0 means exact string equality; events with any other property name
        // are ignored.
        if (propertyChangeEvent.getPropertyName().compareTo("responseLoginGame") == 0) {
            ResponseRouletteLogin responseLoginGame =
                    (ResponseRouletteLogin) propertyChangeEvent.getNewValue();
            ResponseInit responseInit = responseLoginGame.getResponseInit();
            ModelGameRoulette modelGameRoulette =
                    (ModelGameRoulette) GamesAppStartupManager.getMvcFactory().getModelInstance();
            // SceltaLimitiActivity reads entries 0 to 3 of this list, so it must hold at least
            // four tables before that screen opens.
            modelGameRoulette.setTableArrayList(responseInit.getTableList());
        }
    }

}

/*
 * Runs the parent class's shared startup first, then starts the New Relic agent with a token read
 * from string resources. Any failure, including an empty token, is only logged, so the app keeps
 * running without the agent.
 */
package com.melletor.mobile.android.eurobet.vegas.roulette.application;

import android.util.Log;

import com.newrelic.agent.android.NewRelic;
import com.melletor.mobile.android.eurobet.games.app.GamesAppStartupManager;
import com.melletor.mobile.android.eurobet.vegas.roulette.R;

public class RouletteApplication extends GamesAppStartupManager {

    @Override
    public void onCreate() {
        super.onCreate();

        //Initialize new relic service
        try {
            NewRelic.withApplicationToken(
                    getNewRelicKey()
            ).start(this);
        } catch (Exception e) {
            Log.e("RouletteApplication","Errore nella configurazione new relic", e);
        }

    }
    private String getNewRelicKey() throws Exception {
        String newRelicString=getString(R.string.newrelic_key);
        // An empty resource value throws with a message from another resource, and onCreate
        // catches it.
        if(newRelicString.equalsIgnoreCase("")){
            throw new Exception(getString(R.string.newrelic_key_error));
        }
        return newRelicString;
    }
}

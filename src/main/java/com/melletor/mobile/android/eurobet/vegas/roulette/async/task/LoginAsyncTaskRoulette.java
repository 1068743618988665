/*
 * Roulette login task: it overrides the parent's background step, logs the mode, hands it to the
 * delegate from DelegateFactoryRoulette and returns that login response unchanged.
 */
package com.melletor.mobile.android.eurobet.vegas.roulette.async.task;

import android.content.Context;

import com.melletor.mgp.games.response.ResponseGamesLogin;
import com.melletor.mobile.android.eurobet.games.async.task.LoginGameAsyncTask;
import com.melletor.mobile.android.eurobet.games.util.Logger;
import com.melletor.mobile.android.eurobet.vegas.roulette.network.DelegateFactoryRoulette;

public class LoginAsyncTaskRoulette extends LoginGameAsyncTask {

    public LoginAsyncTaskRoulette(Context context) {
        super(context);
    }

    @Override
    protected ResponseGamesLogin internalDoInBackground(int mode) {
        Logger.logDebug("internalDoInBackground with mode--->" + mode);
        return DelegateFactoryRoulette.getDelegate().loginRoulette(mode);
    }

}

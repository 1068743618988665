/*
 * Fetches the roulette statistics off the main thread through the delegate from
 * DelegateFactoryRoulette. BaseAsyncTask receives the name "responseStats".
 */
package com.melletor.mobile.android.eurobet.vegas.roulette.async.task;

import android.content.Context;

import com.melletor.mgp.roulette.response.ResponseStats;
import com.melletor.mobile.android.eurobet.games.async.task.BaseAsyncTask;
import com.melletor.mobile.android.eurobet.vegas.roulette.network.DelegateFactoryRoulette;

public class StatsAsyncTask extends BaseAsyncTask<Void, ResponseStats> {

    public StatsAsyncTask(Context context) {
        super("responseStats");
    }

    @Override
    protected ResponseStats doInBackground(Void... params) {
        return DelegateFactoryRoulette.getDelegate().stats();
    }
}

/*
 * Requests the roulette table limits for one Integer argument off the main thread, using the
 * delegate from DelegateFactoryRoulette. BaseAsyncTask receives the name "responseTableLimit".
 */
package com.melletor.mobile.android.eurobet.vegas.roulette.async.task;

import android.content.Context;

import com.melletor.mgp.roulette.response.ResponseTableLimit;
import com.melletor.mobile.android.eurobet.games.async.task.BaseAsyncTask;
import com.melletor.mobile.android.eurobet.vegas.roulette.network.DelegateFactoryRoulette;

public class TableLimitAsyncTask extends BaseAsyncTask<Integer, ResponseTableLimit> {

    public TableLimitAsyncTask(Context context) {
        super("responseTableLimit");
    }

    @Override
    protected ResponseTableLimit doInBackground(Integer... params) {
        // Only the first Integer passed to execute is used.
        return DelegateFactoryRoulette.getDelegate().tableLimit(params[0]);
    }
}

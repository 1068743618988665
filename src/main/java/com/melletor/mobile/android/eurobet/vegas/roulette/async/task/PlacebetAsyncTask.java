/*
 * Runs one roulette place-bet request off the main thread and returns the ResponsePlacebet
 * produced by the delegate from DelegateFactoryRoulette. BaseAsyncTask receives the name
 * "responsePlacebet".
 */
package com.melletor.mobile.android.eurobet.vegas.roulette.async.task;

import android.content.Context;

import com.melletor.mgp.roulette.Selection;
import com.melletor.mgp.roulette.response.ResponsePlacebet;
import com.melletor.mobile.android.eurobet.games.async.task.BaseAsyncTask;
import com.melletor.mobile.android.eurobet.vegas.roulette.network.DelegateFactoryRoulette;

public class PlacebetAsyncTask extends BaseAsyncTask<Selection, ResponsePlacebet> {

    public PlacebetAsyncTask(Context context) {
        super("responsePlacebet");
    }

    @Override
    protected ResponsePlacebet doInBackground(Selection... params) {
        // Only the first Selection is sent, so execute needs at least one argument.
        return DelegateFactoryRoulette.getDelegate().placebet(params[0]);
    }
}

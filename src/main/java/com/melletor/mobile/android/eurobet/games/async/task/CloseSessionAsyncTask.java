/*
 * Fetches bonus close info through the delegate in the background; BaseAsyncTask then hands it to
 * the listener under the property 'close_session'. The constructor's Context is not kept.
 */
package com.melletor.mobile.android.eurobet.games.async.task;

import android.content.Context;

import com.melletor.mgp.games.response.ResponseGamesBonusCloseInfo;
import com.melletor.mobile.android.eurobet.games.network.DelegateFactory;

public class CloseSessionAsyncTask extends BaseAsyncTask<Void, ResponseGamesBonusCloseInfo> {

	public CloseSessionAsyncTask(Context context) {
		super("close_session");
	}

	@Override
	protected ResponseGamesBonusCloseInfo doInBackground(Void... params) {
		return DelegateFactory.getDelegate().getBonusCloseInfo();
	}
}

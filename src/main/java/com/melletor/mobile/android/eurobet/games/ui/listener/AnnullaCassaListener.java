/*
 * When the attached view is clicked, closes the screen it was built with by casting the stored
 * context to Activity.
 */
package com.melletor.mobile.android.eurobet.games.ui.listener;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class AnnullaCassaListener implements View.OnClickListener {

    private Context mContext=null;

    public AnnullaCassaListener(Context context)
    {
    	mContext=context;
    	
    }

	public void onClick(View view) {
		((Activity)mContext).finish();
		
	}

}

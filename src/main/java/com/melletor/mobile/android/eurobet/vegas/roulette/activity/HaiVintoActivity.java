/*
 * Shows the hai_vinto layout locked to landscape and starts the pulse_indefinitely animation on
 * the hai_vinto view as soon as the activity is created, with no further logic on focus change or
 * resume.
 */
package com.melletor.mobile.android.eurobet.vegas.roulette.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.melletor.mobile.android.eurobet.games.ui.activity.BaseActivity;
import com.melletor.mobile.android.eurobet.vegas.roulette.R;

public class HaiVintoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hai_vinto);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        View v = findViewById(R.id.hai_vinto);
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.pulse_indefinitely);
        v.startAnimation(anim);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Left empty, so resuming adds nothing beyond what BaseActivity does.
     */
    @Override
    protected void internalOnResume() {
    }

}

/*
 * Checks a cold start under Robolectric. The package's launch intent must resolve to
 * HomeActivityRoulette. Building that activity must leave a RouletteApplication with an
 * MVCFactoryRoulette registered. The home's two mode buttons must carry their string resources.
 * Two start-up failures must appear in the log.
 */
package com.melletor.mobile.android.eurobet.vegas.roulette;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.melletor.mobile.android.eurobet.games.app.GamesAppStartupManager;
import com.melletor.mobile.android.eurobet.vegas.roulette.activity.HomeActivityRoulette;
import com.melletor.mobile.android.eurobet.vegas.roulette.application.RouletteApplication;
import com.melletor.mobile.android.eurobet.vegas.roulette.manager.MVCFactoryRoulette;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The app starts: RouletteApplication runs (tracking with empty keys is only logged) and the
 * launcher, HomeActivityRoulette, shows the home screen with its two play modes.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void freshApp() {
        // Because the factory starts out null, the instanceof check below proves that this start
        // set it.
        AppTestSupport.resetApp(); // no MVC factory left by an earlier test
    }

    @Test
    public void theAppStartsToItsHomeScreen() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolving through the package manager checks the manifest's launcher entry, not just
        // that the class exists.
        assertEquals(HomeActivityRoulette.class.getName(), launch.getComponent().getClassName());

        // setup() drives create, start, post-create, resume and visible, so the Application and
        // the home's onCreate have both run before any check.
        HomeActivityRoulette home = Robolectric.buildActivity(HomeActivityRoulette.class, launch).setup().get();

        assertTrue(RuntimeEnvironment.getApplication() instanceof RouletteApplication);
        assertTrue(GamesAppStartupManager.getMvcFactory() instanceof MVCFactoryRoulette);
        Button forFun = (Button) home.findViewById(R.id.bt_home_forfun);
        Button realMoney = (Button) home.findViewById(R.id.bt_home_realmoney);
        assertEquals(View.VISIBLE, forFun.getVisibility());
        assertEquals(home.getString(R.string.soldi_for_fun), forFun.getText().toString());
        assertEquals(home.getString(R.string.soldi_reali), realMoney.getText().toString());

        // Empty Crittercism and New Relic keys: the set-up fails and is only logged.
        assertTrue(logged("Errore", "Tracking setup error"));
        assertTrue(logged("RouletteApplication", "Errore nella configurazione new relic"));
    }

    /**
     * Only entries logged under the given tag count, and the message must match exactly, so extra
     * text or another tag gives false.
     */
    private static boolean logged(String tag, String msg) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (msg.equals(item.msg)) {
                return true;
            }
        }
        return false;
    }
}

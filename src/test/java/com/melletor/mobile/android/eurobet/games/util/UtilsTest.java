/*
 * Checks that Utils converts and validates ten-cent amounts without losing a cent to binary
 * rounding: in double arithmetic 2.3 × 100 is 229.99999999999997.
 */
package com.melletor.mobile.android.eurobet.games.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melletor.mobile.android.eurobet.games.app.GamesAppStartupManager;
import com.melletor.mobile.android.eurobet.vegas.roulette.manager.MVCFactoryRoulette;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    /** Ten-cent amounts whose value times 100 falls just below the whole number of cents. */
    @Test
    public void tenCentAmountsKeepTheirLastCent() {
        // A roulette factory is installed and its model's maximum transferable amount set to
        // 100000 before the amount checks run.
        GamesAppStartupManager.setMVCFactory(new MVCFactoryRoulette());
        GamesAppStartupManager.getMvcFactory().getModelInstance().setMaxImportoTrasferibile(100000);

        assertEquals(210, Utils.getAmountInCents("2,10"));
        assertTrue(Utils.isAmountOk(2.3));
        assertTrue(Utils.isCassaAmountOk(2.3));
    }
}

package com.melletor.mobile.android.eurobet.vegas.roulette;

import static com.melletor.mobile.android.eurobet.vegas.roulette.AppTestSupport.nextStartedActivity;
import static com.melletor.mobile.android.eurobet.vegas.roulette.AppTestSupport.reachTable;
import static com.melletor.mobile.android.eurobet.vegas.roulette.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melletor.mobile.android.eurobet.games.login.UserData;
import com.melletor.mobile.android.eurobet.games.mvc.GameManager;
import com.melletor.mobile.android.eurobet.games.ui.activity.CassaActivity;
import com.melletor.mobile.android.eurobet.games.ui.activity.ChiudiSessioneActivity;
import com.melletor.mobile.android.eurobet.vegas.roulette.activity.HomeActivityRoulette;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import standin.mgp.MgpStandInServer;

/**
 * At the table: rebuy (GET …/rebuy, then the cassa for result) and closing the session
 * (GET …/getBonusCloseInfo, the closing screen, GET …/closePortfolio), against the stand-in
 * platform server (mario 100,00).
 */
@RunWith(RobolectricTestRunner.class)
public class RebuyAndCloseTest {

    private MgpStandInServer server;

    @Before
    public void startServer() throws Exception {
        server = new MgpStandInServer(MgpStandInServer.defaultSettings());
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString().trim();
    }

    private String balance() {
        return server.getSettings().getProperty("user.mario.balance");
    }

    @Test
    public void aRebuyMovesMoreMoneyInAndTheTableShowsItUntilNothingIsLeft() {
        Activity table = reachTable("mario", "mario123", "50", 0).get();
        View rebuy = table.findViewById(R.id.bt_tavolo_rebuy);
        rebuy.performClick();
        nextStartedActivity(table);
        ShadowActivity.IntentForResult toCassa = shadowOf(table).getNextStartedActivityForResult(); // the latest
        assertEquals(GameManager.REQUEST_CODE_REBUY, toCassa.requestCode);
        CassaActivity cassa = Robolectric.buildActivity(CassaActivity.class, toCassa.intent).setup().get();
        assertEquals("€ 50,00", text(cassa, R.id.cassa_max_trans));

        ((EditText) cassa.findViewById(R.id.cassa_importo_trans)).setText("50");
        cassa.findViewById(R.id.bt_conferma).performClick();
        waitUntil(cassa::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(cassa).getResultCode());
        shadowOf(table).receiveResult(toCassa.intent, Activity.RESULT_OK, null);

        assertEquals("€ 100,00", text(table, R.id.tv_tavolo_info_more_posta_gioco));
        assertEquals("0", balance());

        // nothing left on the account: the rebuy button is disabled, no cassa opens
        rebuy.performClick();
        waitUntil(() -> !rebuy.hasOnClickListeners());
        assertNull(shadowOf(table).getNextStartedActivity());
    }

    private ChiudiSessioneActivity openClosingScreen(Activity table) {
        table.findViewById(R.id.bt_tavolo_chiudi).performClick();
        Intent toClose = nextStartedActivity(table);
        assertEquals(ChiudiSessioneActivity.class.getName(), toClose.getComponent().getClassName());
        ChiudiSessioneActivity close = Robolectric.buildActivity(ChiudiSessioneActivity.class, toClose).setup().get();
        assertEquals("€ 10,00", text(close, R.id.chiusura_posta));
        return close;
    }

    @Test
    public void closingTheSessionReturnsThePostaToTheAccountAndShowsHome() {
        ChiudiSessioneActivity close = openClosingScreen(reachTable("mario", "mario123", "10", 0).get());
        close.findViewById(R.id.chiusura_conferma_bt).performClick();

        Intent home = nextStartedActivity(close);
        assertEquals(HomeActivityRoulette.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals("10000", balance());
        assertEquals(10000, UserData.getInstance().getSaldoContogioco());
    }

    @Test
    public void cancellingTheCloseKeepsTheTable() {
        Activity table = reachTable("mario", "mario123", "10", 0).get();
        ChiudiSessioneActivity close = openClosingScreen(table);
        close.findViewById(R.id.chiusura_annulla_bt).performClick();

        assertTrue(close.isFinishing());
        assertNull(shadowOf(close).getNextStartedActivity());
        assertFalse(table.isFinishing());
        assertEquals("9000", balance());
    }
}

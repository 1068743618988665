package com.melletor.mobile.android.eurobet.vegas.roulette;

import static com.melletor.mobile.android.eurobet.vegas.roulette.AppTestSupport.confirmImporto;
import static com.melletor.mobile.android.eurobet.vegas.roulette.AppTestSupport.nextStartedActivity;
import static com.melletor.mobile.android.eurobet.vegas.roulette.AppTestSupport.open;
import static com.melletor.mobile.android.eurobet.vegas.roulette.AppTestSupport.reachTable;
import static com.melletor.mobile.android.eurobet.vegas.roulette.AppTestSupport.text;
import static com.melletor.mobile.android.eurobet.vegas.roulette.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.melletor.mobile.android.eurobet.games.login.UserData;
import com.melletor.mobile.android.eurobet.games.mvc.GameManager;
import com.melletor.mobile.android.eurobet.games.ui.activity.CassaActivity;
import com.melletor.mobile.android.eurobet.games.ui.activity.ChiudiSessioneActivity;
import com.melletor.mobile.android.eurobet.vegas.roulette.AppTestSupport.StandInApp;
import com.melletor.mobile.android.eurobet.vegas.roulette.activity.HomeActivityRoulette;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * At the table: rebuy (GET …/rebuy, then the cassa for result) and closing the session
 * (GET …/getBonusCloseInfo, the closing screen, GET …/closePortfolio), against the stand-in
 * platform server (mario 100,00).
 */
@RunWith(RobolectricTestRunner.class)
public class RebuyAndCloseTest {

    @Rule
    public final StandInApp app = new StandInApp();

    @Test
    public void aRebuyMovesMoreMoneyInAndTheTableShowsItUntilNothingIsLeft() {
        // Moving 50,00 of mario's 100,00 to the table leaves 50,00 on the account, which is why
        // the cassa below offers at most € 50,00.
        Activity table = reachTable("mario", "mario123", "50", 0).get();
        View rebuy = table.findViewById(R.id.bt_tavolo_rebuy);
        rebuy.performClick();
        nextStartedActivity(table);
        // This intent is handed back to the table through receiveResult once the cassa has
        // finished.
        ShadowActivity.IntentForResult toCassa = shadowOf(table).getNextStartedActivityForResult(); // the latest
        assertEquals(GameManager.REQUEST_CODE_REBUY, toCassa.requestCode);
        CassaActivity cassa = open(CassaActivity.class, toCassa.intent);
        assertEquals("€ 50,00", text(cassa, R.id.cassa_max_trans));

        confirmImporto(cassa, "50");
        waitUntil(cassa::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(cassa).getResultCode());
        // The cassa's result does not reach the table here by itself, so receiveResult delivers
        // RESULT_OK for the rebuy request.
        shadowOf(table).receiveResult(toCassa.intent, Activity.RESULT_OK, null);

        // The posta is 50,00 moved in plus 50,00 rebought, and the account is 100,00 - 50,00 -
        // 50,00 = "0".
        assertEquals("€ 100,00", text(table, R.id.tv_tavolo_info_more_posta_gioco));
        assertEquals("0", app.balance("mario"));

        // nothing left on the account: the rebuy button is disabled, no cassa opens
        rebuy.performClick();
        // The disabled button is seen as the loss of its click listener, and the null next
        // activity shows that no cassa was started.
        waitUntil(() -> !rebuy.hasOnClickListeners());
        assertNull(shadowOf(table).getNextStartedActivity());
    }

    /**
     * Opens the closing screen from the table's close button and checks that it shows the posta.
     * Callers must therefore reach the table with "10".
     */
    private ChiudiSessioneActivity openClosingScreen(Activity table) {
        table.findViewById(R.id.bt_tavolo_chiudi).performClick();
        ChiudiSessioneActivity close = open(ChiudiSessioneActivity.class, nextStartedActivity(table));
        assertEquals("€ 10,00", text(close, R.id.chiusura_posta));
        return close;
    }

    @Test
    public void closingTheSessionReturnsThePostaToTheAccountAndShowsHome() {
        // With 10,00 moved in, the account holds 9000 cents until the close is confirmed.
        ChiudiSessioneActivity close = openClosingScreen(reachTable("mario", "mario123", "10", 0).get());
        close.findViewById(R.id.chiusura_conferma_bt).performClick();

        Intent home = nextStartedActivity(close);
        assertEquals(HomeActivityRoulette.class.getName(), home.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TOP makes home clear the screens above it instead of stacking on the
        // table.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // 9000 + the 1000 cents of posta = 10000, both on the server and in the saldo cached by
        // UserData.
        assertEquals("10000", app.balance("mario"));
        assertEquals(10000, UserData.getInstance().getSaldoContogioco());
    }

    @Test
    public void cancellingTheCloseKeepsTheTable() {
        Activity table = reachTable("mario", "mario123", "10", 0).get();
        ChiudiSessioneActivity close = openClosingScreen(table);
        close.findViewById(R.id.chiusura_annulla_bt).performClick();

        // Cancelling finishes only the closing screen, so the table stays open and the posta is
        // not returned (still "9000").
        assertTrue(close.isFinishing());
        assertNull(shadowOf(close).getNextStartedActivity());
        assertFalse(table.isFinishing());
        assertEquals("9000", app.balance("mario"));
    }
}

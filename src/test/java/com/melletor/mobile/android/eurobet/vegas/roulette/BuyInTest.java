/*
 * Drives the real-money path through AppTestSupport helpers: home, login, cassa, table and limits
 * screen. Each step waits for the server's answer before the next screen is opened. Balances are
 * checked in two places: the server's settings, as cents in a string, and UserData, as cents in an
 * int. One test plays for fun and checks that the account and its tickets stay untouched.
 */
package com.melletor.mobile.android.eurobet.vegas.roulette;

import static com.melletor.mobile.android.eurobet.vegas.roulette.AppTestSupport.chooseTable;
import static com.melletor.mobile.android.eurobet.vegas.roulette.AppTestSupport.confirmImporto;
import static com.melletor.mobile.android.eurobet.vegas.roulette.AppTestSupport.logIn;
import static com.melletor.mobile.android.eurobet.vegas.roulette.AppTestSupport.moveInAndOpenTable;
import static com.melletor.mobile.android.eurobet.vegas.roulette.AppTestSupport.nextStartedActivity;
import static com.melletor.mobile.android.eurobet.vegas.roulette.AppTestSupport.oneEuroOnRed;
import static com.melletor.mobile.android.eurobet.vegas.roulette.AppTestSupport.open;
import static com.melletor.mobile.android.eurobet.vegas.roulette.AppTestSupport.openCassa;
import static com.melletor.mobile.android.eurobet.vegas.roulette.AppTestSupport.openHome;
import static com.melletor.mobile.android.eurobet.vegas.roulette.AppTestSupport.openLimits;
import static com.melletor.mobile.android.eurobet.vegas.roulette.AppTestSupport.reachTable;
import static com.melletor.mobile.android.eurobet.vegas.roulette.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.melletor.mobile.android.eurobet.games.login.UserData;
import com.melletor.mobile.android.eurobet.games.network.DelegateFactory;
import com.melletor.mobile.android.eurobet.games.ui.activity.CassaActivity;
import com.melletor.mobile.android.eurobet.games.ui.activity.ChiudiSessioneActivity;
import com.melletor.mobile.android.eurobet.games.ui.activity.LoginActivity;
import com.melletor.mobile.android.eurobet.vegas.roulette.AppTestSupport.StandInApp;
import com.melletor.mobile.android.eurobet.vegas.roulette.activity.HomeActivityRoulette;
import com.melletor.mobile.android.eurobet.vegas.roulette.activity.SceltaLimitiActivity;
import com.melletor.mobile.android.eurobet.vegas.roulette.network.DelegateFactoryRoulette;
import com.melletor.mobile.android.eurobet.vegas.roulette.util.Util;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Play for real money (and, in one test, for fun): game login (GET …/login?mode=3), the first posta
 * moved in through the cassa (GET …/portfolio), a table chosen on the limits screen
 * (GET …/tablelimit), against the stand-in platform server (mario 100,00, luigi 5,00; tables min
 * 0,02 / 0,10 / 0,50 / 1,00).
 */
@RunWith(RobolectricTestRunner.class)
public class BuyInTest {

    /**
     * Before each test the rule resets the app's static fields and starts the server. After it,
     * the rule closes every opened screen, latest first, and stops the server, so settings changed
     * in one test never reach the next.
     */
    @Rule
    public final StandInApp app = new StandInApp();

    @Test
    public void aLoggedInUserMovesMoneyInPicksATableAndReachesItWithItsLimits() {
        // mario moves in 20 and picks table index 1; reachTable hands back the table controller
        // after resuming it.
        Activity table = reachTable("mario", "mario123", "20", 1).get();

        assertEquals("0,10 ", text(table, R.id.limit_min_value)); // the table writes a space after each limit
        assertEquals("50,00 ", text(table, R.id.limit_max_value));
        assertEquals("€ 20,00", text(table, R.id.tv_tavolo_info_more_posta_gioco));
        // mario starts at 10000 cents; moving in 20,00 takes 2000, so the server and UserData both
        // hold 10000 − 2000 = 8000.
        assertEquals("8000", app.balance("mario"));
        assertEquals(8000, UserData.getInstance().getSaldoContogioco());
    }

    @Test
    public void anAmountAboveTheBalanceOrBelowTheMinimumIsRefusedWithItsMessage() {
        CassaActivity cassa = openCassa("luigi", "luigi123");
        // The cassa's maximum is the whole balance, 500 cents shown as € 5,00, so the 6 typed next
        // is above it.
        assertEquals("€ 5,00", text(cassa, R.id.cassa_max_trans));

        confirmImporto(cassa, "6");
        assertEquals(cassa.getString(R.string.massima_puntata_ammessa_dal_conto), ShadowToast.getTextOfLatestToast());

        // Only the latest toast is read, so each message check has to follow its own confirm.
        confirmImporto(cassa, "0,20");
        assertEquals(cassa.getString(R.string.minimo_importo_ammesso), ShadowToast.getTextOfLatestToast());

        // Neither refusal starts a screen or closes the cassa, and luigi's 500 cents on the server
        // are unchanged.
        assertNull(shadowOf(cassa).getNextStartedActivity());
        assertFalse(cassa.isFinishing());
        assertEquals("500", app.balance("luigi"));
    }

    @Test
    public void anAmountInTensOfCentsIsAValidAmount() {
        openCassa("mario", "mario123"); // the game login gives the model mario's 100,00 as the most to move
        assertTrue(Util.isAmountOk(2.3)); // 2.3 * 100 is 229.99999999999997 in binary floating point
    }

    @Test
    public void aTableWhoseMinimumExceedsThePostaIsRefused() {
        // luigi moves in 0,50, which is below the fourth table's minimum of 1,00, so that pick has
        // to be refused.
        SceltaLimitiActivity limits = openLimits(moveInAndOpenTable(openCassa("luigi", "luigi123"), "0,50"));
        limits.findViewById(R.id.row_fourth_selections).performClick(); // min 1,00
        limits.findViewById(R.id.bt_scelta_limiti_ok).performClick();

        assertEquals(limits.getString(R.string.posta_in_gioco_non_coerente), ShadowToast.getTextOfLatestToast());
        // The limits screen stays open, so the user can pick another table.
        assertFalse(limits.isFinishing());
    }

    @Test
    public void aLostSessionSendsTheUserToTheLoginScreen() throws Exception {
        CassaActivity cassa = openCassa("mario", "mario123");
        app.restartServer(); // a restarted platform no longer knows the token: 401, code 3
        confirmImporto(cassa, "10");

        assertEquals(LoginActivity.class.getName(), nextStartedActivity(cassa).getComponent().getClassName());
        assertEquals(cassa.getString(R.string.login_richiesta), ShadowToast.getTextOfLatestToast());
        // The refused move-in leaves mario's 10000 cents on the server untouched.
        assertEquals("10000", app.balance("mario"));
    }

    @Test
    public void playingForFunMovesPlayMoneyAndLeavesTheAccountAndItsTicketsAsTheyWere() {
        // Fixing the draw before the spin makes its outcome known in advance.
        app.settings().setProperty("draw.fixed", "1");
        HomeActivityRoulette home = openHome();
        logIn(home, "luigi", "luigi123");
        home.findViewById(R.id.bt_home_forfun).performClick();
        CassaActivity cassa = open(CassaActivity.class, nextStartedActivity(home));
        assertEquals("€ 1000,00", text(cassa, R.id.cassa_saldo_utente)); // the stand-in's fun.balance

        // 3,50 is moved in at table 0 (min 0,02). The spin then stakes 100 of those 350 cents on
        // red; with 1 drawn it pays at quota 2, so the play balance is 350 − 100 + 200 = 450.
        Activity table = chooseTable(moveInAndOpenTable(cassa, "3,50"), 0).get();
        // one spin through the app's own delegate: 1,00 on red, 1 drawn
        assertEquals(450, DelegateFactoryRoulette.getDelegate().placebet(oneEuroOnRed()).getBalance());
        // Closing the table opens the close-session screen. Waiting for the screen started after
        // the confirm lets the close finish before the account is checked.
        table.findViewById(R.id.bt_tavolo_chiudi).performClick();
        ChiudiSessioneActivity close = open(ChiudiSessioneActivity.class, nextStartedActivity(table));
        close.findViewById(R.id.chiusura_conferma_bt).performClick();
        nextStartedActivity(close);

        // Fun money never reaches the account: luigi keeps 500 cents, and the ticket list is
        // empty.
        assertEquals("500", app.balance("luigi"));
        assertEquals(0, DelegateFactory.getDelegate().getTickets("", "").getTicketList().size());
    }
}

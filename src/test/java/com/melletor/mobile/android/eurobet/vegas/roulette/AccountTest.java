/*
 * Drives the roulette app's account screens end to end with Robolectric against the platform
 * server that the StandInApp rule runs, with every spin fixed to draw 1. One test plays a whole
 * session through the app's delegates, then checks the account's ticket list, the refreshed
 * balance and the ticket detail. Others check that logout unauthenticates the user and returns
 * home, that the sound setting mutes and unmutes the sound manager, and that the history button
 * opens the URL the server returns. Each test starts from the home activity opened in the @Before
 * method.
 */
package com.melletor.mobile.android.eurobet.vegas.roulette;

import static com.melletor.mobile.android.eurobet.vegas.roulette.AppTestSupport.logIn;
import static com.melletor.mobile.android.eurobet.vegas.roulette.AppTestSupport.nextStartedActivity;
import static com.melletor.mobile.android.eurobet.vegas.roulette.AppTestSupport.oneEuroOnRed;
import static com.melletor.mobile.android.eurobet.vegas.roulette.AppTestSupport.open;
import static com.melletor.mobile.android.eurobet.vegas.roulette.AppTestSupport.openHome;
import static com.melletor.mobile.android.eurobet.vegas.roulette.AppTestSupport.reachTable;
import static com.melletor.mobile.android.eurobet.vegas.roulette.AppTestSupport.text;
import static com.melletor.mobile.android.eurobet.vegas.roulette.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.SoundPool;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.melletor.mobile.android.eurobet.games.app.GamesAppStartupManager;
import com.melletor.mobile.android.eurobet.games.manager.SoundManager;
import com.melletor.mobile.android.eurobet.games.network.DelegateFactory;
import com.melletor.mobile.android.eurobet.games.ui.activity.AccountActivity;
import com.melletor.mobile.android.eurobet.games.ui.activity.ImpostazioniActivity;
import com.melletor.mobile.android.eurobet.games.ui.activity.TicketDetailActivity;
import com.melletor.mobile.android.eurobet.games.util.AuthenticationManager;
import com.melletor.mobile.android.eurobet.vegas.roulette.AppTestSupport.StandInApp;
import com.melletor.mobile.android.eurobet.vegas.roulette.activity.HomeActivityRoulette;
import com.melletor.mobile.android.eurobet.vegas.roulette.network.DelegateFactoryRoulette;
import com.melletor.mobile.android.eurobet.vegas.roulette.util.SoundManagerRoulette;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * The table's profile, history and settings buttons: the account with its tickets, a ticket's
 * detail, logout, the game history page, and the sound setting. Against the stand-in platform server; every spin draws 1 (red).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * The rule prepares the app and its server for each test; settings() sets server properties
     * such as the fixed draw.
     */
    @Rule
    public final StandInApp app = new StandInApp();

    private HomeActivityRoulette home;

    @Before
    public void openHomeWithDrawFixed() {
        // Set before the home opens, so the fixed draw holds for every spin of the test.
        app.settings().setProperty("draw.fixed", "1");
        home = openHome();
    }

    @Test
    public void afterAClosedSessionTheAccountListsItsTicketAndTheDetailShowsItsAmounts() {
        logIn(home, "mario", "mario123");
        // a session through the app's own delegate: 5,00 in, 1,00 on red, 1 drawn (2,00 back), closed
        assertEquals(0, DelegateFactory.getDelegate().portfolio(500).getCode());
        assertEquals(1, DelegateFactoryRoulette.getDelegate().placebet(oneEuroOnRed()).getNumber());
        assertEquals(0, DelegateFactory.getDelegate().closePortfolio().getCode());

        AccountActivity account = open(AccountActivity.class); // as the profile button opens it
        ListView tickets = (ListView) account.findViewById(R.id.tickets_result);
        // The list and the user's data load asynchronously, so the test waits for one ticket and a
        // filled name before reading them.
        waitUntil(() -> tickets.getAdapter().getCount() == 1 && !text(account, R.id.ticket_dati_nome).isEmpty());
        assertEquals("Mario", text(account, R.id.ticket_dati_nome));
        assertEquals("RSSMRA80A01H501U", text(account, R.id.ticket_dati_cf));
        assertEquals("1000001", text(account, R.id.ticket_dati_numconto));
        // Makes the ListView create its rows so getChildAt(0) returns the ticket's row.
        shadowOf(tickets).populateItems();
        View row = tickets.getChildAt(0);
        assertEquals("€ 5,00", ((TextView) row.findViewById(R.id.ticket_item_stack_in)).getText().toString());
        // The 6,00 out is 5,00 − 1,00 staked + 2,00 returned.
        assertEquals("€ 6,00", ((TextView) row.findViewById(R.id.ticket_item_stack_out)).getText().toString());

        // the balance shown at login (100,00) is refreshed from the server: 100,00 - 5,00 + 6,00
        account.findViewById(R.id.tickets_refreshButton).performClick();
        waitUntil(() -> text(account, R.id.tickets_saldoUtente).endsWith("€ 101,00"));

        // Clicking the row starts TicketDetailActivity, and the intent the account started is used
        // to open it.
        row.performClick();
        TicketDetailActivity detail = open(TicketDetailActivity.class, shadowOf(account).getNextStartedActivity());
        waitUntil(() -> !text(detail, R.id.ticket_detail_stackin).isEmpty());
        assertEquals("€ 5,00", text(detail, R.id.ticket_detail_stackin));
        assertEquals("€ 6,00", text(detail, R.id.ticket_detail_stackout));
        assertEquals("Vinta", text(detail, R.id.ticket_detail_statogiocata));
        // The detail's session id must match the AAMS code shown in the row it was opened from.
        assertEquals(((TextView) row.findViewById(R.id.ticket_item_aams_id)).getText().toString(),
                text(detail, R.id.ticket_detail_sessione));
    }

    @Test
    public void logoutLeavesTheUserUnauthenticatedAndGoesHome() {
        logIn(home, "mario", "mario123");
        AccountActivity account = open(AccountActivity.class); // as the profile button opens it
        account.findViewById(R.id.button_logout_id).performClick();
        // Logout completes asynchronously, so the test waits for the authentication flag to drop.
        waitUntil(() -> !AuthenticationManager.getInstance().isAuthenticated());

        Intent next = shadowOf(account).getNextStartedActivity();
        assertEquals(HomeActivityRoulette.class.getName(), next.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing home, so going back does
        // not return to the account.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void turningSoundOffInSettingsSilencesTheSoundManager() {
        // the app's sound manager, made for this test (StandInApp drops the one of earlier tests)
        SoundManager sounds = GamesAppStartupManager.getMvcFactory().getSoundManager();
        // The private SoundPool is read so its shadow can report which resources were played.
        SoundPool pool = ReflectionHelpers.getField(sounds, "soundPool");
        ImpostazioniActivity settings = open(ImpostazioniActivity.class);
        ListView list = settings.getListView();
        shadowOf(list).populateItems();

        // The first item toggles the sound setting; with it off, playSound must not reach the
        // pool.
        shadowOf(list).performItemClick(0); // "Suoni" off
        sounds.playSound(SoundManagerRoulette.ROULETTE_WHEEL);
        assertFalse(shadowOf(pool).wasResourcePlayed(R.raw.roulette_wheel));

        // A second click toggles it back, and the same sound now plays.
        shadowOf(list).performItemClick(0); // and on again
        sounds.playSound(SoundManagerRoulette.ROULETTE_WHEEL);
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.roulette_wheel));
    }

    @Test
    public void theHistoryButtonOpensTheUrlTheServerGave() {
        // Set before the table is reached, so the server hands this URL to the app.
        app.settings().setProperty("cronologia.url", "http://localhost:18089/cronologia?utente=mario");
        Activity table = reachTable("mario", "mario123", "20", 0).get();
        table.findViewById(R.id.button_cronologia).performClick();

        Intent browser = nextStartedActivity(table);
        // The history button hands the URL to a browser through an ACTION_VIEW intent that carries
        // it as data.
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://localhost:18089/cronologia?utente=mario", browser.getDataString());
    }
}

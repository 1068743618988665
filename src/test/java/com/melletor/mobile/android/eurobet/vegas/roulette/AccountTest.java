package com.melletor.mobile.android.eurobet.vegas.roulette;

import static com.melletor.mobile.android.eurobet.vegas.roulette.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.SoundPool;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.melletor.mgp.roulette.PlaceBet;
import com.melletor.mgp.roulette.Selection;
import com.melletor.mobile.android.eurobet.games.app.GamesAppStartupManager;
import com.melletor.mobile.android.eurobet.games.manager.SoundManager;
import com.melletor.mobile.android.eurobet.games.network.DelegateFactory;
import com.melletor.mobile.android.eurobet.games.ui.activity.AccountActivity;
import com.melletor.mobile.android.eurobet.games.ui.activity.ImpostazioniActivity;
import com.melletor.mobile.android.eurobet.games.ui.activity.LoginActivity;
import com.melletor.mobile.android.eurobet.games.ui.activity.TicketDetailActivity;
import com.melletor.mobile.android.eurobet.games.util.AuthenticationManager;
import com.melletor.mobile.android.eurobet.vegas.roulette.activity.GameActivityRoulette;
import com.melletor.mobile.android.eurobet.vegas.roulette.activity.HomeActivityRoulette;
import com.melletor.mobile.android.eurobet.vegas.roulette.network.DelegateFactoryRoulette;
import com.melletor.mobile.android.eurobet.vegas.roulette.util.SoundManagerRoulette;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import standin.mgp.MgpStandInServer;

/**
 * The table's profile, history and settings buttons: the account with its tickets, a ticket's
 * detail, logout, the game history page, and the sound setting. Against the stand-in platform server; every spin draws 1 (red).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private MgpStandInServer server;
    private HomeActivityRoulette home;

    @Before
    public void startServer() throws Exception {
        AuthenticationManager.getInstance().setNotauthenticated();
        server = new MgpStandInServer(MgpStandInServer.defaultSettings());
        server.getSettings().setProperty("draw.fixed", "1");
        server.start();
        home = Robolectric.buildActivity(HomeActivityRoulette.class).setup().get();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Home → login screen → mario logs in. */
    private void logIn() {
        home.findViewById(R.id.bt_home_realmoney).performClick();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ((EditText) login.findViewById(R.id.et_login_username)).setText("mario");
        ((EditText) login.findViewById(R.id.et_login_password)).setText("mario123");
        login.findViewById(R.id.bt_login).performClick();
        waitUntil(login::isFinishing);
    }

    /** The profile button's intent. */
    private AccountActivity openAccount() {
        return Robolectric.buildActivity(AccountActivity.class, new Intent(home, AccountActivity.class)).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void afterAClosedSessionTheAccountListsItsTicketAndTheDetailShowsItsAmounts() {
        logIn();
        // a session through the app's own delegate: 5,00 in, 1,00 on red, 1 drawn (2,00 back), closed
        assertEquals(0, DelegateFactory.getDelegate().portfolio(500).getCode());
        PlaceBet rosso = new PlaceBet();
        rosso.setEsito(46);
        rosso.setPrezzo(100);
        rosso.setQuota(200);
        Selection selection = new Selection();
        selection.setPlaceBetList(new ArrayList<>(List.of(rosso)));
        assertEquals(1, DelegateFactoryRoulette.getDelegate().placebet(selection).getNumber());
        assertEquals(0, DelegateFactory.getDelegate().closePortfolio().getCode());

        AccountActivity account = openAccount();
        ListView tickets = (ListView) account.findViewById(R.id.tickets_result);
        waitUntil(() -> tickets.getAdapter().getCount() == 1 && !text(account, R.id.ticket_dati_nome).isEmpty());
        assertEquals("Mario", text(account, R.id.ticket_dati_nome));
        assertEquals("1000001", text(account, R.id.ticket_dati_numconto));
        shadowOf(tickets).populateItems();
        View row = tickets.getChildAt(0);
        assertEquals("€ 5,00", ((TextView) row.findViewById(R.id.ticket_item_stack_in)).getText().toString());
        assertEquals("€ 6,00", ((TextView) row.findViewById(R.id.ticket_item_stack_out)).getText().toString());

        // the balance shown at login (100,00) is refreshed from the server: 100,00 - 5,00 + 6,00
        account.findViewById(R.id.tickets_refreshButton).performClick();
        waitUntil(() -> text(account, R.id.tickets_saldoUtente).endsWith("€ 101,00"));

        row.performClick();
        Intent next = shadowOf(account).getNextStartedActivity();
        assertEquals(TicketDetailActivity.class.getName(), next.getComponent().getClassName());
        TicketDetailActivity detail = Robolectric.buildActivity(TicketDetailActivity.class, next).setup().get();
        waitUntil(() -> !text(detail, R.id.ticket_detail_stackin).isEmpty());
        assertEquals("€ 5,00", text(detail, R.id.ticket_detail_stackin));
        assertEquals("€ 6,00", text(detail, R.id.ticket_detail_stackout));
        assertEquals("Vinta", text(detail, R.id.ticket_detail_statogiocata));
        assertEquals(((TextView) row.findViewById(R.id.ticket_item_aams_id)).getText().toString(),
                text(detail, R.id.ticket_detail_sessione));
    }

    @Test
    public void logoutLeavesTheUserUnauthenticatedAndGoesHome() {
        logIn();
        AccountActivity account = openAccount();
        account.findViewById(R.id.button_logout_id).performClick();
        waitUntil(() -> !AuthenticationManager.getInstance().isAuthenticated());

        Intent next = shadowOf(account).getNextStartedActivity();
        assertEquals(HomeActivityRoulette.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void turningSoundOffInSettingsSilencesTheSoundManager() {
        SoundManager sounds = GamesAppStartupManager.getMvcFactory().getSoundManager();
        SoundPool pool = ReflectionHelpers.getField(sounds, "soundPool");
        shadowOf(pool).clearPlayed(); // the sound manager is shared by the whole run (a spin plays the wheel)
        ImpostazioniActivity settings = Robolectric.buildActivity(ImpostazioniActivity.class).setup().get();
        ListView list = settings.getListView();
        shadowOf(list).populateItems();

        shadowOf(list).performItemClick(0); // "Suoni" off
        sounds.playSound(SoundManagerRoulette.ROULETTE_WHEEL);
        assertFalse(shadowOf(pool).wasResourcePlayed(R.raw.roulette_wheel));

        shadowOf(list).performItemClick(0); // and on again
        sounds.playSound(SoundManagerRoulette.ROULETTE_WHEEL);
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.roulette_wheel));
    }

    @Test
    public void theHistoryButtonOpensTheUrlTheServerGave() {
        server.getSettings().setProperty("cronologia.url", "http://localhost:18089/cronologia?utente=mario");
        ActivityController<GameActivityRoulette> table = AppTestSupport.reachTable("mario", "mario123", "20", 0);
        table.get().findViewById(R.id.button_cronologia).performClick();

        Intent browser = AppTestSupport.nextStartedActivity(table.get());
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://localhost:18089/cronologia?utente=mario", browser.getDataString());
    }
}

package com.melletor.mobile.android.eurobet.vegas.roulette;

import static android.os.Looper.getMainLooper;
import static com.melletor.mobile.android.eurobet.vegas.roulette.AppTestSupport.reachTable;
import static com.melletor.mobile.android.eurobet.vegas.roulette.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.melletor.mobile.android.eurobet.games.app.GamesAppStartupManager;
import com.melletor.mobile.android.eurobet.games.mvc.ModelGame;
import com.melletor.mobile.android.eurobet.games.util.SchedulerManager;
import com.melletor.mobile.android.eurobet.vegas.roulette.activity.GameActivityRoulette;
import com.melletor.mobile.android.eurobet.vegas.roulette.activity.HomeActivityRoulette;

import java.util.Date;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.mgp.MgpStandInServer;

/**
 * While the table is shown: the platform status (GET …/status, asked when the table opens and
 * every minute; the stand-in's game.* settings announce a closing) and the inactivity check
 * (every five minutes; twenty minutes without a touch close the session silently).
 */
@RunWith(RobolectricTestRunner.class)
public class TableBackgroundTest {

    private MgpStandInServer server;
    private ActivityController<GameActivityRoulette> table;

    @Before
    public void startServer() throws Exception {
        server = new MgpStandInServer(MgpStandInServer.defaultSettings());
        server.start();
    }

    @After
    public void closeTableAndStopServer() {
        if (table != null) {
            table.pause().stop().destroy();
        }
        server.stop();
    }

    private static ModelGame model() {
        return GamesAppStartupManager.getMvcFactory().getModelInstance();
    }

    private void gameClosing(int minutes, int seconds) {
        server.getSettings().setProperty("game.gameStatus", "1");
        server.getSettings().setProperty("game.minuteOfDelay", String.valueOf(minutes));
        server.getSettings().setProperty("game.secondOfDelay", String.valueOf(seconds));
    }

    private static String latestDialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void aClosingAnnouncedWithADelayWarnsWithTheTimeLeft() {
        gameClosing(1, 30);
        table = reachTable("mario", "mario123", "20", 0);
        waitUntil(() -> model().getPlatformGameStatus() == ModelGame.PlatformGameStatus.PRE_CHIUSURA);

        String msg = "Il gioco sta per essere chiuso (hai ancora 1 minuto e 30 secondi per finire la partita in corso)";
        assertEquals(msg, model().getPrechiusuraMsg());
        assertEquals("Attenzione " + msg, latestDialogMessage());
    }

    @Test
    public void aClosingWithNoDelayClosesTheGameAndLeadsHome() {
        gameClosing(0, 0);
        table = reachTable("mario", "mario123", "20", 0);
        waitUntil(() -> model().getPlatformGameStatus() == ModelGame.PlatformGameStatus.CHIUSURA);

        assertEquals(table.get().getString(R.string.msg_chiusura_gioco), model().getChiusuraMsg());
        assertEquals(model().getChiusuraMsg(), latestDialogMessage());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        Intent home = shadowOf(table.get()).getNextStartedActivity();
        assertEquals(HomeActivityRoulette.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void twentyMinutesWithoutATouchCloseTheSessionSilently() throws Exception {
        table = reachTable("mario", "mario123", "20", 0);
        assertEquals("8000", server.getSettings().getProperty("user.mario.balance"));

        // the last touch was 21 minutes ago; the five-minute check runs now instead of in five minutes
        model().setStartDate(new Date(System.currentTimeMillis() - 21 * 60 * 1000));
        ScheduledThreadPoolExecutor scheduler = (ScheduledThreadPoolExecutor) SchedulerManager.getSchedulerService();
        Runnable check = scheduler.getQueue().stream().filter(r -> !((Future<?>) r).isCancelled())
                .reduce((first, second) -> second).get();
        Thread checker = new Thread(check);
        checker.start();
        checker.join();

        assertEquals(ModelGame.INACTIVITY_STATUS_CLOSING, model().getInactivityStatus());
        waitUntil(() -> "La finestra corrente verra' chiusa per inattivita'".equals(latestDialogMessage()));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // GET …/closePortfolio: the posta goes back to the account
        waitUntil(() -> "10000".equals(server.getSettings().getProperty("user.mario.balance")));
        Intent home = shadowOf(table.get()).getNextStartedActivity();
        assertEquals(HomeActivityRoulette.class.getName(), home.getComponent().getClassName());
    }
}

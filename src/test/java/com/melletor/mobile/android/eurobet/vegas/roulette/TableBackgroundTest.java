package com.melletor.mobile.android.eurobet.vegas.roulette;

import static com.melletor.mobile.android.eurobet.vegas.roulette.AppTestSupport.latestDialogMessage;
import static com.melletor.mobile.android.eurobet.vegas.roulette.AppTestSupport.model;
import static com.melletor.mobile.android.eurobet.vegas.roulette.AppTestSupport.reachTable;
import static com.melletor.mobile.android.eurobet.vegas.roulette.AppTestSupport.tapButton;
import static com.melletor.mobile.android.eurobet.vegas.roulette.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.melletor.mobile.android.eurobet.games.mvc.ModelGame;
import com.melletor.mobile.android.eurobet.games.util.SchedulerManager;
import com.melletor.mobile.android.eurobet.vegas.roulette.AppTestSupport.StandInApp;
import com.melletor.mobile.android.eurobet.vegas.roulette.activity.HomeActivityRoulette;

import java.util.Date;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * While the table is shown: the platform status (GET …/status, asked when the table opens and
 * every minute; the stand-in's game.* settings announce a closing) and the inactivity check
 * (every five minutes; twenty minutes without a touch close the session silently).
 */
@RunWith(RobolectricTestRunner.class)
public class TableBackgroundTest {

    @Rule
    public final StandInApp app = new StandInApp();

    private void gameClosing(int minutes, int seconds) {
        // gameStatus 1 announces a closing, and the two delay settings give the time left. At 0
        // minutes 0 seconds the model goes straight to CHIUSURA instead of PRE_CHIUSURA.
        app.settings().setProperty("game.gameStatus", "1");
        app.settings().setProperty("game.minuteOfDelay", String.valueOf(minutes));
        app.settings().setProperty("game.secondOfDelay", String.valueOf(seconds));
    }

    @Test
    public void aClosingAnnouncedWithADelayWarnsWithTheTimeLeft() {
        // A delay of 1 minute and 30 seconds is what the message text below spells out as "1
        // minuto e 30 secondi".
        gameClosing(1, 30);
        reachTable("mario", "mario123", "20", 0);
        waitUntil(() -> model().getPlatformGameStatus() == ModelGame.PlatformGameStatus.PRE_CHIUSURA);

        String msg = "Il gioco sta per essere chiuso (hai ancora 1 minuto e 30 secondi per finire la partita in corso)";
        assertEquals(msg, model().getPrechiusuraMsg());
        // The dialog shows the same text as the model, prefixed with "Attenzione ".
        assertEquals("Attenzione " + msg, latestDialogMessage());
    }

    @Test
    public void aClosingWithNoDelayClosesTheGameAndLeadsHome() {
        gameClosing(0, 0);
        Activity table = reachTable("mario", "mario123", "20", 0).get();
        waitUntil(() -> model().getPlatformGameStatus() == ModelGame.PlatformGameStatus.CHIUSURA);

        assertEquals(table.getString(R.string.msg_chiusura_gioco), model().getChiusuraMsg());
        assertEquals(model().getChiusuraMsg(), latestDialogMessage());
        // Confirming the closing dialog is what starts the home screen.
        tapButton(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        Intent home = shadowOf(table).getNextStartedActivity();
        assertEquals(HomeActivityRoulette.class.getName(), home.getComponent().getClassName());
    }

    /** The five-minute inactivity check runs now (instead of in five minutes), the last touch that long ago. */
    private static void checkInactivityMinutesAfterTheLastTouch(int minutes) throws InterruptedException {
        // Moving the start date back stands for the last touch. For 21 minutes this is 21 * 60 *
        // 1000 = 1,260,000 ms, well within int range.
        model().setStartDate(new Date(System.currentTimeMillis() - minutes * 60 * 1000));
        // The cast needs the scheduler service to be a ScheduledThreadPoolExecutor, whose queue
        // holds the scheduled tasks as Futures.
        ScheduledThreadPoolExecutor scheduler = (ScheduledThreadPoolExecutor) SchedulerManager.getSchedulerService();
        // Keeps the last task, in queue iteration order, that is not cancelled, and takes it to be
        // the inactivity check.
        Runnable check = scheduler.getQueue().stream().filter(r -> !((Future<?>) r).isCancelled())
                .reduce((first, second) -> second).get();
        // The check runs on a thread of its own and is joined, so it has finished before the
        // caller asserts on the model.
        Thread checker = new Thread(check);
        checker.start();
        checker.join();
    }

    @Test
    public void theInactivityWarningComesOnlyWhenTheSessionEndsBeforeTheNextCheck() throws Exception {
        reachTable("mario", "mario123", "20", 0);

        // 5 minutes idle plus 5 until the next check is 10, short of the 20 that close the
        // session, so the status is only WAITING.
        checkInactivityMinutesAfterTheLastTouch(5);
        assertEquals(ModelGame.INACTIVITY_STATUS_WAITING, model().getInactivityStatus());

        // 16 + 5 = 21 reaches the 20 minutes before the next check, so the warning comes now, with
        // 20 - 16 = 4 minutes left.
        checkInactivityMinutesAfterTheLastTouch(16);
        assertEquals(ModelGame.INACTIVITY_STATUS_SHOW_MESSAGE, model().getInactivityStatus());
        waitUntil(() -> latestDialogMessage() != null && latestDialogMessage().endsWith(" 4 minuti"));
    }

    @Test
    public void twentyMinutesWithoutATouchCloseTheSessionSilently() throws Exception {
        Activity table = reachTable("mario", "mario123", "20", 0).get();
        // 100,00 on the account minus the 20,00 moved to the table leaves 8000 cents.
        assertEquals("8000", app.balance("mario"));

        // the last touch was 21 minutes ago
        checkInactivityMinutesAfterTheLastTouch(21);

        // 21 minutes is past the 20-minute limit, so the check goes to CLOSING instead of warning.
        assertEquals(ModelGame.INACTIVITY_STATUS_CLOSING, model().getInactivityStatus());
        waitUntil(() -> "La finestra corrente verra' chiusa per inattivita'".equals(latestDialogMessage()));
        tapButton(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);

        // GET …/closePortfolio: the posta goes back to the account
        waitUntil(() -> "10000".equals(app.balance("mario")));
        Intent home = shadowOf(table).getNextStartedActivity();
        assertEquals(HomeActivityRoulette.class.getName(), home.getComponent().getClassName());
    }
}

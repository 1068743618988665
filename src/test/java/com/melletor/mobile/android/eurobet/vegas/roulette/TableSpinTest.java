package com.melletor.mobile.android.eurobet.vegas.roulette;

import static android.os.Looper.getMainLooper;
import static com.melletor.mobile.android.eurobet.vegas.roulette.AppTestSupport.latestDialogMessage;
import static com.melletor.mobile.android.eurobet.vegas.roulette.AppTestSupport.model;
import static com.melletor.mobile.android.eurobet.vegas.roulette.AppTestSupport.nextStartedActivity;
import static com.melletor.mobile.android.eurobet.vegas.roulette.AppTestSupport.open;
import static com.melletor.mobile.android.eurobet.vegas.roulette.AppTestSupport.reachTable;
import static com.melletor.mobile.android.eurobet.vegas.roulette.AppTestSupport.text;
import static com.melletor.mobile.android.eurobet.vegas.roulette.AppTestSupport.typeAndLogin;
import static com.melletor.mobile.android.eurobet.vegas.roulette.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import com.melletor.mobile.android.eurobet.games.app.GamesAppStartupManager;
import com.melletor.mobile.android.eurobet.games.ui.activity.LoginActivity;
import com.melletor.mobile.android.eurobet.vegas.roulette.AppTestSupport.StandInApp;
import com.melletor.mobile.android.eurobet.vegas.roulette.activity.GameActivityRoulette;
import com.melletor.mobile.android.eurobet.vegas.roulette.graphic.surface.thread.SurfaceThread;
import com.melletor.mobile.android.eurobet.vegas.roulette.manager.DrawerManagerRoulette;
import com.melletor.mobile.android.eurobet.vegas.roulette.manager.ModelGameRoulette;
import com.melletor.mobile.android.eurobet.vegas.roulette.network.DelegateFactoryRoulette;
import com.melletor.mobile.android.eurobet.vegas.roulette.util.Constants;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * At the table: the user picks a chip column, drops a chip on the red box, spins (POST …/placebet
 * to the stand-in, whose draw.fixed setting fixes the number), the wheel shows the number and the
 * win, the last numbers come from GET …/stats. Table 3 of the stand-in: min 1,00, so the lowest
 * chip column (view bt_colonna_fiches_fourth) holds 1,00 chips.
 */
@RunWith(RobolectricTestRunner.class)
public class TableSpinTest {

    /**
     * The red box in table coordinates, from DrawerManagerRoulette.getListCaselle with values/dimens.xml at mdpi:
     * box (166,173)-(206,223), only its hit area under this point (the column strip above ends at y 210).
     */
    private static final int[] RED = { 186, 220 };

    @Rule
    public final StandInApp app = new StandInApp();

    /**
     * The table's draw thread has drawn its first frame (Robolectric gives a SurfaceView no surface,
     * so the thread never starts): until then the table has no area and a chip cannot land.
     */
    private static void tableDrawn() {
        drawer().getSurface().getThread().drawTavolo(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
    }

    private static DrawerManagerRoulette drawer() {
        return (DrawerManagerRoulette) GamesAppStartupManager.getMvcFactory().getDrawerInstance();
    }

    private static void touch(View v, int action, int x, int y) {
        long now = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /**
     * mario moves 20,00 in and reaches table 3; once the table is drawn he taps the lowest chip
     * column, then the table at the red box: one chip on red.
     */
    private static Activity tableWithOneChipOnRed() {
        Activity a = reachTable("mario", "mario123", "20", 3).get();
        oneChipOnRed(a, 100);
        return a;
    }

    /** Once the table is drawn, the lowest chip column, then the red box as drawn at this zoom (percent). */
    private static void oneChipOnRed(Activity a, int zoom) {
        tableDrawn();
        View column = a.findViewById(R.id.bt_colonna_fiches_fourth);
        touch(column, MotionEvent.ACTION_DOWN, 5, 5);
        touch(column, MotionEvent.ACTION_UP, 5, 5);
        // while a column is selected the table does not consume the touch, so only the press reaches it
        touch(a.findViewById(R.id.sw_tavolo_griglia), MotionEvent.ACTION_DOWN, RED[0] * zoom / 100, RED[1] * zoom / 100);
    }

    /**
     * Robolectric runs a view animation without the draw pass in which the framework calls
     * View.onAnimationEnd; after the wheel's 750 ms slide this makes that call.
     */
    private static void wheelSlideEnds(View wheel) throws Exception {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(750));
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        end.invoke(wheel);
    }

    private void spin(Activity a, int drawn) {
        app.settings().setProperty("draw.fixed", String.valueOf(drawn));
        a.findViewById(R.id.bt_tavolo_lancia).performClick();
        waitUntil(() -> a.findViewById(R.id.estrazione).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aBetOnRedWinsWhenARedNumberIsDrawnAndThePostaGrowsByTheWin() throws Exception {
        Activity a = tableWithOneChipOnRed();
        assertEquals("€ 19,00", text(a, R.id.tv_tavolo_info_more_posta_gioco));
        assertEquals("€ 1,00", text(a, R.id.tv_tavolo_info_more_puntata_tot));

        spin(a, 1);
        // the stake at quota 2 comes back doubled: 19,00 + 2,00
        assertEquals(2100, model().getPostaInGioco());
        assertEquals("€ 21,00", text(a, R.id.tv_tavolo_info_more_posta_gioco));

        View wheel = a.findViewById(R.id.estrazione);
        wheelSlideEnds(wheel);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("1", text(a, R.id.info_vincita_numero));
        assertEquals("Puntata € 1,00", text(a, R.id.info_vincita_puntata));
        assertEquals("Hai vinto € 2,00", text(a, R.id.info_vincita_esito));
        assertNotNull("the win jingle is shown", a.findViewById(R.id.winner_jingle));

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertNull(a.findViewById(R.id.winner_jingle));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tavolo_arealegno_content).getVisibility());
        wheelSlideEnds(wheel);
        assertEquals(View.INVISIBLE, wheel.getVisibility());
        assertTrue("the chips are settled", model().isPuntateEmpty());
        assertEquals(ModelGameRoulette.StatusGame.PLACEBET, model().getGameStatus());

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4)); // 17 s after the answer of a win
        assertEquals(ModelGameRoulette.StatusGame.INIT, model().getGameStatus());
        assertEquals("€ 0,00", text(a, R.id.tv_tavolo_info_more_puntata_tot));
    }

    @Test
    public void aBetOnRedIsLostWhenABlackNumberIsDrawn() throws Exception {
        Activity a = tableWithOneChipOnRed();

        spin(a, 2);
        assertEquals(1900, model().getPostaInGioco());
        wheelSlideEnds(a.findViewById(R.id.estrazione));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("2", text(a, R.id.info_vincita_numero));
        assertEquals("Nessuna vincita", text(a, R.id.info_vincita_esito));
        assertNull(a.findViewById(R.id.winner_jingle));
        assertEquals("€ 19,00", text(a, R.id.tv_tavolo_info_more_posta_gioco));
    }

    @Test
    public void aBetBelowTheTableMinimumShowsTheMinimumDialogAndSendsNothing() {
        app.settings().setProperty("table.3", "4,150,50000,1000");
        Activity a = tableWithOneChipOnRed();

        a.findViewById(R.id.bt_tavolo_lancia).performClick();
        assertEquals(a.getString(R.string.puntata_errata_limite_min),
                latestDialogMessage());
        assertEquals(ModelGameRoulette.StatusGame.INIT, model().getGameStatus());
        assertEquals("no spin on the server", 0,
                DelegateFactoryRoulette.getDelegate().stats().getUltimiNumeriEstratti().size());
    }

    @Test
    public void theLastNumbersStripShowsTheDrawnNumberAfterTheSpin() {
        Activity a = reachTable("mario", "mario123", "20", 3).get();
        waitUntil(() -> a.findViewById(R.id.ultimi_0).getVisibility() == View.INVISIBLE); // no numbers yet

        spin(a, 17);
        waitUntil(() -> a.findViewById(R.id.ultimi_0).getVisibility() == View.VISIBLE);
        assertEquals("17", text(a, R.id.ultimi_0));
        assertEquals(View.INVISIBLE, a.findViewById(R.id.ultimi_1).getVisibility());
    }

    @Test
    public void afterALostSessionAndANewLoginTheNextSpinReachesThePlatform() throws Exception {
        Activity a = tableWithOneChipOnRed();
        app.restartServer(); // the platform forgets the token and the posta: placebet gets 401, code 3
        a.findViewById(R.id.bt_tavolo_lancia).performClick();
        LoginActivity login = open(LoginActivity.class, nextStartedActivity(a));
        assertEquals(ModelGameRoulette.StatusGame.INIT, model().getGameStatus());
        // the table's status poll goes on under the login screen and gets code 3 too: one login screen
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, login.getPackageManager()
                .getActivityInfo(login.getComponentName(), 0).launchMode);

        typeAndLogin(login, "mario", "mario123");
        waitUntil(login::isFinishing);
        a.findViewById(R.id.bt_tavolo_lancia).performClick();
        // the restarted platform holds no posta of mario's: it refuses the bet and the table says why
        waitUntil(() -> "Puntata superiore alla posta in gioco".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(ModelGameRoulette.StatusGame.INIT, model().getGameStatus());
    }

    @Test
    public void theRefundResetLeavesNoStakeOnTheOutcomes() {
        tableWithOneChipOnRed();
        model().cleanFromRestituzione();
        assertEquals(0, model().getPuntataInCentsPerEsitoId(Constants.CASELLA_ALL_RED));
    }

    /**
     * "Rigioca" on one thread while the draw thread, holding the model, asks for the fiches to
     * draw: both go on (the test waits 5 s at most). A model of its own, so that a lock-up would
     * stay in these two threads.
     */
    @Test
    public void repeatingTheLastBetsWhileTheTableIsDrawnDoesNotLockUp() throws Exception {
        tableWithOneChipOnRed();
        ModelGameRoulette m = new ModelGameRoulette();
        m.setPostaInGioco(2000);
        m.salvaUltimoStackPuntate();
        m.getLastStackPuntate().push(model().getCurrStackPuntate().peek());
        Thread repeat = new Thread(m::ripristinaLastStackPuntate);
        repeat.setDaemon(true);
        FutureTask<Integer> draw = new FutureTask<>(() -> {
            synchronized (m) {
                repeat.start();
                while (repeat.getState() != Thread.State.BLOCKED) {
                    Thread.sleep(5);
                }
                return m.getAnimationFiches().size();
            }
        });
        Thread drawThread = new Thread(draw);
        drawThread.setDaemon(true);
        drawThread.start();
        assertEquals(0, (int) draw.get(5, TimeUnit.SECONDS));
        repeat.join(5000);
        assertEquals(1900, m.getPostaInGioco()); // then the bet is placed again
    }

    @Test
    public void aRecreatedTableHighlightsItsOwnBoxes() {
        ActivityController<GameActivityRoulette> table = reachTable("mario", "mario123", "20", 3);
        drawer().getListCaselle(table.get());
        drawer().getFirstRow();
        table.recreate();
        DrawerManagerRoulette drawer = drawer();
        drawer.getListCaselle(table.get());
        assertSame(drawer.getCasellaFromTavoloValue(3), drawer.getFirstRow().get(0));
    }

    /** At the zoom of the settings (140) the table is drawn larger, and a tap on the red box drawn there bets on red. */
    @Test
    public void theTableIsDrawnAtTheZoomOfTheSettings() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("Zoom_Tavolo", "140").commit();
        Activity a = reachTable("mario", "mario123", "20", 3).get();
        assertEquals(1.4f, drawer().getSurface().getThread().getScalingFactorForTable(), 0f);
        oneChipOnRed(a, 140);
        assertEquals(100, model().getPuntataInCentsPerEsitoId(Constants.CASELLA_ALL_RED));
    }

    /** At hdpi (1.5 pixels a dp) a number box of 40 by 50 dp is 60 by 75 pixels, a terzina 60 high. */
    @Test
    @Config(qualifiers = "hdpi")
    public void onAHighDensityScreenTheBoxesHaveTheirSizeInPixels() {
        Activity a = reachTable("mario", "mario123", "20", 3).get();
        DrawerManagerRoulette drawer = drawer();
        drawer.getListCaselle(a);
        assertEquals(60, drawer.getCasellaFromTavoloValue(1).getWidth());
        assertEquals(75, drawer.getCasellaFromTavoloValue(1).getHeight());
        assertEquals(60, drawer.getCasellaFromTavoloValue(Constants.COLONNA_1).getHeight());
    }

    /** The draw thread, started as for a real surface, ends when the table is closed. */
    @Test
    public void theDrawThreadEndsWhenTheTableIsClosed() throws Exception {
        ActivityController<GameActivityRoulette> table = reachTable("mario", "mario123", "20", 3);
        SurfaceThread thread = drawer().getSurface().getThread();
        table.pause();
        drawer().getSurface().startThread();
        table.stop().destroy();
        thread.join(5000);
        assertFalse(thread.isAlive());
    }
}

package com.melletor.mobile.android.eurobet.vegas.roulette;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.melletor.mgp.roulette.PlaceBet;
import com.melletor.mgp.roulette.Selection;
import com.melletor.mobile.android.eurobet.games.app.GamesAppStartupManager;
import com.melletor.mobile.android.eurobet.games.login.UserData;
import com.melletor.mobile.android.eurobet.games.mvc.MVCFactory;
import com.melletor.mobile.android.eurobet.games.ui.activity.CassaActivity;
import com.melletor.mobile.android.eurobet.games.ui.activity.LoginActivity;
import com.melletor.mobile.android.eurobet.games.util.AuthenticationManager;
import com.melletor.mobile.android.eurobet.games.util.Utils;
import com.melletor.mobile.android.eurobet.vegas.roulette.activity.GameActivityRoulette;
import com.melletor.mobile.android.eurobet.vegas.roulette.activity.HomeActivityRoulette;
import com.melletor.mobile.android.eurobet.vegas.roulette.activity.SceltaLimitiActivity;
import com.melletor.mobile.android.eurobet.vegas.roulette.manager.ModelGameRoulette;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import standin.mgp.MgpStandInServer;

/**
 * For tests that drive the app under Robolectric: an AsyncTask works on a real thread and posts
 * its result to the paused main looper, so a test idles the looper until the screen shows the
 * result (at most 10 s). Screens opened here are closed by {@link StandInApp} after the test.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /**
     * For a test class that drives the app against the stand-in platform server:
     * {@code @Rule public final StandInApp app = new StandInApp();}. Before each test the app's
     * static state is fresh ({@link #resetApp}) and the stand-in runs with its default settings;
     * after it every screen the test opened is destroyed, latest first (so a table's status
     * polling and inactivity check stop), and the stand-in stops.
     */
    public static final class StandInApp extends ExternalResource {

        private MgpStandInServer server;

        @Override
        protected void before() throws Exception {
            resetApp();
            startServer();
        }

        @Override
        protected void after() {
            try {
                closeScreens();
            } finally {
                server.stop();
            }
        }

        private void startServer() throws Exception {
            server = new MgpStandInServer(MgpStandInServer.defaultSettings());
            server.start();
        }

        public MgpStandInServer server() {
            return server;
        }

        /** The stand-in's live settings: a change counts from the next request. */
        public Properties settings() {
            return server.getSettings();
        }

        /** The user's account balance on the platform, in cents (e.g. "10000"). */
        public String balance(String user) {
            return settings().getProperty("user." + user + ".balance");
        }

        /** The platform restarts with its default settings and forgets its tokens. */
        public void restartServer() throws Exception {
            server.stop();
            startServer();
        }
    }

    /**
     * What the app keeps in static fields and a test would otherwise inherit from the tests before
     * it, as a freshly started process has it: no session (credentials, token, balances), no MVC
     * set (model and sound manager are static in MVCFactory), no cached preferences (Utils keeps
     * those of the first Application it saw), no URLs from a platform status.
     */
    public static void resetApp() {
        ReflectionHelpers.setStaticField(AuthenticationManager.class, "instance", null);
        ReflectionHelpers.setStaticField(UserData.class, "instance", null);
        ReflectionHelpers.setStaticField(Utils.class, "sharedPreferences", null);
        GamesAppStartupManager.setMVCFactory(null);
        ReflectionHelpers.setStaticField(MVCFactory.class, "model", null);
        ReflectionHelpers.setStaticField(MVCFactory.class, "soundManager", null);
        GamesAppStartupManager.sRegisterUrl = null;
        GamesAppStartupManager.sPwdRecoveryUrl = null;
        // The app's start asks a location, and without Play services (as here) their dialog shows: only the location test wants it.
        GamesAppStartupManager.isLocationUpdateNeeded = false;
    }

    private static final List<ActivityController<?>> screens = new ArrayList<>();

    private static void closeScreens() {
        Collections.reverse(screens);
        try {
            for (ActivityController<?> screen : screens) {
                screen.close();
            }
        } finally {
            screens.clear();
        }
    }

    /**
     * Opens {@code screen} as the system would for {@code intent}, checking first that the intent
     * was started and is for that screen.
     */
    public static <T extends Activity> ActivityController<T> launch(Class<T> screen, Intent intent) {
        assertNotNull(screen.getSimpleName() + " was not started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller;
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return launch(screen, intent).get();
    }

    /** Opens {@code screen} with a plain intent for it (as the launcher or a button does). */
    public static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        fail("the screen did not show the result within 10 s");
    }

    /** The next activity that {@code from} starts (waits for a task's result to start it). */
    public static Intent nextStartedActivity(Activity from) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The message of the latest dialog shown, or null. */
    public static String latestDialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    /** The user taps a button of the dialog (e.g. AlertDialog.BUTTON_POSITIVE); what it does runs. */
    public static void tapButton(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** The model of the MVC set the home put in place (the table fills it). */
    public static ModelGameRoulette model() {
        return (ModelGameRoulette) GamesAppStartupManager.getMvcFactory().getModelInstance();
    }

    public static HomeActivityRoulette openHome() {
        return open(HomeActivityRoulette.class);
    }

    /** On the home screen a logged-out user taps "soldi reali": the login screen opens. */
    public static LoginActivity openLogin(HomeActivityRoulette home) {
        home.findViewById(R.id.bt_home_realmoney).performClick();
        return open(LoginActivity.class, shadowOf(home).getNextStartedActivity());
    }

    public static void typeAndLogin(LoginActivity login, String username, String password) {
        ((EditText) login.findViewById(R.id.et_login_username)).setText(username);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(password);
        login.findViewById(R.id.bt_login).performClick();
    }

    /** From the home, through the login screen, the user logs in; the login screen closes. */
    public static void logIn(HomeActivityRoulette home, String username, String password) {
        LoginActivity login = openLogin(home);
        typeAndLogin(login, username, password);
        waitUntil(login::isFinishing);
    }

    /**
     * A logged-out user on the home screen taps "soldi reali", logs in on the login screen, taps
     * the mode again: the game login opens the cassa for the first posta.
     */
    public static CassaActivity openCassa(String username, String password) {
        HomeActivityRoulette home = openHome();
        logIn(home, username, password);
        home.findViewById(R.id.bt_home_realmoney).performClick();
        return open(CassaActivity.class, nextStartedActivity(home));
    }

    /** In the cassa the user types the amount (e.g. "20" or "0,50") and taps "conferma". */
    public static void confirmImporto(CassaActivity cassa, String importo) {
        ((EditText) cassa.findViewById(R.id.cassa_importo_trans)).setText(importo);
        cassa.findViewById(R.id.bt_conferma).performClick();
    }

    /**
     * In the cassa the user types the posta (e.g. "20" or "0,50") and confirms: the table opens
     * and, with no table chosen yet, starts the limits screen (still to be opened: see
     * {@link #chooseTable}).
     */
    public static ActivityController<GameActivityRoulette> moveInAndOpenTable(CassaActivity cassa, String posta) {
        confirmImporto(cassa, posta);
        return launch(GameActivityRoulette.class, nextStartedActivity(cassa));
    }

    private static final int[] TABLE_ROWS = { R.id.row_first_selections, R.id.row_second_selections,
            R.id.row_third_selections, R.id.row_fourth_selections };

    /** The limits screen the table started: the user picks table 0..3 and confirms; back at the table. */
    public static ActivityController<GameActivityRoulette> chooseTable(ActivityController<GameActivityRoulette> table,
            int tableIndex) {
        SceltaLimitiActivity limits = openLimits(table);
        limits.findViewById(TABLE_ROWS[tableIndex]).performClick();
        limits.findViewById(R.id.bt_scelta_limiti_ok).performClick();
        waitUntil(limits::isFinishing);
        return table.resume();
    }

    /** The limits screen that the table started, opened on top of the (paused) table. */
    public static SceltaLimitiActivity openLimits(ActivityController<GameActivityRoulette> table) {
        Intent toLimits = shadowOf(table.get()).getNextStartedActivity();
        table.pause();
        return open(SceltaLimitiActivity.class, toLimits);
    }

    /** Log in, move the posta in (e.g. "20") and reach the table screen at table 0..3. */
    public static ActivityController<GameActivityRoulette> reachTable(String username, String password, String posta,
            int tableIndex) {
        return chooseTable(moveInAndOpenTable(openCassa(username, password), posta), tableIndex);
    }

    /** A bet as the table sends it to placebet: 1,00 on red (esito 46, quota 2). */
    public static Selection oneEuroOnRed() {
        PlaceBet rosso = new PlaceBet();
        rosso.setEsito(46);
        rosso.setPrezzo(100);
        rosso.setQuota(200);
        Selection selection = new Selection();
        selection.setPlaceBetList(new ArrayList<>(List.of(rosso)));
        return selection;
    }
}

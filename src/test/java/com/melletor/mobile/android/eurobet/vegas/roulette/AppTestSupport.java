package com.melletor.mobile.android.eurobet.vegas.roulette;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.melletor.mobile.android.eurobet.games.ui.activity.CassaActivity;
import com.melletor.mobile.android.eurobet.games.ui.activity.LoginActivity;
import com.melletor.mobile.android.eurobet.games.util.AuthenticationManager;
import com.melletor.mobile.android.eurobet.vegas.roulette.activity.GameActivityRoulette;
import com.melletor.mobile.android.eurobet.vegas.roulette.activity.HomeActivityRoulette;
import com.melletor.mobile.android.eurobet.vegas.roulette.activity.SceltaLimitiActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

/**
 * For tests that drive the app under Robolectric: an AsyncTask works on a real thread and posts
 * its result to the paused main looper, so a test idles the looper until the screen shows the
 * result (at most 10 s).
 */
public final class AppTestSupport {

    private AppTestSupport() {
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

    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /**
     * A logged-out user on the home screen taps "soldi reali", logs in on the login screen, taps
     * the mode again: the game login opens the cassa for the first posta.
     */
    public static CassaActivity openCassa(String username, String password) {
        AuthenticationManager.getInstance().setNotauthenticated();
        HomeActivityRoulette home = Robolectric.buildActivity(HomeActivityRoulette.class).setup().get();
        home.findViewById(R.id.bt_home_realmoney).performClick();
        Intent toLogin = shadowOf(home).getNextStartedActivity();
        assertOpens(LoginActivity.class, toLogin);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        ((EditText) login.findViewById(R.id.et_login_username)).setText(username);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(password);
        login.findViewById(R.id.bt_login).performClick();
        waitUntil(login::isFinishing);
        home.findViewById(R.id.bt_home_realmoney).performClick();
        Intent toCassa = nextStartedActivity(home);
        assertOpens(CassaActivity.class, toCassa);
        return Robolectric.buildActivity(CassaActivity.class, toCassa).setup().get();
    }

    /**
     * In the cassa the user types the posta (e.g. "20" or "0,50") and confirms: the table opens
     * and, with no table chosen yet, starts the limits screen (still to be opened: see
     * {@link #chooseTable}).
     */
    public static ActivityController<GameActivityRoulette> moveInAndOpenTable(CassaActivity cassa, String posta) {
        ((EditText) cassa.findViewById(R.id.cassa_importo_trans)).setText(posta);
        cassa.findViewById(R.id.bt_conferma).performClick();
        Intent toTable = nextStartedActivity(cassa);
        assertOpens(GameActivityRoulette.class, toTable);
        return Robolectric.buildActivity(GameActivityRoulette.class, toTable).setup();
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
        assertOpens(SceltaLimitiActivity.class, toLimits);
        table.pause();
        return Robolectric.buildActivity(SceltaLimitiActivity.class, toLimits).setup().get();
    }

    /** Log in, move the posta in (e.g. "20") and reach the table screen at table 0..3. */
    public static ActivityController<GameActivityRoulette> reachTable(String username, String password, String posta,
            int tableIndex) {
        return chooseTable(moveInAndOpenTable(openCassa(username, password), posta), tableIndex);
    }
}

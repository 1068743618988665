package com.melletor.mobile.android.eurobet.vegas.roulette;

import static android.os.Looper.getMainLooper;
import static com.melletor.mobile.android.eurobet.vegas.roulette.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.ViewGroup;
import android.widget.EditText;

import com.melletor.mobile.android.eurobet.games.app.GamesAppStartupManager;
import com.melletor.mobile.android.eurobet.games.login.UserData;
import com.melletor.mobile.android.eurobet.games.ui.activity.LoginActivity;
import com.melletor.mobile.android.eurobet.games.util.AuthenticationManager;
import com.melletor.mobile.android.eurobet.vegas.roulette.activity.HomeActivityRoulette;

import java.security.Security;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import standin.crypto.CryptoProvider;
import standin.mgp.MgpStandInServer;

/**
 * The home's start-up: the platform status from the stand-in (GET …/game/status/1/2: versions,
 * URLs, promos), the single sign-on kept by a login, the older roulette app. The JVM lacks the old
 * Android "Crypto" provider that the sign-on's key derivation asks for: these tests register its
 * stand-in, as the platform did.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeStartupTest {

    private static final AuthenticationManager AUTH = AuthenticationManager.getInstance();

    private MgpStandInServer server;

    @Before
    public void startServer() throws Exception {
        Security.addProvider(new CryptoProvider());
        AUTH.setNotauthenticated();
        GamesAppStartupManager.sRegisterUrl = null;
        GamesAppStartupManager.sPwdRecoveryUrl = null;
        server = new MgpStandInServer(MgpStandInServer.defaultSettings());
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
        Security.removeProvider("Crypto");
    }

    private static HomeActivityRoulette startHome() {
        return Robolectric.buildActivity(HomeActivityRoulette.class).setup().get();
    }

    private static AlertDialog shownDialog() {
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static LoginActivity openLogin(HomeActivityRoulette home) {
        home.findViewById(R.id.bt_home_realmoney).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, next).setup().get();
    }

    private static String openedPage(LoginActivity login, int link) {
        login.findViewById(link).performClick();
        return shadowOf(login).getNextStartedActivity().getDataString();
    }

    @Test
    public void aMinimumVersionAboveTheAppsForcesTheUpdate() {
        server.getSettings().setProperty("status.minAppVersion", "9.0.0");
        HomeActivityRoulette home = startHome();

        AlertDialog dialog = shownDialog();
        assertEquals(home.getString(R.string.msg_force_update), shadowOf(dialog).getMessage());
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        Intent download = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://localhost:18089/download/roulette.apk", download.getDataString());
        assertTrue(home.isFinishing());
    }

    /** 1.10.0 is newer than the app's 1.5.0 by number, though not as text; the offer may wait. */
    @Test
    public void aNewerVersionIsOfferedAndTheUserMayGoOn() {
        server.getSettings().setProperty("status.version", "1.10.0");
        HomeActivityRoulette home = startHome();

        AlertDialog dialog = shownDialog();
        assertEquals(home.getString(R.string.msg_update_available), shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertNull(shadowOf(home).getNextStartedActivity());
        assertFalse(home.isFinishing());
    }

    @Test
    public void withThePlatformDownTheServiceIsUnavailable() {
        server.stop();
        HomeActivityRoulette home = startHome();

        assertEquals(home.getString(R.string.msg_service_unavailable), shadowOf(shownDialog()).getMessage());
    }

    @Test
    public void theLoginLinksOpenThePlatformsPages() {
        server.getSettings().setProperty("status.signUpUrl", "http://localhost:18089/registrati");
        server.getSettings().setProperty("status.lostPasswordUrl", "http://localhost:18089/password-persa");
        HomeActivityRoulette home = startHome();
        waitUntil(() -> GamesAppStartupManager.sRegisterUrl != null);

        LoginActivity login = openLogin(home);
        assertEquals("http://localhost:18089/registrati", openedPage(login, R.id.tv_login_register));
        assertEquals("http://localhost:18089/password-persa", openedPage(login, R.id.tv_pass_lost));
    }

    @Test
    public void theGamePromosAreListedOnTheHome() {
        server.getSettings().setProperty("promo.0",
                "7|Blackjack|http://localhost:18089/blackjack|http://localhost:18089/img/blackjack.png");
        HomeActivityRoulette home = startHome();
        ViewGroup games = home.findViewById(R.id.home_games_container);
        waitUntil(() -> games.getChildCount() == 1);

        assertEquals("Blackjack", games.getChildAt(0).getContentDescription());
        games.getChildAt(0).performClick();
        assertEquals("http://localhost:18089/blackjack", shadowOf(home).getNextStartedActivity().getDataString());
    }

    /** mario logs in through the login screen, which keeps his sign-on. */
    private static void marioLogsIn() {
        LoginActivity login = openLogin(startHome());
        ((EditText) login.findViewById(R.id.et_login_username)).setText("mario");
        ((EditText) login.findViewById(R.id.et_login_password)).setText("mario123");
        login.findViewById(R.id.bt_login).performClick();
        waitUntil(login::isFinishing);
    }

    /** The app starts again: nothing of the session is left in memory. */
    private static void restartApp() {
        AUTH.setNotauthenticated();
        AUTH.setCredentials(null, null);
        UserData.getInstance().setSaldoContogioco(0);
    }

    @Test
    public void theStoredSignOnLogsTheUserInAtStartWithNoPassword() {
        marioLogsIn();
        String loginToken = AUTH.getToken();
        restartApp();

        HomeActivityRoulette home = startHome();
        waitUntil(AUTH::isAuthenticated);
        assertNotEquals(loginToken, AUTH.getToken());
        assertEquals(10000, UserData.getInstance().getSaldoContogioco());
        home.findViewById(R.id.bt_home_realmoney).performClick();
        assertNull("no login screen", shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void aRefusedSignOnLeadsToTheLoginScreen() throws Exception {
        marioLogsIn();
        // the platform restarts and forgets its tokens
        server.stop();
        server = new MgpStandInServer(MgpStandInServer.defaultSettings());
        server.start();
        restartApp();

        HomeActivityRoulette home = startHome();
        waitUntil(() -> logged("HomeActivity single sign-on di mario: codice 3"));
        assertFalse(AUTH.isAuthenticated());
        openLogin(home);
    }

    private static boolean logged(String msg) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (msg.equals(item.msg)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theOlderRouletteAppIsOfferedForRemoval() {
        PackageInfo older = new PackageInfo();
        older.packageName = "com.melletor.mobile.android.eurobet.roulette";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(older);
        HomeActivityRoulette home = startHome();

        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("E' installata una versione precedente del gioco. Vuoi disinstallarla?",
                shadowOf(offer).getMessage());
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        Intent remove = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, remove.getAction());
        assertEquals("package:com.melletor.mobile.android.eurobet.roulette", remove.getDataString());
    }
}

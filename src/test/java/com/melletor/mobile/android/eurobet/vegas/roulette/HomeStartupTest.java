/*
 * Checks what HomeActivityRoulette does as it starts, driven by the platform status answer that
 * the StandInApp settings shape. The cases are forced and optional updates, an unavailable
 * service, login page URLs, promo tiles, sign-on after the app restarts and its refusal, an older
 * package, and the Play services dialog. Settings are changed before openHome, since the home asks
 * the status while starting. Dialogs and started intents are then read from Robolectric shadows,
 * mostly after waiting for the answer's thread to post its result.
 */
package com.melletor.mobile.android.eurobet.vegas.roulette;

import static com.melletor.mobile.android.eurobet.vegas.roulette.AppTestSupport.logIn;
import static com.melletor.mobile.android.eurobet.vegas.roulette.AppTestSupport.openHome;
import static com.melletor.mobile.android.eurobet.vegas.roulette.AppTestSupport.openLogin;
import static com.melletor.mobile.android.eurobet.vegas.roulette.AppTestSupport.resetApp;
import static com.melletor.mobile.android.eurobet.vegas.roulette.AppTestSupport.tapButton;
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

import com.melletor.mobile.android.eurobet.games.app.GamesAppStartupManager;
import com.melletor.mobile.android.eurobet.games.login.UserData;
import com.melletor.mobile.android.eurobet.games.ui.activity.LoginActivity;
import com.melletor.mobile.android.eurobet.games.util.AuthenticationManager;
import com.melletor.mobile.android.eurobet.vegas.roulette.AppTestSupport.StandInApp;
import com.melletor.mobile.android.eurobet.vegas.roulette.activity.HomeActivityRoulette;

import java.security.Security;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import standin.crypto.CryptoProvider;

/**
 * The home's start-up: the platform status from the stand-in (GET …/game/status/1/2: versions,
 * URLs, promos), the single sign-on kept by a login, the older roulette app. The JVM lacks the old
 * Android "Crypto" provider that the sign-on's key derivation asks for: these tests register its
 * stand-in, as the platform did.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeStartupTest {

    @Rule
    public final StandInApp app = new StandInApp();

    @Before
    public void addCryptoProvider() {
        // addProvider appends the provider and does nothing if one with the same name is already
        // installed.
        Security.addProvider(new CryptoProvider());
    }

    @After
    public void removeCryptoProvider() {
        // Removing it after each test keeps the JVM's provider list unchanged for test classes run
        // later.
        Security.removeProvider("Crypto");
    }

    private static AuthenticationManager auth() {
        return AuthenticationManager.getInstance();
    }

    private static AlertDialog shownDialog() {
        // The status answer arrives on another thread, so the dialog it triggers is waited for
        // before being read.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String openedPage(LoginActivity login, int link) {
        login.findViewById(link).performClick();
        // getNextStartedActivity consumes the intent, so each call sees only the page opened by
        // its own link.
        return shadowOf(login).getNextStartedActivity().getDataString();
    }

    @Test
    public void aMinimumVersionAboveTheAppsForcesTheUpdate() {
        // 9.0.0 is above the app's 1.5.0, so the dialog cannot be cancelled.
        app.settings().setProperty("status.minAppVersion", "9.0.0");
        HomeActivityRoulette home = openHome();

        AlertDialog dialog = shownDialog();
        assertEquals(home.getString(R.string.msg_force_update), shadowOf(dialog).getMessage());
        assertFalse(shadowOf(dialog).isCancelable());
        tapButton(dialog, AlertDialog.BUTTON_POSITIVE);
        Intent download = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://localhost:18089/download/roulette.apk", download.getDataString());
        // After starting the download the home finishes.
        assertTrue(home.isFinishing());
    }

    /** 1.10.0 is newer than the app's 1.5.0 by number, though not as text; the offer may wait. */
    @Test
    public void aNewerVersionIsOfferedAndTheUserMayGoOn() {
        app.settings().setProperty("status.version", "1.10.0");
        HomeActivityRoulette home = openHome();

        AlertDialog dialog = shownDialog();
        assertEquals(home.getString(R.string.msg_update_available), shadowOf(dialog).getMessage());
        // The negative button only dismisses the offer: nothing starts and the home stays open.
        tapButton(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertNull(shadowOf(home).getNextStartedActivity());
        assertFalse(home.isFinishing());
    }

    @Test
    public void withThePlatformDownTheServiceIsUnavailable() {
        // With the server stopped, the status request cannot connect.
        app.server().stop();
        HomeActivityRoulette home = openHome();

        assertEquals(home.getString(R.string.msg_service_unavailable), shadowOf(shownDialog()).getMessage());
    }

    @Test
    public void theLoginLinksOpenThePlatformsPages() {
        app.settings().setProperty("status.signUpUrl", "http://localhost:18089/registrati");
        app.settings().setProperty("status.lostPasswordUrl", "http://localhost:18089/password-persa");
        HomeActivityRoulette home = openHome();
        // The URLs are static fields filled from the status answer. Waiting for them keeps the
        // login links from being tapped before the answer has been handled.
        waitUntil(() -> GamesAppStartupManager.sRegisterUrl != null);

        LoginActivity login = openLogin(home);
        assertEquals("http://localhost:18089/registrati", openedPage(login, R.id.tv_login_register));
        assertEquals("http://localhost:18089/password-persa", openedPage(login, R.id.tv_pass_lost));
    }

    @Test
    public void theGamePromosAreListedOnTheHome() {
        // A promo entry is name|link|image. One entry gives one child in the container; its
        // content description is the name, and a tap opens the link.
        app.settings().setProperty("promo.0",
                "Blackjack|http://localhost:18089/blackjack|http://localhost:18089/img/blackjack.png");
        HomeActivityRoulette home = openHome();
        ViewGroup games = home.findViewById(R.id.home_games_container);
        waitUntil(() -> games.getChildCount() == 1);

        assertEquals("Blackjack", games.getChildAt(0).getContentDescription());
        games.getChildAt(0).performClick();
        assertEquals("http://localhost:18089/blackjack", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void theStoredSignOnLogsTheUserInAtStartWithNoPassword() {
        logIn(openHome(), "mario", "mario123"); // the login screen keeps his sign-on
        String loginToken = auth().getToken();
        resetApp(); // the app starts again: nothing of the session is left in memory

        HomeActivityRoulette home = openHome();
        waitUntil(() -> "mario".equals(UserData.getInstance().getUsername())); // the new token's answer is handled
        assertTrue(auth().isAuthenticated());
        // The sign-on got a new token from the server rather than reusing the login's.
        assertNotEquals(loginToken, auth().getToken());
        assertEquals(10000, UserData.getInstance().getSaldoContogioco());
        home.findViewById(R.id.bt_home_realmoney).performClick();
        // Now that the user is authenticated, the real-money button goes on without opening the
        // login screen.
        assertNull("no login screen", shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void aRefusedSignOnLeadsToTheLoginScreen() throws Exception {
        logIn(openHome(), "mario", "mario123"); // the login screen keeps his sign-on
        app.restartServer(); // the platform restarts and forgets its tokens
        resetApp(); // and so does the app: nothing of the session is left in memory

        HomeActivityRoulette home = openHome();
        // The home logs the refused sign-on with code 3, the code the server returns for an
        // unknown token.
        waitUntil(() -> logged("HomeActivity single sign-on di mario: codice 3"));
        assertFalse(auth().isAuthenticated());
        // launch asserts that the real-money tap started the login screen, so this call is itself
        // the check.
        openLogin(home);
    }

    /**
     * Unlike AppStartTest's helper, this searches every log entry whatever its tag, still matching
     * the message exactly.
     */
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
        // Registering a package under the older app's name makes the home find it installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(older);
        HomeActivityRoulette home = openHome();

        // No wait is needed: the offer is already showing when openHome returns.
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("E' installata una versione precedente del gioco. Vuoi disinstallarla?",
                shadowOf(offer).getMessage());
        tapButton(offer, AlertDialog.BUTTON_POSITIVE);
        Intent remove = shadowOf(home).getNextStartedActivity();
        // The positive answer asks the system to uninstall, with a package: URI naming the older
        // app.
        assertEquals(Intent.ACTION_DELETE, remove.getAction());
        assertEquals("package:com.melletor.mobile.android.eurobet.roulette", remove.getDataString());
    }

    /**
     * The app's start asks a location once; the host has neither Play services nor Play Store, so
     * Play services' own dialog says they are not supported, and the location is not asked again.
     */
    @Test
    public void withoutPlayServicesTheHomeShowsTheirDialogInsteadOfALocation() {
        // resetApp turns the location request off for every other test, so this test turns it back
        // on before the home starts.
        GamesAppStartupManager.isLocationUpdateNeeded = true;
        HomeActivityRoulette home = openHome();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(home.getString(com.google.android.gms.base.R.string.common_google_play_services_unsupported_text,
                home.getString(R.string.app_name)), shadowOf(dialog).getMessage().toString());
        // The flag is cleared once the attempt has been made, so the request is not repeated.
        assertFalse(GamesAppStartupManager.isLocationUpdateNeeded);
    }
}

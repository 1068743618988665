package com.melletor.mobile.android.eurobet.vegas.roulette;

import static com.melletor.mobile.android.eurobet.vegas.roulette.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.melletor.mobile.android.eurobet.games.login.UserData;
import com.melletor.mobile.android.eurobet.games.ui.activity.LoginActivity;
import com.melletor.mobile.android.eurobet.games.util.AuthenticationManager;
import com.melletor.mobile.android.eurobet.vegas.roulette.activity.HomeActivityRoulette;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.mgp.MgpStandInServer;

/**
 * A user logs in to the account: from the home screen an unauthenticated user reaches the login
 * screen, types username and password, and the login goes to the stand-in platform server
 * (GET …/account/secure/newLogin with HTTP Basic). Users: stubs/standin/mgp/mgp-standin.properties.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private MgpStandInServer server;

    @Before
    public void startServer() throws Exception {
        AuthenticationManager.getInstance().setNotauthenticated();
        server = new MgpStandInServer(MgpStandInServer.defaultSettings());
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Home screen, tap a play mode while logged out: the login screen opens. */
    private LoginActivity openLoginFromHome() {
        HomeActivityRoulette home = Robolectric.buildActivity(HomeActivityRoulette.class).setup().get();
        home.findViewById(R.id.bt_home_realmoney).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, next).setup().get();
    }

    private static void typeAndLogin(LoginActivity login, String username, String password) {
        ((EditText) login.findViewById(R.id.et_login_username)).setText(username);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(password);
        login.findViewById(R.id.bt_login).performClick();
    }

    @Test
    public void aRightPasswordLogsTheUserInAndRemembersTheUsername() {
        LoginActivity login = openLoginFromHome();
        ((CheckBox) login.findViewById(R.id.cb_rember_username)).setChecked(true);
        typeAndLogin(login, " Mario ", "mario123");
        waitUntil(login::isFinishing);

        AuthenticationManager auth = AuthenticationManager.getInstance();
        assertTrue(auth.isAuthenticated());
        assertNotNull(auth.getSeed());
        assertEquals("1000001", auth.getAccountNumber());
        assertEquals(10000, auth.getBalance());
        assertEquals(10000, UserData.getInstance().getSaldoContogioco());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());

        // "ricorda username": the next login screen shows the username, as the app sent it
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("mario", ((EditText) again.findViewById(R.id.et_login_username)).getText().toString());
        assertTrue(((CheckBox) again.findViewById(R.id.cb_rember_username)).isChecked());
    }

    @Test
    public void aWrongPasswordShowsTheRefusal() {
        LoginActivity login = openLoginFromHome();
        typeAndLogin(login, "mario", "sbagliata");
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Username o password errati", ShadowToast.getTextOfLatestToast());
        assertFalse(AuthenticationManager.getInstance().isAuthenticated());
        assertFalse(login.isFinishing());
    }

    @Test
    public void anEmptyFieldShowsTheListenersMessageAndSendsNothing() {
        LoginActivity login = openLoginFromHome();
        typeAndLogin(login, "mario", "   ");

        assertEquals("Username e Password Obbligatori!", ShadowToast.getTextOfLatestToast());
        assertNull("no login under way", ShadowDialog.getLatestDialog());
        assertFalse(AuthenticationManager.getInstance().isAuthenticated());
        assertFalse(login.isFinishing());
    }
}

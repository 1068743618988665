/*
 * Covers the account login screen reached from the home. The cases are a good login with
 * remember-username, a refused password, and a blank field caught before any request. Each test
 * gets fresh static state and a running server from the StandInApp rule. The outcome is read from
 * AuthenticationManager, UserData, the activity's result and the latest toast.
 */
package com.melletor.mobile.android.eurobet.vegas.roulette;

import static com.melletor.mobile.android.eurobet.vegas.roulette.AppTestSupport.open;
import static com.melletor.mobile.android.eurobet.vegas.roulette.AppTestSupport.openHome;
import static com.melletor.mobile.android.eurobet.vegas.roulette.AppTestSupport.openLogin;
import static com.melletor.mobile.android.eurobet.vegas.roulette.AppTestSupport.text;
import static com.melletor.mobile.android.eurobet.vegas.roulette.AppTestSupport.typeAndLogin;
import static com.melletor.mobile.android.eurobet.vegas.roulette.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;

import com.melletor.mobile.android.eurobet.games.login.UserData;
import com.melletor.mobile.android.eurobet.games.ui.activity.LoginActivity;
import com.melletor.mobile.android.eurobet.games.util.AuthenticationManager;
import com.melletor.mobile.android.eurobet.vegas.roulette.AppTestSupport.StandInApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A user logs in to the account: from the home screen an unauthenticated user reaches the login
 * screen, types username and password, and the login goes to the stand-in platform server
 * (GET …/account/secure/newLogin with HTTP Basic). Users: stubs/standin/mgp/mgp-standin.properties.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Rule
    public final StandInApp app = new StandInApp();

    @Test
    public void aRightPasswordLogsTheUserInAndRemembersTheUsername() {
        LoginActivity login = openLogin(openHome());
        ((CheckBox) login.findViewById(R.id.cb_rember_username)).setChecked(true);
        // The username is padded and capitalised; the remembered value checked below is "mario",
        // so the app trims and lower-cases it before sending.
        typeAndLogin(login, " Mario ", "mario123");
        waitUntil(login::isFinishing);

        AuthenticationManager auth = AuthenticationManager.getInstance();
        assertTrue(auth.isAuthenticated());
        assertNotNull(auth.getSeed());
        assertEquals("1000001", auth.getAccountNumber());
        // 10000 cents is mario's 100,00 on the server.
        assertEquals(10000, UserData.getInstance().getSaldoContogioco());
        // The login screen sets RESULT_OK before finishing, telling its caller the login
        // succeeded.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());

        // "ricorda username": the next login screen shows the username, as the app sent it
        LoginActivity again = open(LoginActivity.class);
        assertEquals("mario", text(again, R.id.et_login_username));
        assertTrue(((CheckBox) again.findViewById(R.id.cb_rember_username)).isChecked());
    }

    @Test
    public void aWrongPasswordShowsTheRefusal() {
        LoginActivity login = openLogin(openHome());
        typeAndLogin(login, "mario", "sbagliata");
        // The refusal arrives from the server on another thread, so the toast is waited for.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Username o password errati", ShadowToast.getTextOfLatestToast());
        assertFalse(AuthenticationManager.getInstance().isAuthenticated());
        assertFalse(login.isFinishing());
    }

    @Test
    public void anEmptyFieldShowsTheListenersMessageAndSendsNothing() {
        LoginActivity login = openLogin(openHome());
        // A password of spaces only counts as empty.
        typeAndLogin(login, "mario", "   ");

        assertEquals("Username e Password Obbligatori!", ShadowToast.getTextOfLatestToast());
        // No dialog means no login request was started. The check runs without waiting because
        // this refusal is shown straight away.
        assertNull("no login under way", ShadowDialog.getLatestDialog());
        assertFalse(AuthenticationManager.getInstance().isAuthenticated());
        assertFalse(login.isFinishing());
    }
}

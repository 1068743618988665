/*
 * Checks that KeyChain keeps and returns the last logged user when nothing has been stored for
 * sign-on yet; a context must be set first.
 */
package com.melletor.mobile.android.eurobet.games.sso;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KeyChainTest {

    @Test
    public void theLastLoggedUserIsKeptWhenNoSignOnDataIsStoredYet() {
        KeyChain keyChain = KeyChain.getInstance();
        keyChain.setContext(RuntimeEnvironment.getApplication());
        keyChain.setLastLoggedUser("mario");

        assertEquals("mario", keyChain.getLastLoggedUser());
    }
}

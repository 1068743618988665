/*
 * Logs in through RemoteMGPCommunicator against a local JDK HttpServer. The server answers every
 * request with a successful login body and a Token header, but no Seed header. The test checks
 * that the response code is read and that AuthenticationManager ends up authenticated with that
 * token.
 */
package com.melletor.mobile.android.eurobet.games.network;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melletor.mgp.dto.response.ResponseLogin;
import com.melletor.mobile.android.eurobet.games.util.AuthenticationManager;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class RemoteMGPCommunicatorTest {

    /** A platform that accepts the login and sends a Token header but no Seed header. */
    @Test
    public void aLoginAnsweredWithATokenAndNoSeedLogsTheUserIn() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when the URL is built.
        HttpServer platform = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        platform.createContext("/", ex -> {
            byte[] body = "{\"code\":1,\"balance\":{\"accountNumber\":\"1000001\",\"amount\":10000}}".getBytes(UTF_8);
            ex.getResponseHeaders().set("Token", "t-1");
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        platform.start();
        try {
            // Clears the AuthenticationManager singleton so state from earlier tests cannot decide
            // the outcome.
            ReflectionHelpers.setStaticField(AuthenticationManager.class, "instance", null);
            AuthenticationManager.getInstance().setCredentials("mario", "mario123");
            String url = "http://localhost:" + platform.getAddress().getPort() + "/mgp";
            // getBaseUrl is overridden so the login goes to the local server.
            ResponseLogin response = new RemoteMGPCommunicator() {
                @Override
                public String getBaseUrl() {
                    return url;
                }
            }.login();

            assertEquals(1, response.getCode());
            assertTrue(AuthenticationManager.getInstance().isAuthenticated());
            assertEquals("t-1", AuthenticationManager.getInstance().getToken());
        } finally {
            // Stopped in finally with no delay, so a failed assertion does not leave the port
            // bound.
            platform.stop(0);
        }
    }
}

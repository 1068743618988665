package com.melletor.mobile.android.eurobet.games.util.geo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.common.api.GoogleApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LocationManagerTest {

    /**
     * Stopped (e.g. on pause) right after connectAndGetLocations, while Play services still connect.
     * The host has no Play services, so the client is connected as connectAndGetLocations would.
     */
    @Test
    public void stoppingWhileStillConnectingDisconnects() {
        LocationManager manager = LocationManager.getManager(RuntimeEnvironment.getApplication(), new LocationCallback(), null);
        GoogleApiClient client = ReflectionHelpers.getField(manager, "mLocationClient");
        client.connect();
        assertTrue(client.isConnecting());

        manager.stopReceiving();
        assertFalse(client.isConnecting());
    }
}

package com.melletor.mobile.android.eurobet.vegas.roulette;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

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
}

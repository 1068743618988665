/*
 * Stand-in for Fabric (io.fabric.sdk.android.Fabric, not served by Maven Central): with(context,
 * kits) records the kits it was started with, as a crash-reporting set-up that sends nothing.
 */
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    private static Fabric singleton;

    private final Object[] kits;

    private Fabric(Object[] kits) {
        this.kits = kits;
    }

    public static Fabric with(Context context, Object... kits) {
        singleton = new Fabric(kits);
        return singleton;
    }
}

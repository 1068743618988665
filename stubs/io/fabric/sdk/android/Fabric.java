/*
 * Stand-in for Fabric (io.fabric.sdk.android.Fabric, not served by Maven Central): with(context,
 * kits) starts nothing and returns null (the app ignores the result); a crash-reporting set-up
 * that sends nothing.
 */
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    public static Fabric with(Context context, Object... kits) {
        return null;
    }
}

/*
 * Stand-in for Crittercism (com.crittercism.app.Crittercism): the served 5.x versions have only
 * initialize(Context, String), the code calls init(Context, String). It records the app id it was
 * initialised with and reports nothing.
 */
package com.crittercism.app;

import android.content.Context;

public class Crittercism {

    private static String appId;

    public static void init(Context context, String appId) {
        Crittercism.appId = appId;
    }
}

/*
 * Stand-in for Crittercism (com.crittercism.app.Crittercism): the served 5.x versions have only
 * initialize(Context, String), the code calls init(Context, String). init does nothing: nothing
 * is reported.
 */
package com.crittercism.app;

import android.content.Context;

public class Crittercism {

    public static void init(Context context, String appId) {
    }
}

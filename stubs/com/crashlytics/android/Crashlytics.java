/*
 * Stand-in for Crashlytics (com.crashlytics.android.Crashlytics, Fabric's crash reporter, not
 * served by Maven Central): the kit the app hands to Fabric.with. It reports nothing.
 */
package com.crashlytics.android;

public class Crashlytics {

    public Crashlytics() {
    }
}

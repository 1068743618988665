package com.melletor.mobile.android.eurobet.games;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}

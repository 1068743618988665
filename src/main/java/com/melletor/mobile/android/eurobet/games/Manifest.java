/*
 * Empty final class with no members; it declares nothing to use.
 */
package com.melletor.mobile.android.eurobet.games;

public final class Manifest {
}

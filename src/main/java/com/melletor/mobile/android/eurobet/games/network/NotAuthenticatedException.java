/*
 * Unchecked, so it can propagate without appearing in any throws clause.
 */
package com.melletor.mobile.android.eurobet.games.network;

public class NotAuthenticatedException extends RuntimeException {

}

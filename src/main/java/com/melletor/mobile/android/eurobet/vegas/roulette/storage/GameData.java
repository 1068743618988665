/*
 * Declares an empty storage class with no fields or behaviour.
 */
package com.melletor.mobile.android.eurobet.vegas.roulette.storage;

public class GameData {

}

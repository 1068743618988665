/*
 * Abstract class holding only game id string constants, read through its static fields.
 */
package com.melletor.mgp.dto;

public abstract class GameId {	

	public static final String GAME_ID_ROULETTE = "roulette";
	public static final String GAME_ID_BLACKJACK = "blacjack";
	public static final String GAME_ID_SCOMMESSE = "scommesse";
	public static final String GAME_ID_VIDEOPOKER = "allamerican";
}

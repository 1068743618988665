/*
 * Shared int ids and header names used across the program: ids for a sport, three games and two
 * device types, plus request header keys.
 */
package com.melletor.mgp.dto.util;

public abstract class Constants {

	public static final int BOS_ID = 1;
	
	public static final int SPORT_CODE_CALCIO = 1;
	
	public static final int GAME_ROULETTE_CLASSICA_ID = 2;
	public static final int GAME_BLACKJACK_ID = 3;
	public static final int GAME_VIDEOPOKER_ID   = 4;

	/**
	 * String keys that name the token, seed, authorization and device id headers.
	 */
	public static final String HEADER_PARAM_TOKEN = "Token";
	public static final String HEADER_PARAM_SEED = "Seed";
  public static final String HEADER_PARAM_AUTHORIZATION = "Authorization";
  public static final String HEADER_PARAM_DEVICE_ID = "DeviceId";
	public static final int DEVICE_ANDROID_ID =1;
	public static final int DEVICE_IPHONE_ID  =2;
	
}

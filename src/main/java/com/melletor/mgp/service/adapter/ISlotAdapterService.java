/*
 * Declares the slot adapter contract of four calls. Each call takes the same partner, token, game,
 * IP address, user agent, language and mode arguments and returns its own adapter response type;
 * placebet and bonusbet also take extra bet-specific ints.
 */
package com.melletor.mgp.service.adapter;

import com.melletor.mgp.slot.response.adapter.AdapterResponseSlotActivebet;
import com.melletor.mgp.slot.response.adapter.AdapterResponseSlotBonusbet;
import com.melletor.mgp.slot.response.adapter.AdapterResponseSlotInit;
import com.melletor.mgp.slot.response.adapter.AdapterResponseSlotPlacebet;

public interface ISlotAdapterService {
	
	/**
	 * Named value for the int mode argument that all four methods take.
	 */
	public static final int MODE_FOR_FUN = 2;

	AdapterResponseSlotInit init(String partnerId, String token, String gameId, String ipAddress, String userAgent, String lang, int mode);
	AdapterResponseSlotPlacebet placebet(String partnerId, String token, String gameId, String ipAddress, String userAgent, String lang, int mode, int actualStake, int maxExposure, int gesmemoId);
	AdapterResponseSlotBonusbet bonusbet(String partnerId, String token, String gameId, String ipAddress, String userAgent, String lang, int mode, int drawId, int multiplier);
	AdapterResponseSlotActivebet activebet(String partnerId, String token, String gameId, String ipAddress, String userAgent, String lang, int mode);

}

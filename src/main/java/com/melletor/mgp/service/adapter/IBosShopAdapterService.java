/*
 * Adapter-layer contract for shop bet reservations, with the same signatures as IBoSShop.
 */
package com.melletor.mgp.service.adapter;

import com.melletor.mgp.bos.dto.shop.ReservationBet;
import com.melletor.mgp.bos.dto.shop.ReservationSystemBet;
import com.melletor.mgp.dto.response.shop.ResponseReservationBet;
import com.melletor.mgp.dto.response.shop.ResponseReservationSystemBet;

public interface IBosShopAdapterService {

	ResponseReservationBet reserveBet(ReservationBet reservationBet);
	/**
	 * System bets reserve through separate request and response types, not the single-bet ones.
	 */
	ResponseReservationSystemBet reserveSystemBet(ReservationSystemBet reservationSystemBet);
	
}

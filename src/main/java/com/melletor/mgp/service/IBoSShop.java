/*
 * Declares shop bet reservation: each request object maps to its own reservation response type.
 */
package com.melletor.mgp.service;

import com.melletor.mgp.bos.dto.shop.ReservationBet;
import com.melletor.mgp.bos.dto.shop.ReservationSystemBet;
import com.melletor.mgp.dto.response.shop.ResponseReservationBet;
import com.melletor.mgp.dto.response.shop.ResponseReservationSystemBet;

public interface IBoSShop {

	ResponseReservationBet reserveBet(ReservationBet reservationBet);
	/**
	 * System bets use their own request and response types.
	 */
	ResponseReservationSystemBet reserveSystemBet(ReservationSystemBet reservationSystemBet);

}

/*
 * Subclass of ResponseSystemBet for reservations that adds nothing to its parent class.
 */
package com.melletor.mgp.dto.response.shop;

import com.melletor.mgp.dto.response.ResponseSystemBet;

public class ResponseReservationSystemBet extends ResponseSystemBet {

	
}

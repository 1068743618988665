/*
 * Subclass of ResponseBet for reservations that adds no fields or methods of its own.
 */
package com.melletor.mgp.dto.response.shop;

import com.melletor.mgp.dto.response.ResponseBet;

public class ResponseReservationBet extends ResponseBet {

   
}

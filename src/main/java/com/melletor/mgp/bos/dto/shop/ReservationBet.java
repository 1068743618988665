package com.melletor.mgp.bos.dto.shop;

import com.melletor.mgp.dto.Bet;

/**
 * Estende la classe Bet.
 *
 */
public class ReservationBet extends Bet{

}

package com.melletor.mgp.bos.dto.shop;

import com.melletor.mgp.bos.dto.system.bet.SystemBet;

/**
 * Estende la classe SystemBet.
 *
 */
public class ReservationSystemBet extends SystemBet {

}

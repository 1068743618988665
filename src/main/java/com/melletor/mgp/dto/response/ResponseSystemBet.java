/*
 * ResponseSystemBet adds nothing to ResponseBet, so its toString output is still labelled
 * ResponseBet.
 */
package com.melletor.mgp.dto.response;

public class ResponseSystemBet extends ResponseBet{



}

/*
 * Holds a completed system ticket: a Ticket extended with two lists, the system results played and
 * the per-event results. Both lists are stored by reference through the setters and start as null.
 * toString appends both lists after the parent's text.
 */
package com.melletor.mgp.bos.dto;

import com.melletor.mgp.bos.dto.system.bet.SystemBet;
import com.melletor.mgp.bos.dto.system.bet.account.SystemEventResult;

import java.util.ArrayList;

public class SystemTicketComplete extends Ticket {

	private ArrayList<SystemEventResult> systemEventResultList;
	/**
	 * Reached through getSystemResultList and setSystemResultList, whose names differ from the
	 * field's; toString labels it by the field name.
	 */
	private ArrayList<SystemBet.SystemResult> systemResultCardinalityNList;
	

	/**
	 * Lista con i sistemi giocati
	 * @return
	 */
	public ArrayList<SystemBet.SystemResult> getSystemResultList() {
		return systemResultCardinalityNList;
	}

	public void setSystemResultList(ArrayList<SystemBet.SystemResult> systemResultList) {
		this.systemResultCardinalityNList = systemResultList;
	}

	/**
	 * Lista di eventi 
	 * @return
	 */
	public ArrayList<SystemEventResult> getSystemEventResultList() {
		return systemEventResultList;
	}

	public void setSystemEventResultList(
			ArrayList<SystemEventResult> systemEventResultList) {
		this.systemEventResultList = systemEventResultList;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append(super.toString()).append("::");
		// The label here is "TicketComplete", so output reads e.g.
		// "<parent>::TicketComplete{systemResultCardinalityNList=[...]{systemEventResultList=[...]}".
		sb.append("TicketComplete");
		sb.append("{systemResultCardinalityNList=").append(systemResultCardinalityNList);
		sb.append("{systemEventResultList=").append(systemEventResultList);
		sb.append('}');
		return sb.toString();
	}
	
}

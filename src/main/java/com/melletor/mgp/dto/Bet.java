/*
 * Extends AbstractBet with an alarm id, bonus details, odds, gain and the list of BetGame
 * selections. All of it is plain get/set state with no checks and no derived values.
 */
package com.melletor.mgp.dto;

import com.melletor.mgp.bos.dto.AbstractBet;

import java.util.ArrayList;

public class Bet extends AbstractBet {

	private String alarmId;
	private	BonusInfo bonusInfo;
	/**
	 * totalOdds is a long while each BetGame keeps its outcomeOdds as an int; nothing here
	 * computes one from the other.
	 */
	private long totalOdds;
	private int gain;
	/**
	 * bonusMinEventsNumber and bonusPercent are stored apart from bonusInfo; setting bonusInfo's
	 * minimumEventsNumber or percentageBonus does not update these fields.
	 */
	private int bonusMinEventsNumber;
	private int bonusPercent;
	private ArrayList<BetGame> betGameList;
	
	public String getAlarmId() {
		return alarmId;
	}
	
	public void setAlarmId(String alarmId) {
		this.alarmId = alarmId;
	}
	
	public BonusInfo getBonusInfo() {
		return bonusInfo;
	}
	
	public void setBonusInfo(BonusInfo bonusInfo) {
		this.bonusInfo = bonusInfo;
	}
	
	public long getTotalOdds() {
		return totalOdds;
	}
	
	public void setTotalOdds(long totalOdds) {
		this.totalOdds = totalOdds;
	}
	
	public int getGain() {
		return gain;
	}
	
	public void setGain(int gain) {
		this.gain = gain;
	}
	
	public int getBonusMinEventsNumber() {
		return bonusMinEventsNumber;
	}
	
	public void setBonusMinEventsNumber(int bonusMinEventsNumber) {
		this.bonusMinEventsNumber = bonusMinEventsNumber;
	}
	
	public int getBonusPercent() {
		return bonusPercent;
	}
	
	public void setBonusPercent(int bonusPercent) {
		this.bonusPercent = bonusPercent;
	}
	
	public ArrayList<BetGame> getBetGameList() {
		return betGameList;
	}
	
	public void setBetGameList(ArrayList<BetGame> betGameList) {
		this.betGameList = betGameList;
	}

	@Override
	public String toString() {
		// Prints this class's fields, then the AbstractBet fields from super.toString() after the
		// closing brace.
		return "Bet{" +
			", alarmId='" + alarmId + '\'' +
			", bonusInfo=" + bonusInfo +
			", totalOdds=" + totalOdds +
			", gain=" + gain +
			", bonusMinEventsNumber=" + bonusMinEventsNumber +
			", bonusPercent=" + bonusPercent +
			", betGameList=" + betGameList +
			"} " + super.toString();
	}
}

/*
 * GamePromo extended with a subtitle and a list of platform image strings, exposed through plain
 * getters and setters.
 */
package com.melletor.mgp.container.dto;

import com.melletor.mgp.games.response.GamePromo;

import java.util.ArrayList;

public class GamePromoExt extends GamePromo {

	private String subtitle;
	private ArrayList<String> availablePlatformImageList;

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public ArrayList<String> getAvailablePlatformImageList() {
		return availablePlatformImageList;
	}

	/**
	 * Stores the caller's list itself, so later changes to that list show through the getter.
	 */
	public void setAvailablePlatformImageList(ArrayList<String> availablePlatformImageList) {
		this.availablePlatformImageList = availablePlatformImageList;
	}

	/**
	 * Prints the two added fields, then appends GamePromo's own toString.
	 */
	@Override
	public String toString() {
		return "GamePromoExt{" +
				"subtitle='" + subtitle + '\'' +
				", availablePlatformImageList=" + availablePlatformImageList +
				"} " + super.toString();
	}

}

/*
 * Extends EventLive with two image URI strings and its own sport and league descriptions. Because
 * it derives from EventLive rather than EventExt, it declares these description fields itself
 * instead of inheriting them. toString appends them after the full EventLive output.
 */
package com.melletor.mgp.dto;

public class EventLiveForHome extends EventLive {

	/**
	 * uriImage and imageUri are separate fields, set and printed independently; nothing here
	 * copies one into the other.
	 */
	private String uriImage;
	private String imageUri;
	private String sportDescription;
	private String leagueDescription;

	public String getUriImage() {
		return uriImage;
	}

	public void setUriImage(String uriImage) {
		this.uriImage = uriImage;
	}

	public String getImageUri() {
		return imageUri;
	}

	public void setImageUri(String imageUri) {
		this.imageUri = imageUri;
	}

	public String getLeagueDescription() {
		return leagueDescription;
	}

	public void setLeagueDescription(String leagueDescription) {
		this.leagueDescription = leagueDescription;
	}

	public String getSportDescription() {
		return sportDescription;
	}

	public void setSportDescription(String sportDescription) {
		this.sportDescription = sportDescription;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append(super.toString()).append("::").append("EventLiveForHome");
		sb.append("{imageUri='").append(imageUri).append('\'');
		sb.append(", sportDescription='").append(sportDescription).append('\'');
		sb.append(", leagueDescription='").append(leagueDescription).append('\'');
		sb.append(", uriImage='").append(uriImage).append('\'');
		sb.append('}');
		return sb.toString();
	}
}

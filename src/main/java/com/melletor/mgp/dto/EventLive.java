/*
 * Extends Event with live state: elapsed time, two teams each with a description, an image URI and
 * an int array of scores, plus a quoted flag. The score setters keep the array passed in rather
 * than a copy, and the getters hand back that same array. Equality is inherited from Event, so
 * none of these live fields affect equals or hashCode.
 */
package com.melletor.mgp.dto;

public class EventLive extends Event {

	private String elapsedTime;
	private String team1Description;
	private String team1UriImage;
	/**
	 * May be null; toString prints null for it, and nothing at all for an empty array.
	 */
	private int[] team1Scores;
	private String team2Description;
	private String team2UriImage;
	private int[] team2Scores;
	private boolean quoted;
	
	public boolean isQuoted() {
		return quoted;
	}

	public void setQuoted(boolean quoted) {
		this.quoted = quoted;
	}

	public String getElapsedTime() {
		return elapsedTime;
	}
	
	public void setElapsedTime(String elapsedTime) {
		this.elapsedTime = elapsedTime;
	}
	
	public String getTeam1Description() {
		return team1Description;
	}
	
	public void setTeam1Description(String team1Description) {
		this.team1Description = team1Description;
	}

	public String getTeam1UriImage() {
		return team1UriImage;
	}

	public void setTeam1UriImage(String team1UriImage) {
		this.team1UriImage = team1UriImage;
	}

	public int[] getTeam1Scores() {
		return team1Scores;
	}
	
	public void setTeam1Scores(int[] team1Scores) {
		this.team1Scores = team1Scores;
	}
	
	public String getTeam2UriImage() {
		return team2UriImage;
	}

	public void setTeam2UriImage(String team2UriImage) {
		this.team2UriImage = team2UriImage;
	}

	public int[] getTeam2Scores() {
		return team2Scores;
	}
	
	public void setTeam2Scores(int[] team2Scores) {
		this.team2Scores = team2Scores;
	}
	
	public String getTeam2Description() {
		return team2Description;
	}
	
	public void setTeam2Description(String team2Description) {
		this.team2Description = team2Description;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(super.toString()).append("::").append("EventLive");
		sb.append("{elapsedTime='").append(elapsedTime).append('\'');
		sb.append(", team1Description='").append(team1Description).append('\'');
		sb.append(", team1UriImage='").append(team1UriImage).append('\'');
		// Scores print as a comma-separated list without brackets, so the array {2, 1} becomes
		// team1Scores=2, 1. The null test in the loop condition keeps a null array from being
		// read.
		sb.append(", team1Scores=").append(team1Scores == null ? "null" : "");
		for(int i = 0; team1Scores != null && i < team1Scores.length; ++i)
			sb.append(i == 0 ? "" : ", ").append(team1Scores[i]);

		sb.append(", team2Description='").append(team2Description).append('\'');
		sb.append(", team2UriImage='").append(team2UriImage).append('\'');
		// quoted is printed before team2Scores and wrapped in quotes, e.g. quoted='true'.
		sb.append(", quoted='").append(quoted).append('\'');
		sb.append(", team2Scores=").append(team2Scores == null ? "null" : "");
		for(int i = 0; team2Scores != null && i < team2Scores.length; ++i) {
			sb.append(i == 0 ? "" : ", ").append(team2Scores[i]);
		}

		sb.append('}');
		return sb.toString();
	}
}

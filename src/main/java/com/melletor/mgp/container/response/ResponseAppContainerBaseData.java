/*
 * Carries the base data a client receives for the app container: two promotion lists, several
 * header and search image URLs, a customer service number and a list of available search games, on
 * top of the status fields inherited from AbstractStatusResponse. Each field is read and written
 * through a plain accessor pair with no checks, so any of them may be null until set. The lists
 * are stored and returned as the same ArrayList instances the caller passes in, so later changes
 * to those lists show in this response.
 */
package com.melletor.mgp.container.response;

import com.melletor.mgp.container.dto.GamePromoExt;
import com.melletor.mgp.games.response.AbstractStatusResponse;
import com.melletor.mgp.games.response.GamePromo;

import java.util.ArrayList;

/**
 * Response sent back to the client with the base data of the app container.
 * 
 */
public class ResponseAppContainerBaseData extends AbstractStatusResponse {

	private ArrayList<GamePromo> primoPianoList;
	private ArrayList<GamePromoExt> gamePromoExtList;
	private String casinoHeaderImageUrl;
	private String customerServiceNumber;
	private String accountHeaderImageUrl;
	private String ticketSearchImageUrl;
	/**
	 * Held as given; the getter returns this same list, not a copy.
	 */
	private ArrayList<String> searchGameAvailableList;

	public ArrayList<String> getSearchGameAvailableList() {
		return searchGameAvailableList;
	}

	public void setSearchGameAvailableList(
			ArrayList<String> searchGameAvailableList) {
		this.searchGameAvailableList = searchGameAvailableList;
	}

	/**
	 * @return the primo piano list
	 */
	public ArrayList<GamePromo> getPrimoPianoList() {
		return primoPianoList;
	}

	/**
	 * @return the number to call customer care
	 */
	public String getCustomerServiceNumber() {
		return customerServiceNumber;
	}

	public void setCustomerServiceNumber(String customerServiceNumber) {
		this.customerServiceNumber = customerServiceNumber;
	}

	public void setPrimoPianoList(ArrayList<GamePromo> primoPianoList) {
		this.primoPianoList = primoPianoList;
	}

	/**
	 * @return the ticketSearchImageUrl
	 */
	public String getTicketSearchImageUrl() {
		return ticketSearchImageUrl;
	}

	/**
	 * @param ticketSearchImageUrl
	 *            the ticketSearchImageUrl to set
	 */
	public void setTicketSearchImageUrl(String ticketSearchImageUrl) {
		this.ticketSearchImageUrl = ticketSearchImageUrl;
	}

	public String getAccountHeaderImageUrl() {
		return accountHeaderImageUrl;
	}

	public void setAccountHeaderImageUrl(String accountHeaderImageUrl) {
		this.accountHeaderImageUrl = accountHeaderImageUrl;
	}

	/**
	 * @return the casinoHeaderImageUrl
	 */
	public String getCasinoHeaderImageUrl() {
		return casinoHeaderImageUrl;
	}

	/**
	 * @param casinoHeaderImageUrl
	 *            the casinoHeaderImageUrl to set
	 */
	public void setCasinoHeaderImageUrl(String casinoHeaderImageUrl) {
		this.casinoHeaderImageUrl = casinoHeaderImageUrl;
	}

	/**
	 * @return the gamePromoExtList
	 */
	public ArrayList<GamePromoExt> getGamePromoExtList() {
		return gamePromoExtList;
	}

	/**
	 * @param gamePromoExtList
	 *            the gamePromoExtList to set
	 */
	public void setGamePromoExtList(ArrayList<GamePromoExt> gamePromoExtList) {
		this.gamePromoExtList = gamePromoExtList;
	}

	@Override
	public String toString() {
		// Only the string fields are wrapped in single quotes. Lists print through
		// ArrayList.toString, e.g. [a, b], and a null field prints as null. The inherited status
		// fields follow the closing brace via super.toString().
		return "ResponseAppContainerBaseData{" + "primoPianoList="
				+ primoPianoList + ", gamePromoExtList=" + gamePromoExtList
				+ ", casinoHeaderImageUrl='" + casinoHeaderImageUrl + '\''
				+ ", customerServiceNumber='" + customerServiceNumber + '\''
				+ ", accountHeaderImageUrl='" + accountHeaderImageUrl + '\''
				+ ", ticketSearchImageUrl='" + ticketSearchImageUrl + '\''
				+ ", searchGameAvailableList=" + searchGameAvailableList + "} "
				+ super.toString();
	}
}

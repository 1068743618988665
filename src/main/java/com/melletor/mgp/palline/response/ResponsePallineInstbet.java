/*
 * Holds the result of one palline instant bet: whether the draw was void, a stake figure, the draw
 * as text, the per-bet wins and the drawn numbers. It extends the shared games response, and its
 * toString appends these fields after the parent's text. Each setter stores the reference it is
 * given.
 */
package com.melletor.mgp.palline.response;

import com.melletor.mgp.games.response.AbstractGamesResponse;
import com.melletor.mgp.palline.response.dto.BetWin;
import com.melletor.mgp.palline.response.dto.DrawnNumber;

import java.util.ArrayList;

public class ResponsePallineInstbet extends AbstractGamesResponse {

	/**
	 * Plain flag; it defaults to false until the setter is called.
	 */
	private boolean voiddraw;
	private int postaInGioco;
	private String draw;
	/**
	 * Each entry pairs a bet identifier with its win amount; the list stays null until set.
	 */
	private ArrayList<BetWin> betWins;
	private ArrayList<DrawnNumber> drawnNumbers;

	public boolean isVoiddraw() {
		return voiddraw;
	}

	public void setVoiddraw(boolean voiddraw) {
		this.voiddraw = voiddraw;
	}

	public int getPostaInGioco() {
		return postaInGioco;
	}

	public void setPostaInGioco(int postaInGioco) {
		this.postaInGioco = postaInGioco;
	}

	public String getDraw() {
		return draw;
	}

	public void setDraw(String draw) {
		this.draw = draw;
	}

	public ArrayList<BetWin> getBetWins() {
		return betWins;
	}

	public void setBetWins(ArrayList<BetWin> betWins) {
		this.betWins = betWins;
	}

	public ArrayList<DrawnNumber> getDrawnNumbers() {
		return drawnNumbers;
	}

	public void setDrawnNumbers(ArrayList<DrawnNumber> drawnNumbers) {
		this.drawnNumbers = drawnNumbers;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append(super.toString()).append(":::");
		sb.append("ResponsePallineInstbet");
		sb.append("{voiddraw=").append(voiddraw);
		sb.append(", postaInGioco=").append(postaInGioco);
		// Only the draw string is wrapped in single quotes, so a null draw prints as 'null'.
		sb.append(", draw='").append(draw).append('\'');
		sb.append(", betWins=").append(betWins);
		sb.append(", drawnNumbers=").append(drawnNumbers);
		sb.append('}');
		return sb.toString();
	}
}

/*
 * Input outcome chosen within a game, given by an int code, with an optional link to an output
 * game.
 */
package com.melletor.mgp.bos.dto.social.input;

import com.melletor.mgp.bos.dto.social.output.SocialBetGameOut;

public class SocialOutcome {

	private int outcomeCode;
	/**
	 * toString leaves this link out and prints only the code, e.g. "SocialOutcome{outcomeCode=3}".
	 */
	private SocialBetGameOut systemBetGame;

	public int getOutcomeCode() {
		return outcomeCode;
	}

	public void setOutcomeCode(int outcomeCode) {
		this.outcomeCode = outcomeCode;
	}

	public SocialBetGameOut getSystemBetGame() {
		return systemBetGame;
	}

	public void setSystemBetGame(SocialBetGameOut systemBetGame) {
		this.systemBetGame = systemBetGame;
	}

	@Override
	public String toString() {
		return "SocialOutcome{" +
				"outcomeCode=" + outcomeCode +
				'}';
	}
}

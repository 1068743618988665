/*
 * Builds a lookup of a status id for each outcome of a system bet, keyed by program, event, game,
 * handicap and outcome codes joined into one string. Statuses come either from a completed
 * ticket's event results, where game status and the result outcome pick open, winning, losing or
 * refunded, or from the bet alone, where every outcome is open. Each status has a fixed variant,
 * chosen by the event's fixed flag. The combined constructor uses the ticket and reads the bet
 * only when the ticket is null; callers then query through getOutcomeStatusById.
 */
package com.melletor.mgp.bos.dto.system.bet.sviluppo;

import com.melletor.mgp.bos.dto.SystemTicketComplete;
import com.melletor.mgp.bos.dto.system.bet.SystemBet;
import com.melletor.mgp.bos.dto.system.bet.SystemEvent;
import com.melletor.mgp.bos.dto.system.bet.SystemEvent.SystemBetGame.SystemOutcomeResult;
import com.melletor.mgp.bos.dto.system.bet.SystemEvent.SystemBetGameResult;
import com.melletor.mgp.bos.dto.system.bet.account.SystemEventResult;

import java.util.HashMap;

/***
 * Classe Ausiliaria X stato degli Outcome della giocata
 */
public class AuxOutcomeStatus {
	
	/**
	 * Status id per composite key; a repeated key keeps the last value put.
	 */
	private HashMap<String, Integer> outcomeStatusByOutcomeId;
	
	/**
	 * A null ticket leaves the map empty, so every lookup returns -1.
	 */
	public AuxOutcomeStatus(SystemTicketComplete systemTicketComplete) {
		outcomeStatusByOutcomeId = new HashMap<String, Integer>();
		boolean isFixed;
		int gameStatus;
		SystemEvent.SystemBetGame.SystemOutcomeResult outcomeResult;
		int outcomeStatusId;
		if (systemTicketComplete != null) {
			for (SystemEventResult systemEventResult : systemTicketComplete
					.getSystemEventResultList()) {
				isFixed = systemEventResult.isFixed();
				for (SystemEvent.SystemBetGameResult systemBetGameResult : systemEventResult
						.getSystemBetGameResultList()) {
					gameStatus = systemBetGameResult.getBetGameStatus();
					for (SystemEvent.SystemBetGame.SystemOutcomeResult systemOutcomeResult : systemBetGameResult
							.getOutcomesForecastedList()) {
						// The result belongs to the game, so every forecast outcome of one game is
						// compared with the same result outcome.
						outcomeResult = systemBetGameResult.getOutcomeResult();
						// A game status matching no case below stores 0 for its outcomes.
						outcomeStatusId = 0;
						switch (gameStatus) {
						case SystemBetGameResult.BET_GAME_STATUS_OPEN:
							if (isFixed) {
								outcomeStatusId = SystemOutcomeResult.STATUS_ID_APERTA_FISSA;
							} else {
								outcomeStatusId = SystemOutcomeResult.STATUS_ID_APERTA;
							}
							break;
						case SystemBetGameResult.BET_GAME_STATUS_CLOSED:
							if (outcomeResult != null) {
								if (isFixed) {
									// Outcome codes are compared with ==, so an outcome wins only
									// when its code equals the game result's code.
									if (outcomeResult.getOutcomeCode() == systemOutcomeResult
											.getOutcomeCode()) {
										outcomeStatusId = SystemOutcomeResult.STATUS_ID_VINCENTE_FISSA;
									} else {
										outcomeStatusId = SystemOutcomeResult.STATUS_ID_PERDENTE_FISSA;
									}
								} else {
									if (outcomeResult.getOutcomeCode() == systemOutcomeResult
											.getOutcomeCode()) {
										outcomeStatusId = SystemOutcomeResult.STATUS_ID_VINCENTE;
									} else {
										outcomeStatusId = SystemOutcomeResult.STATUS_ID_PERDENTE;
									}
								}
							} else {
								// no outcome result yet: treated like an open game
								if (isFixed) {
									outcomeStatusId = SystemOutcomeResult.STATUS_ID_APERTA_FISSA;
								} else {
									outcomeStatusId = SystemOutcomeResult.STATUS_ID_APERTA;
								}
							}
							break;
						// A refund ignores the result outcome.
						case SystemBetGameResult.BET_GAME_STATUS_REFUNDED:
							if (isFixed) {
								outcomeStatusId = SystemOutcomeResult.STATUS_ID_RIMBORSATA_FISSA;
							} else {
								outcomeStatusId = SystemOutcomeResult.STATUS_ID_RIMBORSATA;
							}
							break;
						}

						outcomeStatusByOutcomeId.put(getCompositeKey(
								systemEventResult.getProgramCode(),
								systemEventResult.getEventCode(),
								systemBetGameResult.getGameCode(),
								systemBetGameResult.getHandicap(),
								systemOutcomeResult.getOutcomeCode()),
								outcomeStatusId);

					}

				}
			}
		}
	}

	public AuxOutcomeStatus(SystemBet systemBet) {
		super();
		// With no ticket results, every outcome of the bet is stored as open, or open-fixed for
		// fixed events.
		this.createMap(systemBet);
	}

	public AuxOutcomeStatus(SystemBet systemBet, SystemTicketComplete systemTicketComplete) {
		// When the ticket is not null, the bet is not read at all.
		this(systemTicketComplete);
		if (systemTicketComplete == null) {
			// Replaces the empty map left by the null-ticket constructor.
			this.createMap(systemBet);
		}
	}
	
	private void createMap(SystemBet systemBet) {
		outcomeStatusByOutcomeId = new HashMap<String, Integer>();
		boolean isFixed;
		int outcomeStatusId;
		for (SystemEvent systemEvent : systemBet.getEventList()) {
			isFixed = systemEvent.isFixed();
			for (SystemEvent.SystemBetGame systemBetGame : systemEvent.getSystemBetGameList()) {
				for (SystemEvent.SystemBetGame.SystemOutcome systemOutcome : systemBetGame.getOutcomesList()) {
					if (isFixed) {
						outcomeStatusId = SystemOutcomeResult.STATUS_ID_APERTA_FISSA;
					} else {
						outcomeStatusId = SystemOutcomeResult.STATUS_ID_APERTA;
					}
					outcomeStatusByOutcomeId.put(getCompositeKey(systemEvent.getProgramCode(), 
							systemEvent.getEventCode(), 
							systemBetGame.getGameCode(), 
							systemBetGame.getHandicap(), 
							systemOutcome.getOutcomeCode()), 
							outcomeStatusId);
				}
			}
		}
	}

	public int getOutcomeStatusById(int programCode, int eventCode, int gameCode, int handicap, int outcomeCode) {
		Integer status = outcomeStatusByOutcomeId.get(getCompositeKey(programCode, 
				eventCode, 
				gameCode, 
				handicap, 
				outcomeCode));
		
		// -1 marks an outcome never put in the map.
		return status == null ? -1 : status.intValue();
	}

	/**
	 * For example, codes 5, 12, 3, 0, 1 give "5-12-3-0-1-"; each code gets a trailing dash, so the
	 * key order must match between put and lookup.
	 */
	private static String getCompositeKey(Integer... codes) {
		String result = "";
		for (Integer code : codes) {
			result += code + "-";
		}
		
		return result;
	}

}

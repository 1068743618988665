package com.melletor.mgp.bos.dto.system.bet.sviluppo;

import com.melletor.mgp.bos.dto.system.bet.SystemBet;
import com.melletor.mgp.bos.dto.system.bet.SystemEvent;
import com.melletor.mgp.bos.dto.system.bet.SystemEvent.SystemBetGame;
import com.melletor.mgp.bos.dto.system.bet.SystemEvent.SystemBetGame.SystemOutcome;
import com.melletor.mgp.dto.BonusInfo;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Builds the bets of the system-bet tests: program 10000, games numbered 1.. per event (handicap 0),
 * outcomes numbered 1.. per game.
 */
final class Sistemi {

	static final int PROGRAMMA = 10000;

	private Sistemi() {
	}

	/** One event; each int[] is one game with the odds (cents) of its outcomes. */
	static SystemEvent evento(int eventCode, boolean fisso, int[]... giochi) {
		SystemEvent evento = new SystemEvent();
		evento.setProgramCode(PROGRAMMA);
		evento.setEventCode(eventCode);
		evento.setFixed(fisso);
		evento.setSystemBetGameList(new ArrayList<SystemBetGame>());
		int gameCode = 1;
		for (int[] quote : giochi) {
			SystemBetGame gioco = new SystemBetGame();
			gioco.setGameCode(gameCode++);
			gioco.setOutcomesList(new ArrayList<SystemOutcome>());
			int outcomeCode = 1;
			for (int quota : quote) {
				SystemOutcome esito = new SystemOutcome();
				esito.setOutcomeCode(outcomeCode++);
				esito.setOutcomeOdds(quota);
				gioco.getOutcomesList().add(esito);
			}
			evento.getSystemBetGameList().add(gioco);
		}
		return evento;
	}

	/** A bet over the events with one system per cardinality, all with the same stake. */
	static SystemBet scommessa(long stake, int[] cardinalita, SystemEvent... eventi) {
		SystemBet bet = new SystemBet();
		bet.setEventList(new ArrayList<SystemEvent>(Arrays.asList(eventi)));
		ArrayList<SystemBet.System> sistemi = new ArrayList<SystemBet.System>();
		for (int k : cardinalita) {
			SystemBet.System sistema = new SystemBet.System();
			sistema.setCardinality(k);
			sistema.setStake(stake);
			sistemi.add(sistema);
		}
		bet.setSystemCardinalityNList(sistemi);
		return bet;
	}

	/** A bet of dynamic events with one outcome each, one system of cardinality k. */
	static SystemBet singoli(long stake, int k, int... quote) {
		SystemEvent[] eventi = new SystemEvent[quote.length];
		for (int i = 0; i < quote.length; i++) {
			eventi[i] = evento(100 + i, false, new int[] {quote[i]});
		}
		return scommessa(stake, new int[] {k}, eventi);
	}

	static BonusInfo bonus(int minimumOdds, int minimumEventsNumber, int percentageBonus) {
		BonusInfo bonusInfo = new BonusInfo();
		bonusInfo.setMinimumOdds(minimumOdds);
		bonusInfo.setMinimumEventsNumber(minimumEventsNumber);
		bonusInfo.setPercentageBonus(percentageBonus);
		return bonusInfo;
	}

	/** No bonus can apply: the minimum number of events is never reached. */
	static BonusInfo nessunBonus() {
		return bonus(100, 99, 0);
	}
}

/*
 * Checks GeneratoreSviluppi on bets built with the Sistemi helpers and TestSystemBet.
 * computeSystem develops each requested cardinality into its multiples and writes the stake, gain,
 * bet type, multiple counts and outcome bonus flags back into the SystemBet. computeAllSystems
 * develops every cardinality. The validity codes seen are 0 for valid, 1 for a stake below the
 * minimum, 2 for a cardinality above the event count, 3 and 4 for win limits, and 5 for too many
 * multiples. Here codes 2 to 5 leave no stake or gain on the bet, while code 1 keeps them.
 */
package com.melletor.mgp.bos.dto.system.bet.sviluppo;

import static com.melletor.mgp.bos.dto.system.bet.sviluppo.Sistemi.bonus;
import static com.melletor.mgp.bos.dto.system.bet.sviluppo.Sistemi.evento;
import static com.melletor.mgp.bos.dto.system.bet.sviluppo.Sistemi.nessunBonus;
import static com.melletor.mgp.bos.dto.system.bet.sviluppo.Sistemi.scommessa;
import static com.melletor.mgp.bos.dto.system.bet.sviluppo.Sistemi.singoli;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.melletor.mgp.bos.dto.SystemTicketComplete;
import com.melletor.mgp.bos.dto.system.bet.SystemBet;
import com.melletor.mgp.bos.dto.system.bet.SystemEvent;
import com.melletor.mgp.bos.dto.system.bet.SystemEvent.SystemBetGame.SystemOutcome;
import com.melletor.mgp.bos.dto.system.bet.SystemEvent.SystemBetGame.SystemOutcomeResult;
import com.melletor.mgp.bos.dto.system.bet.SystemEvent.SystemBetGameResult;
import com.melletor.mgp.bos.dto.system.bet.account.SystemEventResult;
import com.melletor.mgp.bos.dto.system.bet.sviluppo.GeneratoreSviluppi.SviluppoSystemBet;
import com.melletor.mgp.bos.dto.system.bet.sviluppo.GeneratoreSviluppi.SviluppoSystemBet.SviluppoSingolaCardinalita;
import com.melletor.mgp.bos.dto.test.TestSystemBet;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

import org.junit.Test;

/** System-bet development, and the slips mended in it. */
public class GeneratoreSviluppiTest {

	/**
	 * Looks up the development of cardinality k by key.
	 */
	private static SviluppoSingolaCardinalita cardinalita(SviluppoSystemBet sviluppo, int k) {
		return sviluppo.getSviluppiPerCardinalitaMap().get(k);
	}

	/**
	 * Returns the wins in list order, so each expected array depends on the order in which
	 * combinations are generated.
	 */
	private static long[] vincite(SviluppoSingolaCardinalita c) {
		return c.getSingoloCombinazioneList().stream().mapToLong(SingoloSviluppo::getImportoVincita).toArray();
	}

	@Test
	public void sviluppaIlSistemaDelDriverConIlBonusSullaSestupla() {
		// The bet has six events, cardinalities 2 and 6, and 25 per multiple: the C(6,2)=15
		// doubles cost 375 and the single sextuple costs 25, which gives the stake of 400.
		SystemBet bet = TestSystemBet.getSystemBet_card(new int[] {2, 6}, 6, 1, 0);
		SviluppoSystemBet sviluppo = GeneratoreSviluppi.computeSystem(bet, bonus(120, 5, 120));

		SviluppoSingolaCardinalita k2 = cardinalita(sviluppo, 2);
		SviluppoSingolaCardinalita k6 = cardinalita(sviluppo, 6);
		assertEquals(0, k2.getValidityCode());
		assertEquals(15, k2.getNumeroSviluppi());
		assertEquals(375, k2.getImportoTotale());
		assertEquals(0, k2.getBonus());
		assertEquals(0, k6.getValidityCode());
		assertEquals(1, k6.getNumeroSviluppi());
		assertEquals(25, k6.getImportoTotale());

		// the sextuple reaches 5 events at odds >= 1.20: factor 1.012^(6-5+1)
		BigDecimal quota = BigDecimal.ONE;
		// Multiplies all six odds. Each is stored in hundredths and turned into a decimal by
		// valueOf with scale 2, so 185 becomes 1.85.
		for (SystemOutcome esito : sviluppo.getOutcomeList()) {
			quota = quota.multiply(BigDecimal.valueOf(esito.getOutcomeOdds(), 2));
		}
		BigDecimal senzaBonus = quota.multiply(new BigDecimal("25"));
		// Both amounts are floored: the win after applying the bonus factor, and the win without
		// it. The bonus is the difference between the two.
		long attesa = senzaBonus.multiply(new BigDecimal(Double.toString(Math.pow(1.012, 2))))
				.setScale(0, RoundingMode.FLOOR).longValue();
		SingoloSviluppo sestupla = k6.getSingoloCombinazioneList().get(0);
		assertEquals(attesa, sestupla.getImportoVincita());
		assertEquals(attesa - senzaBonus.setScale(0, RoundingMode.FLOOR).longValue(), sestupla.getImportoBonus());

		assertEquals(400, bet.getStake());
		assertEquals(1, bet.getBetType());
		assertEquals(15, bet.getSystemCardinalityN(2).getMultiBetNumber());
		assertEquals(1, bet.getSystemCardinalityN(6).getMultiBetNumber());
		assertEquals(sviluppo.getTotalGain(), bet.getGain());
		// Once the bonus is earned, every outcome of the bet is flagged as bonus.
		for (SystemOutcome esito : sviluppo.getOutcomeList()) {
			assertTrue(esito.isBonus());
		}
	}

	@Test
	public void sviluppaUnaDoppiaSemplice() {
		// Stake of 200 on a single double at odds 1.85 and 2.10.
		SystemBet bet = singoli(200, 2, 185, 210);
		SviluppoSystemBet sviluppo = GeneratoreSviluppi.computeSystem(bet, nessunBonus());

		SviluppoSingolaCardinalita k2 = cardinalita(sviluppo, 2);
		assertEquals(1, k2.getNumeroSviluppi());
		SingoloSviluppo doppia = k2.getSingoloCombinazioneList().get(0);
		// The total odds of 3.885 are reported cut to 388, but the win uses the full product: 200
		// x 3.885 = 777, not 200 x 3.88 = 776.
		assertEquals(388, doppia.getQuotaTotale());
		assertEquals(777, doppia.getImportoVincita());
		assertEquals(0, doppia.getImportoBonus());
		assertArrayEquals(new int[] {1, 1}, doppia.getScommesseGiocabiliAttiveMask());
		assertEquals(200, bet.getStake());
		assertEquals(777, bet.getGain());
		// Without a bonus configuration, no outcome is flagged.
		assertFalse(bet.getEventList().get(0).getSystemBetGameList().get(0).getOutcomesList().get(0).isBonus());
	}

	@Test
	public void sviluppaUnSistemaIntegraleConEventoFisso() {
		// Event 1 is fixed with outcomes 1.50 and 3.00, event 2 has 2.00, and event 3 has two
		// games at 1.20 and 2.50. The fixed event counts toward the cardinality, so every double
		// is event 1 plus one other event.
		SystemBet bet = scommessa(100, new int[] {2, 3},
				evento(1, true, new int[] {150, 300}),
				evento(2, false, new int[] {200}),
				evento(3, false, new int[] {120}, new int[] {250}));
		SviluppoSystemBet sviluppo = GeneratoreSviluppi.computeSystem(bet, nessunBonus());

		assertEquals(2, sviluppo.getSystemType());
		// The doubles at 100 each are 1.50x2.00=300 and 3.00x2.00=600, followed by event 1 with
		// event 3: 180, 375, 360 and 750.
		assertArrayEquals(new long[] {300, 600, 180, 375, 360, 750}, vincite(cardinalita(sviluppo, 2)));
		// The triples run from 1.50x2.00x1.20=360 up to 3.00x2.00x2.50=1500.
		assertArrayEquals(new long[] {360, 750, 720, 1500}, vincite(cardinalita(sviluppo, 3)));
		// outcome list: E1 150, E1 300, E2 200, E3 120, E3 250; the fixed event's outcomes are 5
		assertArrayEquals(new int[] {5, 0, 1, 0, 0},
				cardinalita(sviluppo, 2).getSingoloCombinazioneList().get(0).getScommesseGiocabiliAttiveMask());
		assertArrayEquals(new int[] {0, 5, 0, 0, 1},
				cardinalita(sviluppo, 2).getSingoloCombinazioneList().get(5).getScommesseGiocabiliAttiveMask());
		// There are ten multiples at 100 each. The doubles add up to 2565 and the triples to 3330,
		// for 5895 in all.
		assertEquals(1000, sviluppo.getTotalStake());
		assertEquals(5895, sviluppo.getTotalGain());
		assertEquals(2, bet.getBetType());
		assertEquals(6, bet.getSystemCardinalityN(2).getMultiBetNumber());
		assertEquals(4, bet.getSystemCardinalityN(3).getMultiBetNumber());
	}

	@Test
	public void marcaCardinalitaImpossibiliEPunteTroppoBasse() {
		// Asking for cardinality 4 with only two events gives code 2, with no multiples and no
		// stake.
		SystemBet troppoGrande = singoli(100, 4, 185, 210);
		SviluppoSystemBet sviluppo = GeneratoreSviluppi.computeSystem(troppoGrande, nessunBonus());
		assertEquals(2, cardinalita(sviluppo, 4).getValidityCode());
		assertEquals(0, troppoGrande.getSystemCardinalityN(4).getMultiBetNumber());
		assertEquals(0, troppoGrande.getStake());

		// below the 25 cents minimum: invalid, but its multiples still count
		SystemBet puntaBassa = singoli(10, 2, 185, 210);
		sviluppo = GeneratoreSviluppi.computeSystem(puntaBassa, nessunBonus());
		assertEquals(1, cardinalita(sviluppo, 2).getValidityCode());
		assertEquals(1, puntaBassa.getSystemCardinalityN(2).getMultiBetNumber());
		assertEquals(10, puntaBassa.getStake());
		// 10 x 3.885 = 38.85 is floored to 38 and still counts as gain.
		assertEquals(38, puntaBassa.getGain());
	}

	@Test
	public void sviluppaConLoStatoDegliEsitiDelTicket() {
		// Event 3 is fixed. The ticket results below make event 1 won, event 2 lost, event 3 open
		// and event 4 refunded.
		SystemBet bet = scommessa(100, new int[] {4},
				evento(1, false, new int[] {185}),
				evento(2, false, new int[] {210}),
				evento(3, true, new int[] {150}),
				evento(4, false, new int[] {200}));
		ArrayList<SystemEventResult> risultati = new ArrayList<SystemEventResult>();
		risultati.add(risultato(1, false, SystemBetGameResult.BET_GAME_STATUS_CLOSED, 1)); // won
		risultati.add(risultato(2, false, SystemBetGameResult.BET_GAME_STATUS_CLOSED, 2)); // lost
		risultati.add(risultato(3, true, SystemBetGameResult.BET_GAME_STATUS_OPEN, null));
		risultati.add(risultato(4, false, SystemBetGameResult.BET_GAME_STATUS_REFUNDED, null));
		SystemTicketComplete ticket = new SystemTicketComplete();
		ticket.setSystemEventResultList(risultati);

		SviluppoSystemBet sviluppo = GeneratoreSviluppi.computeSystem(bet, nessunBonus(), ticket);

		// With a ticket, the mask holds each outcome's state: 2 for won, 3 for lost, 5 for the
		// open fixed event and 4 for refunded.
		assertArrayEquals(new int[] {2, 3, 5, 4},
				cardinalita(sviluppo, 4).getSingoloCombinazioneList().get(0).getScommesseGiocabiliAttiveMask());
		AuxOutcomeStatus stati = new AuxOutcomeStatus(bet, ticket);
		// The won forecast, codes 1, 1, 0, 1, has status 2. Changing only the outcome code to 9,
		// which the ticket does not hold, gives -1.
		assertEquals(2, stati.getOutcomeStatusById(Sistemi.PROGRAMMA, 1, 1, 0, 1));
		assertEquals(-1, stati.getOutcomeStatusById(Sistemi.PROGRAMMA, 1, 1, 0, 9));
	}

	/** One event result of game 1 (handicap 0) forecasting outcome 1. */
	private static SystemEventResult risultato(int eventCode, boolean fisso, int statoGioco, Integer esitoUscito) {
		SystemBetGameResult gioco = new SystemBetGameResult();
		gioco.setGameCode(1);
		gioco.setBetGameStatus(statoGioco);
		ArrayList<SystemOutcomeResult> pronostici = new ArrayList<SystemOutcomeResult>();
		pronostici.add(esitoRisultato(1));
		gioco.setOutcomesForecastedList(pronostici);
		// A game with no drawn outcome stands for the open and refunded cases. A drawn outcome of
		// 1 matches the forecast and counts as won.
		if (esitoUscito != null) {
			gioco.setOutcomeResult(esitoRisultato(esitoUscito));
		}
		SystemEventResult evento = new SystemEventResult();
		evento.setProgramCode(Sistemi.PROGRAMMA);
		evento.setEventCode(eventCode);
		evento.setFixed(fisso);
		ArrayList<SystemBetGameResult> giochi = new ArrayList<SystemBetGameResult>();
		giochi.add(gioco);
		evento.setSystemBetGameResultList(giochi);
		return evento;
	}

	private static SystemOutcomeResult esitoRisultato(int outcomeCode) {
		SystemOutcomeResult esito = new SystemOutcomeResult();
		esito.setOutcomeCode(outcomeCode);
		return esito;
	}

	@Test
	public void sviluppaTutteLeCardinalita() {
		// Three events at 100 per multiple. computeAllSystems also develops k=3, although the bet
		// asked only for k=2.
		SystemBet bet = singoli(100, 2, 185, 210, 150);
		SviluppoSystemBet sviluppo = GeneratoreSviluppi.computeAllSystems(bet, nessunBonus());

		// The doubles are floored: 388.5 becomes 388, 277.5 becomes 277, and 315 stays 315. Their
		// 980 is the whole gain, on a stake of 300.
		assertArrayEquals(new long[] {388, 277, 315}, vincite(cardinalita(sviluppo, 2)));
		SviluppoSingolaCardinalita k3 = cardinalita(sviluppo, 3);
		// The added triple has a stake of 0, below the minimum, so it gets code 1 with one
		// multiple counted.
		assertEquals(0, bet.getSystemCardinalityN(3).getStake());
		assertEquals(1, k3.getValidityCode());
		assertEquals(1, bet.getSystemCardinalityN(3).getMultiBetNumber());
		assertEquals(300, bet.getStake());
		assertEquals(980, bet.getGain());

		int[] ventunoEventi = new int[21];
		java.util.Arrays.fill(ventunoEventi, 150);
		// With 21 events, computeAllSystems returns null.
		assertNull(GeneratoreSviluppi.computeAllSystems(singoli(100, 2, ventunoEventi), nessunBonus()));
	}

	@Test
	public void unSistemaCheVincePiuDiCinquantaMilaEuroEInvalido() {
		// six singles of 900,000 each: 5,400,000 in all, above the 5,000,000 limit
		SystemBet bet = singoli(300000, 1, 300, 300, 300, 300, 300, 300);
		SviluppoSystemBet sviluppo = GeneratoreSviluppi.computeSystem(bet, nessunBonus());

		// Code 3 zeroes the multiple count, the stake and the gain written back into the bet.
		assertEquals(3, cardinalita(sviluppo, 1).getValidityCode());
		assertEquals(0, bet.getSystemCardinalityN(1).getMultiBetNumber());
		assertEquals(0, bet.getStake());
		assertEquals(0, bet.getGain());
	}

	@Test
	public void unaCardinalitaInvalidaNonLasciaVinciteNeBonus() {
		// single 1.50 wins 757,500 with a 1% bonus, single 3.00 exceeds 1,000,000: code 4
		SystemBet bet = singoli(500000, 1, 150, 300);
		SviluppoSystemBet sviluppo = GeneratoreSviluppi.computeSystem(bet, bonus(100, 1, 100));

		SviluppoSingolaCardinalita k1 = cardinalita(sviluppo, 1);
		// Code 4 zeroes the maximum gain and the bonus, and the 1.50 outcome is left without a
		// bonus flag.
		assertEquals(4, k1.getValidityCode());
		assertEquals(0, k1.getMaxGain());
		assertEquals(0, k1.getBonus());
		assertEquals(0, bet.getStake());
		assertEquals(0, bet.getGain());
		assertFalse(bet.getEventList().get(0).getSystemBetGameList().get(0).getOutcomesList().get(0).isBonus());
	}

	@Test
	public void troppeMultipleAzzeranoLaCardinalita() {
		// rows {E0,E1} and {E0,E2} give 45 multiples each, row {E1,E2} would give 2025
		int[] quarantacinque = new int[45];
		java.util.Arrays.fill(quarantacinque, 101);
		SystemBet espansioneRifiutata = scommessa(100, new int[] {2},
				evento(1, false, new int[] {101}), evento(2, false, quarantacinque), evento(3, false, quarantacinque));
		assertAzzerata(espansioneRifiutata);

		// 126 rows of 32 multiples: the 2001st multiple stops the development
		SystemEvent[] nove = new SystemEvent[9];
		// Nine events with two outcomes each make C(9,5)=126 rows of 2^5=32 multiples. The first
		// 62 rows give 1984 multiples, so the limit is crossed inside row 63.
		for (int i = 0; i < nove.length; i++) {
			nove[i] = evento(i + 1, false, new int[] {101, 102});
		}
		assertAzzerata(scommessa(25, new int[] {5}, nove));
	}

	/**
	 * Takes the bet's first listed cardinality and checks that code 5 leaves no total, no
	 * multiples, no stake and no gain.
	 */
	private static void assertAzzerata(SystemBet bet) {
		int k = bet.getSystemCardinalityNList().get(0).getCardinality();
		SviluppoSingolaCardinalita sviluppo = cardinalita(GeneratoreSviluppi.computeSystem(bet, nessunBonus()), k);
		assertEquals(5, sviluppo.getValidityCode());
		assertEquals(0, sviluppo.getImportoTotale());
		assertEquals(0, bet.getSystemCardinalityN(k).getMultiBetNumber());
		assertEquals(0, bet.getStake());
		assertEquals(0, bet.getGain());
	}
}

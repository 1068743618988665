/*
 * Checks the pricing of one double in cents: the total odds, the win and bonus for a stake, the
 * active mask and the state. It also checks the order in which a generated system lists its
 * multiples, and ScommesseNumber's cents arithmetic, which rounds down.
 */
package com.melletor.mgp.bos.dto.system.bet.sviluppo;

import static com.melletor.mgp.bos.dto.system.bet.sviluppo.Sistemi.nessunBonus;
import static com.melletor.mgp.bos.dto.system.bet.sviluppo.Sistemi.singoli;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.melletor.mgp.bos.dto.system.bet.SystemBet;
import com.melletor.mgp.bos.dto.system.bet.SystemEvent.SystemBetGame.SystemOutcome;
import com.melletor.mgp.bos.dto.system.bet.sviluppo.CombinationGenerator.Combinazione;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

/** Pricing of one multiple and the cents arithmetic it rests on. */
public class SingoloSviluppoTest {

	@Test
	public void prezzaUnaDoppiaConIlBonus() {
		SystemBet bet = singoli(200, 2, 185, 210);
		// Links each outcome back to its game and each game to its event before the outcomes are
		// priced.
		bet.setCircularReference();
		ArrayList<SystemOutcome> esiti = new ArrayList<SystemOutcome>();
		esiti.add(bet.getEventList().get(0).getSystemBetGameList().get(0).getOutcomesList().get(0));
		esiti.add(bet.getEventList().get(1).getSystemBetGameList().get(0).getOutcomesList().get(0));

		// 5% from 1 event at odds >= 1.00: factor 1.05^2 = 1.1025
		SingoloSviluppo doppia = new SingoloSviluppo(new Combinazione(esiti), 200, 2, esiti, 100, 1, 500,
				new AuxOutcomeStatus(bet));

		// 1.85 × 2.10 = 3.885, and times 1.1025 that gives 4.2832..., kept as 428 cents by
		// rounding down; the win for a 2.00 stake is 428 × 2 = 856.
		assertEquals(428, doppia.getQuotaTotale());
		assertEquals(856, doppia.getImportoVincita());
		assertEquals(79, doppia.getImportoBonus());
		assertEquals(200, doppia.getImporto());
		assertArrayEquals(new int[] {1, 1}, doppia.getScommesseGiocabiliAttiveMask());
		assertEquals(Integer.valueOf(SingoloSviluppo.SVILUPPO_GIOCABILE), doppia.getStatoSviluppo());
	}

	@Test
	public void laMultiplaElencaIPropriEsiti() {
		SystemBet bet = singoli(100, 2, 185, 210, 150);
		// Three events taken two at a time give the doubles {0,1}, {0,2} and {1,2}; index 2 is the
		// last, over the second and third events.
		SingoloSviluppo ultima = GeneratoreSviluppi.computeSystem(bet, nessunBonus())
				.getSviluppiPerCardinalitaMap().get(2).getSingoloCombinazioneList().get(2);

		assertEquals(Arrays.asList(bet.getEventList().get(1).getSystemBetGameList().get(0).getOutcomesList().get(0),
				bet.getEventList().get(2).getSystemBetGameList().get(0).getOutcomesList().get(0)),
				ultima.getListaScommesse());
	}

	@Test
	public void calcolaInCentesimiArrotondandoPerDifetto() {
		ScommesseNumber quota = new ScommesseNumber(1);
		quota.multiplyCents(185);
		quota.multiplyCents(210);
		// 185 × 210 = 38850, that is 3.885, read as 388 cents: the third decimal is dropped.
		assertEquals(388, quota.getCents());
		assertEquals(388, quota.getCents()); // reading leaves the value as it was

		quota.addCents(15);
		assertEquals(403, quota.getCents());
	}
}

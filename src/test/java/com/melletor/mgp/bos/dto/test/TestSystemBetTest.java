/*
 * Runs TestSystemBet's main with standard output captured and checks the JSON bet and the summary
 * it prints. It then checks how system bets and social bet responses drop and restore their back
 * links from outcome to game and from game to event, so Gson can write them. The first test swaps
 * System.out and restores it in a finally block, together with the generator's static debug flag,
 * so neither leaks into other tests.
 */
package com.melletor.mgp.bos.dto.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melletor.mgp.bos.dto.response.ResponseSocialBet;
import com.melletor.mgp.bos.dto.social.input.SocialBetGameIn;
import com.melletor.mgp.bos.dto.social.input.SocialEvent;
import com.melletor.mgp.bos.dto.social.output.SocialBetGameOut;
import com.melletor.mgp.bos.dto.system.bet.SystemBet;
import com.melletor.mgp.bos.dto.system.bet.SystemEvent;
import com.melletor.mgp.bos.dto.system.bet.SystemEvent.SystemBetGame;
import com.melletor.mgp.bos.dto.system.bet.SystemEvent.SystemBetGame.SystemOutcome;
import com.melletor.mgp.bos.dto.system.bet.sviluppo.GeneratoreSviluppi;
import com.melletor.mgp.bos.dto.system.bet.sviluppo.GeneratoreSviluppi.SviluppoSystemBet;
import com.melletor.mgp.bos.dto.system.remote.SviluppoSistema;
import com.melletor.mgp.bos.dto.system.response.ResponseSviluppoSistema;
import com.melletor.mgp.dto.BonusInfo;
import com.melletor.mgp.dto.Game;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.junit.Test;

/** The command-line driver and the object cycles broken for serialisation. */
public class TestSystemBetTest {

	@Test
	public void ilDriverStampaLaScommessaSviluppataInJson() {
		PrintStream out = System.out;
		ByteArrayOutputStream stampa = new ByteArrayOutputStream();
		// Autoflush makes each println reach the byte buffer before the buffer is read.
		System.setOut(new PrintStream(stampa, true));
		try {
			TestSystemBet.main(new String[0]);
		} finally {
			System.setOut(out);
			GeneratoreSviluppi.setDebug(false);
		}
		String testo = new String(stampa.toByteArray(), StandardCharsets.UTF_8);

		String json = null;
		// \R matches any line break, so the scan works whatever separator main prints; the first
		// line opening with a brace is the bet's JSON.
		for (String riga : testo.split("\\R")) {
			if (riga.startsWith("{")) {
				json = riga;
				break;
			}
		}
		// The whole output is the failure message, so a missing JSON line shows what was printed.
		assertNotNull(testo, json);
		JsonObject bet = JsonParser.parseString(json).getAsJsonObject();
		JsonArray sistemi = bet.getAsJsonArray("systemCardinalityNList");
		assertEquals(2, sistemi.size());
		assertEquals(2, sistemi.get(0).getAsJsonObject().get("cardinality").getAsInt());
		// Six events give C(6,2) = 15 doubles for the first system and C(6,6) = 1 multiple for the
		// second.
		assertEquals(15, sistemi.get(0).getAsJsonObject().get("multiBetNumber").getAsInt());
		assertEquals(6, sistemi.get(1).getAsJsonObject().get("cardinality").getAsInt());
		assertEquals(1, sistemi.get(1).getAsJsonObject().get("multiBetNumber").getAsInt());
		assertEquals(6, bet.getAsJsonArray("eventList").size());
		assertEquals(400, bet.get("stake").getAsInt());
		// The summary's toString begins with a literal \n after the brace, so this check depends
		// on that exact layout.
		assertTrue(testo.contains("SviluppoSystemBet{\ntotalStake=400"));
	}

	@Test
	public void rompeERipristinaIRiferimentiCircolari() {
		SystemBet bet = TestSystemBet.getSystemBet_card(new int[] {2, 3}, 3, 2, 1);
		BonusInfo bonusInfo = new BonusInfo();
		bonusInfo.setMinimumEventsNumber(99);
		SviluppoSystemBet sviluppo = GeneratoreSviluppi.computeSystem(bet, bonusInfo);
		// getSystemCardinalityN looks a system up by its cardinality: 3 returns the list's second
		// entry itself, and a cardinality with no system gives null.
		assertSame(bet.getSystemCardinalityNList().get(1), bet.getSystemCardinalityN(3));
		assertNull(bet.getSystemCardinalityN(4));

		ResponseSviluppoSistema risposta = new ResponseSviluppoSistema();
		risposta.setSviluppoSistema(new SviluppoSistema(sviluppo));
		assertEquals(2, risposta.getSviluppoSistema().getSviluppoList().size());
		SystemOutcome esito = sviluppo.getOutcomeList().get(0);
		// After computeSystem the outcomes carry no link to their game, so Gson can write the
		// response without a cycle.
		assertNull(esito.getSystemBetGame());
		new Gson().toJson(risposta);

		// setCircularReference puts back the links from outcome to game and from game to event;
		// avoidCircularReference clears both again before the bet is serialised.
		bet.setCircularReference();
		SystemEvent evento = bet.getEventList().get(0);
		SystemBetGame gioco = evento.getSystemBetGameList().get(0);
		assertSame(gioco, esito.getSystemBetGame());
		assertSame(evento, gioco.getSystemEvent());
		bet.avoidCircularReference();
		assertNull(gioco.getSystemEvent());
		assertNull(esito.getSystemBetGame());
		new Gson().toJson(bet);

		SocialEvent socialEvent = new SocialEvent();
		SocialBetGameIn giocato = new SocialBetGameIn();
		giocato.setSocialEvent(socialEvent);
		socialEvent.setSocialBetGameInList(new ArrayList<SocialBetGameIn>());
		socialEvent.getSocialBetGameInList().add(giocato);
		SocialBetGameOut uscita = new SocialBetGameOut(new Game());
		uscita.setSocialEvent(socialEvent);
		ResponseSocialBet social = new ResponseSocialBet();
		social.setSocialBetGameList(new ArrayList<SocialBetGameOut>());
		social.getSocialBetGameList().add(uscita);
		// The response's game points at the event, whose played game points back at it; avoiding
		// the cycle clears that back link.
		social.avoidCircularReference();
		assertNull(giocato.getSocialEvent());
	}
}

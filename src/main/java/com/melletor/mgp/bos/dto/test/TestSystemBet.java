/*
 * Console driver that builds synthetic system bets, runs them through
 * GeneratoreSviluppi.computeSystem with a fixed BonusInfo, and prints the bet as JSON together
 * with the computed result. getSystemBet_card pairs one System per requested cardinality with an
 * event list from getNGames. getNGames chains createSystemEvent, addSystemBetGame and
 * addSystemOutcomes to build event → game → outcome trees whose children point back to their
 * parents. getSystemTicketComplete separately assembles a settled ticket from SystemResult and
 * SystemEventResult objects through addSystemResult, getEventResult and getOutcomeResult.
 */
package com.melletor.mgp.bos.dto.test;

import com.google.gson.Gson;
import com.melletor.mgp.bos.dto.SystemTicketComplete;
import com.melletor.mgp.bos.dto.system.bet.SystemBet;
import com.melletor.mgp.bos.dto.system.bet.SystemBet.SystemResult;
import com.melletor.mgp.bos.dto.system.bet.SystemEvent;
import com.melletor.mgp.bos.dto.system.bet.SystemEvent.SystemBetGame;
import com.melletor.mgp.bos.dto.system.bet.SystemEvent.SystemBetGame.SystemOutcome;
import com.melletor.mgp.bos.dto.system.bet.SystemEvent.SystemBetGame.SystemOutcomeResult;
import com.melletor.mgp.bos.dto.system.bet.SystemEvent.SystemBetGameResult;
import com.melletor.mgp.bos.dto.system.bet.account.SystemEventResult;
import com.melletor.mgp.bos.dto.system.bet.sviluppo.GeneratoreSviluppi;
import com.melletor.mgp.dto.BonusInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

public class TestSystemBet {

    public static void main(String[] args) {
        System.out.println("Testing SystemBet and GeneratoreSviluppi ");
        // Set before the loops so every computeSystem call below runs with debug on.
        GeneratoreSviluppi.setDebug(true);
        BonusInfo bonusInfo = new BonusInfo();
        bonusInfo.setPercentageBonus(120);
        // Minimum odds are given as 1.2 scaled by 100 and cast to int; the outcome odds built by
        // getNGames are likewise ints, from 180 to 189.
        bonusInfo.setMinimumOdds( (int) (1.2 * 100));
        bonusInfo.setMinimumEventsNumber(5);
        // Each array drives one loop level: cards gives two systems (cardinality 2 and 6), the
        // single-entry arrays give one run of 6 events with 1 outcome each, and numeroFisse 0
        // makes no event fixed.
        int cards[] = {2, 6};
        int numeroFisse = 0;
        int numeroEsitiScommessiArray[] = {1};
        int numeroScommesseArray[] = {6};
        SystemBet systemBet = null;
        GeneratoreSviluppi.SviluppoSystemBet sviluppoSistema = null;

        for (int numeroScommesse : numeroScommesseArray) {
            for (int numeroEsitiScommessiPerScommessa : numeroEsitiScommessiArray) {
                // Each pass replaces systemBet and sviluppoSistema, so the prints after the loops
                // show only the last combination.
                systemBet = getSystemBet_card(cards, numeroScommesse, numeroEsitiScommessiPerScommessa, numeroFisse);
                getSystemTicketComplete();
                sviluppoSistema = GeneratoreSviluppi.computeSystem(systemBet, bonusInfo);
            }
        }

        Gson gson = new Gson();
        // The built graph has parent back-links (each game points to its event, each outcome to
        // its game), a cycle Gson would follow without end, so avoidCircularReference runs before
        // toJson.
        systemBet.avoidCircularReference();
        System.out.println(gson.toJson(systemBet));
        System.out.println(sviluppoSistema);
    }

    /**
     * Builds a bet with one System per value in cardinalita, each staked 25, over numeroScommesse
     * events from getNGames; for example {2, 6} with 6 events yields two systems over the same 6
     * events.
     */
    public static SystemBet getSystemBet_card(int[] cardinalita, int numeroScommesse, int numeroEsitiScommessiPerScommessa,
                                              int numeroFisse) {
        SystemBet systemBet = new SystemBet();
        ArrayList<SystemBet.System> sistemi;

        // 3 is only the initial capacity; the list grows to cardinalita.length entries.
        sistemi = new ArrayList<>(3);
        for (int card : cardinalita) {
            SystemBet.System system = new SystemBet.System();
            system.setCardinality(card);
            system.setStake(25);
            sistemi.add(system);
        }
        systemBet.setSystemCardinalityNList(sistemi);

        System.out.println("numeroScommesse: " + numeroScommesse + " numeroEsitiScommessiPerScommessa: " + numeroEsitiScommessiPerScommessa + ", numeroFisse: " + numeroFisse);
        systemBet.setEventList(getNGames(numeroScommesse, numeroEsitiScommessiPerScommessa, numeroFisse));
        return systemBet;
    }

    /**
     * Fixed sample: cardinality 2 staked 101275 and cardinality 3 staked 125, over 20 events of 3
     * outcomes each, with none fixed.
     */
    private static SystemBet getSystemBet_card_3_2_games_3() {
        SystemBet systemBet = new SystemBet();
        ArrayList<SystemBet.System> sistemi;

        sistemi = new ArrayList<>();

        //1 bet card 2
        SystemBet.System system = new SystemBet.System();
        system.setCardinality(2);
        system.setStake(101275);
        sistemi.add(system);


        //1 bet card 3
        system = new SystemBet.System();
        system.setCardinality(3);
        system.setStake(125);
        sistemi.add(system);

        systemBet.setSystemCardinalityNList(sistemi);
        systemBet.setEventList(getNGames(20, 3, 0));
        return systemBet;
    }

    /**
     * Creates numeroScommesse events, each with a single game carrying
     * numeroEsitiScommessiPerScommessa outcomes. Event codes count up from 100 and outcome codes
     * count up from 1 across all events, so 2 events of 3 outcomes give events 100 and 101 with
     * outcomes 1–3 and 4–6.
     */
    private static ArrayList<SystemEvent> getNGames(int numeroScommesse, int numeroEsitiScommessiPerScommessa, int numeroFisse) {
        int eventCode = 100;
        int outcomeCode = 1;
        int programCode = 10000;

        ArrayList<SystemEvent> eventList = new ArrayList<>(numeroScommesse);
        SystemEvent systemEvent;
        // Seeded from the clock, so outcome odds differ between runs.
        Random random = new Random(System.currentTimeMillis());

        for (int numeroScommesseCounter = 0; numeroScommesseCounter < numeroScommesse; numeroScommesseCounter++) {
            // numeroFisse is a local copy; the post-decrement marks exactly the first numeroFisse
            // events as fixed (2 gives true, true, false, ...), and zero or a negative count marks
            // none.
            systemEvent = createSystemEvent(eventCode++, numeroFisse-- > 0, programCode);
            // Reset for each event and read left to right, so every game gets gameCode 100 and
            // handicap 101.
            int handicap = 100;
            addSystemBetGame(systemEvent, handicap++, handicap++);

            for (int i = 0; i < numeroEsitiScommessiPerScommessa; i++) {
                // Index 0 is the only game added just above, so every outcome of the event lands
                // on it.
                SystemBetGame systemBetGame = systemEvent.getSystemBetGameList().get(0);
                // nextInt(10) yields 0 to 9, giving odds from 180 to 189.
                addSystemOutcomes(systemBetGame, outcomeCode++, random.nextInt(10) + 180);
            }
            eventList.add(systemEvent);
        }
        return eventList;
    }

    private static SystemEvent createSystemEvent(int eventCode, boolean isFixed, int programCode) {
        SystemEvent systemEvent = new SystemEvent();
        systemEvent.setEventCode(eventCode);
        systemEvent.setFixed(isFixed);
        systemEvent.setProgramCode(programCode);
        return systemEvent;
    }

    /**
     * Links the new game back to its event and creates the event's game list on first use, so
     * events fresh from createSystemEvent can be passed without a list.
     */
    private static void addSystemBetGame(SystemEvent systemEvent, int gameCode, int handicap) {
        SystemBetGame systemBetGame = new SystemBetGame();
        systemBetGame.setGameCode(gameCode);
        systemBetGame.setHandicap(handicap);
        systemBetGame.setSystemEvent(systemEvent);
        if (systemEvent.getSystemBetGameList() == null) {
            ArrayList<SystemBetGame> systemBetGameList = new ArrayList<>();
            systemEvent.setSystemBetGameList(systemBetGameList);
        }
        systemEvent.getSystemBetGameList().add(systemBetGame);
    }

    /**
     * Uses the same lazy list creation as addSystemBetGame; each outcome is non-bonus and points
     * back to its game.
     */
    private static void addSystemOutcomes(SystemBetGame systemBetGame, int outcomeCode, int outcomeOdds) {
        if (systemBetGame.getOutcomesList() == null) {
            ArrayList<SystemOutcome> outcomeList = new ArrayList<>();
            systemBetGame.setOutcomesList(outcomeList);
        }
        SystemOutcome systemOutcome = new SystemOutcome();
        systemOutcome.setBonus(false);
        systemOutcome.setOutcomeCode(outcomeCode);
        systemOutcome.setSystemBetGame(systemBetGame);
        systemOutcome.setOutcomeOdds(outcomeOdds);
        systemBetGame.getOutcomesList().add(systemOutcome);
    }


    /**
     * Assembles a settled ticket with stake 123, two system results (cardinality 2 with stake 25
     * and multi-bet number 12, cardinality 3 with stake 50 and multi-bet number 112) and four
     * event results, each holding one closed game.
     */
    public static SystemTicketComplete getSystemTicketComplete() {
        SystemTicketComplete systemTicketComplete = new SystemTicketComplete();
        ArrayList<SystemResult> systemResultList = new ArrayList<>();

        ArrayList<SystemEventResult> systemEventResultList = new ArrayList<>();

        addSystemResult(systemResultList, 2, 25, 12);  //Cardinal 2
        addSystemResult(systemResultList, 3, 50, 112);  //Cardinal 3

        systemTicketComplete.setStake(123);

        SystemEventResult systemEventResult = getEventResult(101, "Milan - Inter", false, 12, "Testa a testa", "1 - 0", 10000, 101, false, "1", 1);
        SystemEventResult systemEventResult2 = getEventResult(13, "Juve - Inter", false, 13, "Testa a testa", "0 - 0", 123456, 124, false, "X", 2);
        SystemEventResult systemEventResult3 = getEventResult(14, "Catania - Fiorentina", true, 14, "Under Over", "", 123456, 125, false, "Under", 3);
        SystemEventResult systemEventResult4 = getEventResult(15, "Juve - Inter", false, 15, "Game test", "0 - 0", 123456, 126, false, "X", 4);

        systemEventResultList.add(systemEventResult);
        systemEventResultList.add(systemEventResult2);
        systemEventResultList.add(systemEventResult3);
        systemEventResultList.add(systemEventResult4);

        systemTicketComplete.setSystemEventResultList(systemEventResultList);

        systemTicketComplete.setSystemResultList(systemResultList);

        return systemTicketComplete;
    }

    /**
     * All three defaults from getSystemResult are overwritten here, so only the arguments reach
     * the list.
     */
    private static void addSystemResult(ArrayList<SystemResult> systemResultList, int cardinalita, int stake, int numMultiple) {
        SystemResult systemResult;
        systemResult = getSystemResult();
        systemResult.setCardinality(cardinalita);
        systemResult.setStake(stake);
        systemResult.setMultiBetNumber(numMultiple);
        systemResultList.add(systemResult);
    }

    private static SystemResult getSystemResult() {
        SystemResult systemResult = new SystemResult();
        systemResult.setMultiBetNumber(1234);
        systemResult.setCardinality(2);
        systemResult.setStake(200);
        return systemResult;
    }

    /**
     * Builds one event result dated now, holding a single game marked BET_GAME_STATUS_CLOSED. The
     * forecast outcome uses the given odds and code, while the game's settled outcome adds one to
     * both, so the settlement differs from the forecast: odds 101 and code 1 settle as odds 102
     * and code 2.
     */
    private static SystemEventResult getEventResult(int eventCode, String eventDescription, boolean isFixed, int gameCode, String gameDescription, String handicap, int programCode, int outcomeOdds, boolean isBonus, String outcomeDescription, int outcomeCode) {
        SystemEventResult systemEventResult = new SystemEventResult();
        systemEventResult.setEventCode(eventCode);
        systemEventResult.setEventDate(new Date());
        systemEventResult.setEventDescription(eventDescription);
        systemEventResult.setFixed(isFixed);

        SystemBetGameResult systemBetGameResult = new SystemBetGameResult();
        systemBetGameResult.setGameCode(gameCode);
        systemBetGameResult.setGameDescription(gameDescription);
        // The handicap argument is a display string such as "1 - 0", stored only as the
        // description.
        systemBetGameResult.setHandicapDescription(handicap);
        systemBetGameResult.setBetGameStatus(SystemBetGameResult.BET_GAME_STATUS_CLOSED);

        systemEventResult.setProgramCode(programCode);

        SystemOutcomeResult systemOutcomeResult = getOutcomeResult(outcomeOdds, isBonus, outcomeDescription, outcomeCode);

        ArrayList<SystemBetGameResult> systemBetGameResultList = new ArrayList<>();
        systemBetGameResultList.add(systemBetGameResult);

        systemEventResult.setSystemBetGameResultList(systemBetGameResultList);

        ArrayList<SystemOutcomeResult> forecastedList = new ArrayList<>();
        forecastedList.add(systemOutcomeResult);
        systemBetGameResult.setOutcomesForecastedList(forecastedList);

        SystemOutcomeResult systemOutcomeResult2 = getOutcomeResult(outcomeOdds + 1, isBonus, outcomeDescription, outcomeCode + 1);

        forecastedList.add(systemOutcomeResult);
        systemBetGameResult.setOutcomeResult(systemOutcomeResult2);
        return systemEventResult;
    }

    /**
     * Copies each argument into a new SystemOutcomeResult; getEventResult calls it for both the
     * forecast and the settled outcome.
     */
    private static SystemOutcomeResult getOutcomeResult(int outcomeOdds, boolean isBonus, String outcomeDescription, int outcomeCode) {
        SystemOutcomeResult systemOutcomeResult = new SystemOutcomeResult();
        systemOutcomeResult.setOutcomeOdds(outcomeOdds);
        systemOutcomeResult.setBonus(isBonus);
        systemOutcomeResult.setOutcomeDescription(outcomeDescription);
        systemOutcomeResult.setOutcomeCode(outcomeCode);
        return systemOutcomeResult;
    }
}

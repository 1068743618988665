/*
 * Models a system bet: a list of events, each holding games and their outcomes, plus a list of
 * System entries each carrying a stake, a cardinality and a multi-bet count, and a gain. Games and
 * outcomes point back to their parents. avoidCircularReference clears these pointers and
 * setCircularReference rebuilds them from the list nesting, so the two are called as a pair around
 * any step that must not see the cycle. getSystemCardinalityN picks the System entry for a given
 * cardinality.
 */
package com.melletor.mgp.bos.dto.system.bet;

import com.melletor.mgp.bos.dto.AbstractBet;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Unknown JSON properties are skipped when deserializing instead of failing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SystemBet extends AbstractBet {


    /**
     * One entry per cardinality, with the stake, cardinality and multi-bet count as set by the
     * caller.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class System {
        public static final int N_PLA_3 = 3;
        public static final int N_PLA_4 = 4;
        public static final int N_PLA_5 = 5;
        public static final int N_PLA_6 = 6;
        public static final int N_PLA_7 = 7;
        public static final int N_PLA_8 = 8;
        public static final int N_PLA_9 = 9;
        public static final int N_PLA_10 = 10;
        public static final int N_PLA_11 = 11;
        public static final int N_PLA_12 = 12;
        public static final int N_PLA_13 = 13;
        public static final int N_PLA_14 = 14;
        public static final int N_PLA_15 = 15;
        public static final int N_PLA_16 = 16;
        public static final int N_PLA_17 = 17;
        public static final int N_PLA_18 = 18;
        public static final int N_PLA_19 = 19;
        public static final int N_PLA_20 = 20;
        public static final int DOPPIA = 2;
        public static final int SINGOLA = 1;
        private long stake;
        private int cardinality;
        private int multiBetNumber;


        public long getStake() {
            return stake;
        }

        public void setStake(long stake) {
            this.stake = stake;
        }

        public int getCardinality() {
            return cardinality;
        }

        public void setCardinality(int cardinality) {
            this.cardinality = cardinality;
        }

        public int getMultiBetNumber() {
            return multiBetNumber;
        }

        public void setMultiBetNumber(int multiBetNumber) {
            this.multiBetNumber = multiBetNumber;
        }

        @Override
        public String toString() {
            return "System{" +
                    "stake=" + stake +
                    ", cardinality=" + cardinality +
                    ", multiBetNumber=" + multiBetNumber +
                    '}';
        }
    }

    /**
     * Adds no fields or behavior to System.
     */
    public static class SystemResult extends System {

    }

    private ArrayList<SystemEvent> eventList;
    /**
     * Searched linearly by getSystemCardinalityN; nothing here prevents two entries with the same
     * cardinality.
     */
    private ArrayList<System> systemCardinalityNList;
    private long gain;

    public SystemBet() {
    }

    public ArrayList<System> getSystemCardinalityNList() {
        return systemCardinalityNList;
    }

    public void setSystemCardinalityNList(ArrayList<System> systemCardinalityNList) {
        this.systemCardinalityNList = systemCardinalityNList;
    }

    public ArrayList<SystemEvent> getEventList() {
        return eventList;
    }

    public void setEventList(ArrayList<SystemEvent> eventList) {
        this.eventList = eventList;
    }

    public long getGain() {
        return gain;
    }

    public void setGain(long gain) {
        this.gain = gain;
    }

    /**
     * Nulls the game-to-event and outcome-to-game pointers so the graph becomes a plain tree;
     * eventList and every nested game and outcome list must be non-null or the loop throws
     * NullPointerException.
     */
    public void avoidCircularReference() {
        for (SystemEvent systemEvent : getEventList()) {

            for (SystemEvent.SystemBetGame systemBetGame : systemEvent.getSystemBetGameList()) {

                systemBetGame.setSystemEvent(null);

                for (SystemEvent.SystemBetGame.SystemOutcome systemOutcome : systemBetGame.getOutcomesList()) {
                    systemOutcome.setSystemBetGame(null);
                }
            }
        }
    }

    /**
     * Re-links each game to the event whose list holds it and each outcome to its game, undoing
     * avoidCircularReference; the same non-null list rule applies.
     */
    public void setCircularReference() {
        for (SystemEvent systemEvent : getEventList()) {

            for (SystemEvent.SystemBetGame systemBetGame : systemEvent.getSystemBetGameList()) {

                systemBetGame.setSystemEvent(systemEvent);

                for (SystemEvent.SystemBetGame.SystemOutcome systemOutcome : systemBetGame.getOutcomesList()) {
                    systemOutcome.setSystemBetGame(systemBetGame);
                }

            }
        }
    }

    /**
     * Returns the first entry whose cardinality equals cardinalityN, or null when the list is
     * null, empty or has no match; for entries with cardinalities 2, 3, 3 a request for 3 returns
     * the second entry.
     */
    public System getSystemCardinalityN(int cardinalityN) {

        if ((systemCardinalityNList != null) && (!systemCardinalityNList.isEmpty())) {
            for (System system : systemCardinalityNList) {
                if (system.getCardinality() == cardinalityN) {
                    return system;
                }
            }
        }

        return null;
    }

    /**
     * Each list starts on a new line and the superclass string is appended after the closing
     * brace.
     */
    @Override
    public String toString() {
        return "SystemBet{" +
                "\nsystemCardinalityNList=" + systemCardinalityNList +
                ", \neventList=" + eventList +
                ", \ngain=" + gain +
                "} " + super.toString();
    }
}

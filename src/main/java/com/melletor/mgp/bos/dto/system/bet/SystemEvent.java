/*
 * Holds one event of a system bet and the classes nested under it: SystemBetGame for a game with
 * its handicap and outcomes, SystemOutcome for one picked outcome with odds and a bonus flag, and
 * result variants carrying status constants and descriptions. Identity follows codes: an event by
 * program and event code, a game by game code, handicap and parent event, an outcome by outcome
 * code and parent game. Equality of a child therefore depends on its back-pointer being set. The
 * toString methods print downward only and read parent codes directly, which keeps printing finite
 * when back-pointers are set.
 */
package com.melletor.mgp.bos.dto.system.bet;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SystemEvent {

    /**
     * A game inside an event; unknown JSON properties are ignored when it is read.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class SystemBetGame {

        /**
         * Adds a description to SystemOutcome; the status constants hold the ints 1 to 8, and
         * equals and hashCode are inherited, so the description plays no part in equality.
         */
        public static class SystemOutcomeResult extends SystemOutcome {
            public static final int STATUS_ID_APERTA = 1;
            public static final int STATUS_ID_VINCENTE = 2;
            public static final int STATUS_ID_PERDENTE = 3;
            public static final int STATUS_ID_RIMBORSATA = 4;
            public static final int STATUS_ID_APERTA_FISSA = 5;
            public static final int STATUS_ID_VINCENTE_FISSA = 6;
            public static final int STATUS_ID_PERDENTE_FISSA = 7;
            public static final int STATUS_ID_RIMBORSATA_FISSA = 8;

            private String outcomeDescription;

            public SystemOutcomeResult() {
            }

            public String getOutcomeDescription() {
                return outcomeDescription;
            }

            public void setOutcomeDescription(String outcomeDescription) {
                this.outcomeDescription = outcomeDescription;
            }

            @Override
            public String toString() {
                return "SystemOutcomeResult{" +
                        "outcomeDescription='" + outcomeDescription + '\'' +
                        "} " + super.toString();
            }
        }

        /**
         * One selected outcome of a game, with its odds held as an int.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class SystemOutcome {

            private int outcomeCode;
            private int outcomeOdds;
            private boolean bonus;
            /**
             * Back-pointer to the owning game, filled by SystemBet.setCircularReference and
             * cleared by avoidCircularReference.
             */
            private SystemBetGame systemBetGame;

            public SystemOutcome() {
            }

            public int getOutcomeCode() {
                return outcomeCode;
            }

            public void setOutcomeCode(int outcomeCode) {
                this.outcomeCode = outcomeCode;
            }

            public int getOutcomeOdds() {
                return outcomeOdds;
            }

            public void setOutcomeOdds(int outcomeOdds) {
                this.outcomeOdds = outcomeOdds;
            }

            public boolean isBonus() {
                return bonus;
            }

            public void setBonus(boolean bonus) {
                this.bonus = bonus;
            }

            public SystemBetGame getSystemBetGame() {
                return systemBetGame;
            }

            public void setSystemBetGame(SystemBetGame systemBetGame) {
                this.systemBetGame = systemBetGame;
            }

            /**
             * Compares outcomeCode and the parent game only; odds and bonus are ignored, and two
             * outcomes with the same code and both back-pointers null are equal.
             */
            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof SystemOutcome)) return false;

                SystemOutcome that = (SystemOutcome) o;

                if (outcomeCode != that.outcomeCode) return false;
                // Delegates to SystemBetGame.equals, which in turn compares the parent events, so
                // the check walks up to the event level.
                if (systemBetGame != null ? !systemBetGame.equals(that.systemBetGame) : that.systemBetGame != null)
                    return false;

                return true;
            }

            /**
             * Returns the same value for every instance, which keeps it consistent with equals
             * whatever the back-pointers hold.
             */
            @Override
            public int hashCode() {
                return 0;
            }

            /**
             * With the game and its event linked, prefixes program, event and game codes;
             * otherwise prints only the outcome fields. It reads the codes through getters rather
             * than calling the parents' toString, so no recursion back down occurs.
             */
            @Override
            public String toString() {
                return ((getSystemBetGame() != null) && (getSystemBetGame().getSystemEvent() != null)) ?
                        ("\nSystemOutcome{ programCode=" + systemBetGame.getSystemEvent().getProgramCode() + " " +
                                ",eventCode" + "=" + systemBetGame.getSystemEvent().getEventCode() + " " +
                                ",gameCode" + "=" + systemBetGame.getGameCode() + " " +
                                ",outcomeCode" + "=" + outcomeCode + ", outcomeOdds=" + outcomeOdds + ", bonus=" + bonus + '}')
                        :
                        ("\nSystemOutcome{ " +
                                ",outcomeCode" + "=" + outcomeCode + ", outcomeOdds=" + outcomeOdds + ", bonus=" + bonus + '}');
            }
        }

        private int gameCode;
        private int handicap;
        private ArrayList<SystemBetGame.SystemOutcome> outcomesList;
        /**
         * Back-pointer to the owning event, maintained by SystemBet's reference methods.
         */
        private SystemEvent systemEvent;

        /**
         * Two games with equal gameCode and handicap count as equal when their events share
         * program and event code, or when both event pointers are null; the outcome list is not
         * compared.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof SystemBetGame)) return false;

            SystemBetGame that = (SystemBetGame) o;

            if (gameCode != that.gameCode) return false;
            if (handicap != that.handicap) return false;
            if (systemEvent != null ? !systemEvent.equals(that.systemEvent) : that.systemEvent != null) return false;

            return true;
        }

        /**
         * Combines gameCode, handicap and the event hash with multiplier 31, matching the fields
         * equals reads; e.g. gameCode 2, handicap 0 and no event give 31*2+0 = 62, then 31*62+0 =
         * 1922.
         */
        @Override
        public int hashCode() {
            int result = gameCode;
            result = 31 * result + handicap;
            result = 31 * result + (systemEvent != null ? systemEvent.hashCode() : 0);
            return result;
        }

        public SystemBetGame() {
        }

        public int getGameCode() {
            return gameCode;
        }

        public void setGameCode(int gameCode) {
            this.gameCode = gameCode;
        }

        public int getHandicap() {
            return handicap;
        }

        public SystemEvent getSystemEvent() {
            return systemEvent;
        }

        public void setSystemEvent(SystemEvent systemEvent) {
            this.systemEvent = systemEvent;
        }

        public void setHandicap(int handicap) {
            this.handicap = handicap;
        }

        public ArrayList<SystemBetGame.SystemOutcome> getOutcomesList() {
            return outcomesList;
        }

        public void setOutcomesList(ArrayList<SystemOutcome> outcomesList) {
            this.outcomesList = outcomesList;
        }

        /**
         * Omits systemEvent, so printing an event, which prints its games, does not loop back.
         */
        @Override
        public String toString() {
            return "\nSystemBetGame{" +
                    "gameCode=" + gameCode +
                    ", handicap=" + handicap +
                    ", outcomesList=" + outcomesList +
                    '}';
        }

    }

    /**
     * A standalone result view of a game, not a subclass of SystemBetGame, with status constants 1
     * to 3 and no back-pointers.
     */
    public static class SystemBetGameResult {
        public static final int BET_GAME_STATUS_OPEN = 1;
        public static final int BET_GAME_STATUS_CLOSED = 2;
        public static final int BET_GAME_STATUS_REFUNDED = 3;

        private int gameCode;
        private String handicapDescription;
        private int handicap;
        private int betGameStatus;
        /**
         * A single outcome result, held separately from the list of forecasted outcomes.
         */
        private SystemBetGame.SystemOutcomeResult outcomeResult;
        private String gameDescription;
        private ArrayList<SystemBetGame.SystemOutcomeResult> outcomesForecastedList;

        public ArrayList<SystemBetGame.SystemOutcomeResult> getOutcomesForecastedList() {
            return outcomesForecastedList;
        }

        public String getHandicapDescription() {
            return handicapDescription;
        }

        public int getGameCode() {
            return gameCode;
        }

        public int getBetGameStatus() {
            return betGameStatus;
        }

        public void setBetGameStatus(int betGameStatus) {
            this.betGameStatus = betGameStatus;
        }

        public void setGameCode(int gameCode) {
            this.gameCode = gameCode;
        }

        public int getHandicap() {
            return handicap;
        }

        public void setHandicap(int handicap) {
            this.handicap = handicap;
        }

        public void setHandicapDescription(String handicapDescription) {
            this.handicapDescription = handicapDescription;
        }

        public void setOutcomesForecastedList(ArrayList<SystemBetGame.SystemOutcomeResult> outcomesForecastedList) {
            this.outcomesForecastedList = outcomesForecastedList;
        }

        public SystemBetGame.SystemOutcomeResult getOutcomeResult() {
            return outcomeResult;
        }

        public void setOutcomeResult(SystemBetGame.SystemOutcomeResult outcomeResult) {
            this.outcomeResult = outcomeResult;
        }

        public SystemBetGameResult() {

        }

        public String getGameDescription() {
            return gameDescription;
        }

        public void setGameDescription(String gameDescription) {
            this.gameDescription = gameDescription;
        }

        @Override
        public String toString() {
            // super here is Object, so the appended tail is the class name and identity hash;
            // gameCode, handicap and betGameStatus are not printed.
            return "SystemBetGameResult{" +
                    "gameDescription='" + gameDescription + '\'' +
                    "handicapDescription='" + handicapDescription + '\'' +
                    ", outcomesForecastedList=" + outcomesForecastedList +
                    ", outcomeResult=" + outcomeResult +
                    "} " + super.toString();
        }
    }

    /**
     * Only programCode and eventCode decide equality; fixed and the game list are carried data.
     */
    private boolean fixed;
    private int programCode;
    private int eventCode;
    private ArrayList<SystemBetGame> systemBetGameList;

    public SystemEvent() {
    }

    /**
     * Equal when both programCode and eventCode match, regardless of games or the fixed flag.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SystemEvent)) return false;

        SystemEvent that = (SystemEvent) o;

        if (eventCode != that.eventCode) return false;
        if (programCode != that.programCode) return false;

        return true;
    }

    /**
     * Uses the same two codes as equals; programCode 1 with eventCode 5 gives 31*1+5 = 36.
     */
    @Override
    public int hashCode() {
        int result = programCode;
        result = 31 * result + eventCode;
        return result;
    }

    public ArrayList<SystemBetGame> getSystemBetGameList() {
        return systemBetGameList;
    }

    public void setSystemBetGameList(ArrayList<SystemBetGame> systemBetGameList) {
        this.systemBetGameList = systemBetGameList;
    }

    public boolean isFixed() {
        return fixed;
    }

    public void setFixed(boolean fixed) {
        this.fixed = fixed;
    }

    public int getProgramCode() {
        return programCode;
    }

    public void setProgramCode(int programCode) {
        this.programCode = programCode;
    }

    public int getEventCode() {
        return eventCode;
    }

    public void setEventCode(int eventCode) {
        this.eventCode = eventCode;
    }

    /**
     * Prints the games, which print their outcomes, each starting on a new line.
     */
    @Override
    public String toString() {
        return "\nSystemEvent{" +
                "fixed=" + fixed +
                ", programCode=" + programCode +
                ", eventCode=" + eventCode +
                ", systemBetGameList=" + systemBetGameList +
                "}";
    }
}

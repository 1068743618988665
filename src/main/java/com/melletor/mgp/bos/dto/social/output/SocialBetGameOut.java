/*
 * Builds an output copy of a Game by passing its combo limits, event, handicap, live flag, status,
 * game code, description and outcome data through setters. It adds two slots the source Game
 * lacks: a list of selected outcomes and a SocialEvent, both null until their setters run.
 */
package com.melletor.mgp.bos.dto.social.output;

import com.melletor.mgp.bos.dto.social.input.SocialEvent;
import com.melletor.mgp.dto.Game;
import com.melletor.mgp.dto.Outcome;

import java.util.ArrayList;

public class SocialBetGameOut extends Game {
    private ArrayList<Outcome> outcomesSelectedList;
    private SocialEvent socialEvent;

    /**
     * Copies each value from the given game one setter at a time; a null game throws
     * NullPointerException at the first getter call.
     */
    public SocialBetGameOut(Game game) {
        super();
        setComboAams(game.getComboAams());
        setComboMax(game.getComboMax());
        setComboMin(game.getComboMin());
        setEvent(game.getEvent());
        setHandicap(game.getHandicap());
        setHandicapDescription(game.getHandicapDescription());
        setLive(game.isLive());
        setStatusId(game.getStatusId());
        setGameCode(game.getGameCode());
        setGameDescription(game.getGameDescription());
        setOutcomeListCode(game.getOutcomeListCode());
        setOutcomeList(game.getOutcomeList());
    }

    /**
     * Reads the gameCode field inherited from Game directly, the same field the constructor fills
     * through setGameCode.
     */
    public int getGameCode() {
        return gameCode;
    }

    public void setGameCode(int gameCode) {
        this.gameCode = gameCode;
    }

    public ArrayList<Outcome> getOutcomesSelectedList() {
        return outcomesSelectedList;
    }

    public void setOutcomesSelectedList(ArrayList<Outcome> outcomesSelectedList) {
        this.outcomesSelectedList = outcomesSelectedList;
    }

    public SocialEvent getSocialEvent() {
        return socialEvent;
    }

    public void setSocialEvent(SocialEvent socialEvent) {
        this.socialEvent = socialEvent;
    }

    /**
     * Shows only gameCode and the selected outcomes, not the other values copied from Game.
     */
    @Override
    public String toString() {
        return "SocialBetGameOut{" +
                "gameCode=" + gameCode +
                ", outcomesSelectedList=" + outcomesSelectedList +
                '}';
    }
}

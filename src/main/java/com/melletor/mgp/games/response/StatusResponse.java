/*
 * Extends the status response with a list of game promos, kept as the given ArrayList instance.
 */
package com.melletor.mgp.games.response;

import java.util.ArrayList;

public class StatusResponse extends AbstractStatusResponse {

    protected ArrayList<GamePromo> gamePromoList;

    public ArrayList<GamePromo> getGamePromoList() {
        return gamePromoList;
    }

    public void setGamePromoList(ArrayList<GamePromo> gamePromoList) {
        this.gamePromoList = gamePromoList;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("StatusResponse{");
        sb.append("gamePromoList=").append(gamePromoList);
        // The promo list comes first, then the parent dump, which itself ends with its own
        // parent's text.
        sb.append("} ").append(super.toString());
        return sb.toString();
    }
}

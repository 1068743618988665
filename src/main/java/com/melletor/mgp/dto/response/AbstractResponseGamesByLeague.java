package com.melletor.mgp.dto.response;

import com.melletor.mgp.dto.Market;

import java.util.ArrayList;

/**
 * Games of a league: the markets are common to every form of the response.
 */
public abstract class AbstractResponseGamesByLeague extends Response {

    protected ArrayList<Market> marketList;

    public AbstractResponseGamesByLeague() {
        super();
    }

    public ArrayList<Market> getMarketList() {
        return marketList;
    }

    public void setMarketList(ArrayList<Market> marketList) {
        this.marketList = marketList;
    }

    @Override
    public String toString() {
        return "AbstractResponseGamesByLeague{" +
                "marketList=" + marketList +
                "} " + super.toString();
    }
}

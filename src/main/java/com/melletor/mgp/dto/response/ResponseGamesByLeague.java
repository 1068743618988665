/*
 * ResponseGamesByLeague holds games grouped by date together with a market list. The market list
 * is an inherited field, since it is not declared here. The constructor replaces that field with
 * an empty list, so both lists start empty rather than null.
 */
package com.melletor.mgp.dto.response;

import com.melletor.mgp.dto.GamesByDate;
import com.melletor.mgp.dto.Market;

import java.util.ArrayList;

public class ResponseGamesByLeague extends AbstractResponseGamesByLeague
{
  /**
   * Starts as an empty list, so getGamesByDateList never returns null unless a caller sets null.
   */
  private ArrayList<GamesByDate> gamesByDateList = new ArrayList<>();

  public ResponseGamesByLeague()
  {
    super();
    // This runs after super(), so whatever the parent constructor left in marketList is replaced
    // by a fresh empty list.
    marketList = new ArrayList<>();
  }

  public ArrayList<GamesByDate> getGamesByDateList()
  {
	return gamesByDateList;
  }

  public void setGamesByDateList(ArrayList<GamesByDate> gamesByDateList)
  {
	this.gamesByDateList = gamesByDateList;
  }

  /**
   * Both overrides read and write the inherited marketList field directly.
   */
  @Override
  public ArrayList<Market> getMarketList()
  {
	return marketList;
  }

  @Override
  public void setMarketList(ArrayList<Market> marketList)
  {
	this.marketList = marketList;
  }

  @Override
  public String toString()
  {
	final StringBuilder sb = new StringBuilder();
	// The label written is "ResponseAdapterGamesByLeague", not the class name. Search logs for
	// that string.
	sb.append(super.toString()).append("::").append("ResponseAdapterGamesByLeague");
	sb.append("{marketList=").append(marketList);
	sb.append(", gamesByDateList=").append(gamesByDateList);
	sb.append('}');
	return sb.toString();
  }
}

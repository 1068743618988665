/*
 * ResponseSearch carries the results of a search, split into three lists: leagues, events and
 * games, each in its extended DTO form. The status code comes from Response, and toString adds the
 * three lists after the parent text.
 */
package com.melletor.mgp.dto.response;

import com.melletor.mgp.dto.EventExt;
import com.melletor.mgp.dto.GameExt;
import com.melletor.mgp.dto.LeagueExt;

import java.util.List;

public class ResponseSearch extends Response {

    /**
     * Each list is null until its setter is called. Nothing here tells an unset list apart from an
     * empty result, so callers should handle both null and empty.
     */
    private List<LeagueExt> leagueExtList;
    private List<EventExt> eventExtList;
    private List<GameExt> gameExtList;

    public List<LeagueExt> getLeagueExtList() {
        return leagueExtList;
    }

    public void setLeagueExtList(List<LeagueExt> leagueExtList) {
        this.leagueExtList = leagueExtList;
    }

    public List<EventExt> getEventExtList() {
        return eventExtList;
    }

    public void setEventExtList(List<EventExt> eventExtList) {
        this.eventExtList = eventExtList;
    }

    public List<GameExt> getGameExtList() {
        return gameExtList;
    }

    public void setGameExtList(List<GameExt> gameExtList) {
        this.gameExtList = gameExtList;
    }

    @Override
    public String toString() {
        // For example, the output looks like Response{code=1,
        // codeDescription='ok'}::ResponseSearch{leagueExtList=null, eventExtList=[...],
        // gameExtList=null}.
        final StringBuilder sb = new StringBuilder();
        sb.append(super.toString()).append("::ResponseSearch");
        sb.append("{leagueExtList=").append(leagueExtList);
        sb.append(", eventExtList=").append(eventExtList);
        sb.append(", gameExtList=").append(gameExtList);
        sb.append('}');
        return sb.toString();
    }

}

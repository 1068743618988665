/*
 * ResponseQuickBetGames carries a list of QuickBetGame entries together with the status code.
 */
package com.melletor.mgp.dto.response;

import com.melletor.mgp.dto.QuickBetGame;

import java.util.ArrayList;

public class ResponseQuickBetGames extends Response {

    /**
     * Code 4 is declared only in this subclass. It is not among the values used by the Response
     * constants, so it does not clash with them.
     */
    public static final int CODE_NO_RESULT_FOR_REQ_PARAMETERS = 4;

    /**
     * Null until setQuickBetGameList is called; toString then shows quickBetGameList=null.
     */
    private ArrayList<QuickBetGame> quickBetGameList;

    public ArrayList<QuickBetGame> getQuickBetGameList() {
        return quickBetGameList;
    }

    public void setQuickBetGameList(ArrayList<QuickBetGame> quickBetGameList) {
        this.quickBetGameList = quickBetGameList;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(super.toString()).append(":::");
        sb.append("ResponseQuickBetGames");
        sb.append("{quickBetGameList=").append(quickBetGameList);
        sb.append('}');
        return sb.toString();
    }
}

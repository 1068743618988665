/*
 * Returns a list of SocialBetGameOut games on top of the base Response. avoidCircularReference
 * cuts the link from each SocialBetGameIn back to its SocialEvent, which otherwise forms a cycle
 * with the event's own game list.
 */
package com.melletor.mgp.bos.dto.response;

import com.melletor.mgp.bos.dto.social.input.SocialBetGameIn;
import com.melletor.mgp.bos.dto.social.output.SocialBetGameOut;
import com.melletor.mgp.dto.response.Response;

import java.util.ArrayList;

public class ResponseSocialBet extends Response {

	/**
	 * The codes 11 and 10 are only declared here; nothing in this class reads or assigns them.
	 */
	public static final int SOME_EVENTS_AVAILABLE = 11;
	public static final int NO_MORE_EVENTS_AVAILABLE = 10;
	
	private ArrayList<SocialBetGameOut> socialBetGameList;

	public ArrayList<SocialBetGameOut> getSocialBetGameList() {
		return socialBetGameList;
	}

	public void setSocialBetGameList(
			ArrayList<SocialBetGameOut> socialBetGameList) {
		this.socialBetGameList = socialBetGameList;
	}

	@Override
	public String toString() {
		return "ResponseSocialBet{" +
				"socialBetGameList=" + socialBetGameList + "} " + super.toString();
	}

    /**
     * Mutates the shared objects in place, so afterwards getSocialEvent() returns null on every
     * input game reached. An empty list does nothing. A null list, event or event game list throws
     * NullPointerException.
     */
    public void avoidCircularReference(){
        for (SocialBetGameOut socialBetGameOut : socialBetGameList ){
            for(SocialBetGameIn socialBetGameIn : socialBetGameOut.getSocialEvent().getSocialBetGameInList()){
                socialBetGameIn.setSocialEvent(null);
            }
        }
    }
}

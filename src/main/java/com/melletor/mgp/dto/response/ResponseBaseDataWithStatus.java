/*
 * ResponseBaseDataWithStatus adds a StatusResponse and a socialBetEndpoint string to the full base
 * data reply.
 */
package com.melletor.mgp.dto.response;

import com.melletor.mgp.games.response.StatusResponse;

public class ResponseBaseDataWithStatus extends ResponseBaseData {

    private StatusResponse statusResponse;
    private String socialBetEndpoint;

    public StatusResponse getStatusResponse() {
        return statusResponse;
    }

    public void setStatusResponse(StatusResponse statusResponse) {
        this.statusResponse = statusResponse;
    }

    public String getSocialBetEndpoint() {
        return socialBetEndpoint;
    }

    public void setSocialBetEndpoint(String socialBetEndpoint) {
        this.socialBetEndpoint = socialBetEndpoint;
    }

    @Override
    public String toString() {
        // Prints only the two fields declared here. Unlike its parent, it does not include
        // super.toString(), so the code, description and lists do not appear in this text.
        return "ResponseBaseDataWithStatus{" +
                "statusResponse=" + statusResponse +
                ", socialBetEndpoint=" + socialBetEndpoint +
                '}';
    }
}

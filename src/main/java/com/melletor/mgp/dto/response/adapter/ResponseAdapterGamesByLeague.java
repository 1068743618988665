package com.melletor.mgp.dto.response.adapter;

import com.melletor.mgp.dto.response.AbstractResponseGamesByLeague;

/**
 * Adapter form of the games-by-league response, returned by IBosAdapterService.
 */
public class ResponseAdapterGamesByLeague extends AbstractResponseGamesByLeague {

    @Override
    public String toString() {
        return super.toString() + "::ResponseAdapterGamesByLeague{}";
    }
}

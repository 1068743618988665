package com.melletor.mgp.games.response;

import com.melletor.mgp.dto.response.Response;

/**
 * Base of every game response: code and description come from Response. Concrete, because
 * GenericErrorFactory falls back to a bare instance.
 */
public class AbstractGamesResponse extends Response {

    public AbstractGamesResponse() {
        super();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(super.toString()).append(":::");
        sb.append("AbstractGamesResponse");
        return sb.toString();
    }
}

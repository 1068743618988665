package com.melletor.mgp.dto.response;

import com.melletor.mgp.games.response.AbstractGamesResponse;

/**
 * A game response, although it lives here: the address of the page with the game history.
 */
public class ResponseCronologiaGame extends AbstractGamesResponse {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "ResponseCronologiaGame{" +
                "url='" + url + '\'' +
                "} " + super.toString();
    }
}

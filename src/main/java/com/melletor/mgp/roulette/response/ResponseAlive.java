/*
 * Adds no fields or methods, so all of its state comes from AbstractGamesResponse.
 */
package com.melletor.mgp.roulette.response;

import com.melletor.mgp.games.response.AbstractGamesResponse;

public class ResponseAlive extends AbstractGamesResponse {
}

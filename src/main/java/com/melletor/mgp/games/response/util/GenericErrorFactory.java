/*
 * Builds preset error responses of a caller-chosen AbstractGamesResponse subtype, one for a
 * generic error and one for a failed authentication.
 */
package com.melletor.mgp.games.response.util;

import com.melletor.mgp.dto.response.Response;
import com.melletor.mgp.games.response.AbstractGamesResponse;

import org.apache.log4j.Logger;

public class GenericErrorFactory {

    private static Logger logWriter = Logger.getLogger(GenericErrorFactory.class);

    public static <T extends AbstractGamesResponse> T getErrorResponse(Class<T> responseClass) {
        AbstractGamesResponse response;
        try {
            // Reflection needs an accessible no-argument constructor. If creating the object or
            // calling the setters throws, the error is logged and a plain AbstractGamesResponse is
            // returned without the code and description being set.
            response = responseClass.newInstance();
            response.setCode(Response.CODE_ERROR);
            response.setCodeDescription("Errore generico");
        } catch (Exception e) {
            logWriter.error("Errore nel recupero del codice d'errore AbstractGamesResponse", e);
            response = new AbstractGamesResponse();
        }
        return (T) response;
    }

    public static <T extends AbstractGamesResponse> T getAuthErrorResponse(Class<T> responseClass) {
        AbstractGamesResponse response;
        try {
            response = responseClass.newInstance();
            // Same steps as getErrorResponse, but with the not-authenticated code and its own
            // description.
            response.setCode(Response.CODE_NOT_AUTHENTICATED);
            response.setCodeDescription("Non autenticato");
        } catch (Exception e) {
            logWriter.error("Errore nel recupero del codice d'errore AbstractGamesResponse", e);
            response = new AbstractGamesResponse();
        }
        return (T) response;
    }
    
}

/*
 * Response is the base class for these reply objects: each reply carries an integer status code
 * and an optional text description. The class defines shared status codes and message strings, and
 * a static list that groups a subset of the negative codes. Subclasses add their own fields. Most
 * subclasses build their toString by starting from super.toString() and appending their own
 * fields, so one log line shows the status and the data together.
 */
package com.melletor.mgp.dto.response;

import java.io.Serializable;
import java.util.ArrayList;

public class Response implements Serializable {
    @SuppressWarnings("unused")
    public static final int CODE_INVALID_PARAMETER = 0;
    public static final int CODE_SUCCESS = 1;
    @SuppressWarnings("unused")
    public static final int CODE_ERROR = -1;
    @SuppressWarnings("unused")
    public static final int CODE_DATA_EMPTY = 2;
    @SuppressWarnings("unused")
    public static final int CODE_NOT_AUTHENTICATED = 3;
    @SuppressWarnings("unused")
    public static final int CODE_INVALID_SESSION = 5;
    @SuppressWarnings("unused")
    public static final int CODE_INVALID_USERNAME_WITH_SESSION = 6;
    @SuppressWarnings("unused")
    public static final int CODE_SESSION_TIMEOUT = 7;
    @SuppressWarnings("unused")
    public static final int CODE_GAME_CLOSED = 12;
    /**
     * The seven codes from here through CODE_ERR_DOMANDA_MANCANTE_RECUPERO_PWD are the ones
     * collected into GESTIONE_ERRORI_CODICI below. The 6xx, 7xx and 1030 codes that follow are not
     * in that list.
     */
    public static final int CODE_CONTO_CHIUSO = -11;
    public static final int CODE_ESCLUSIONE_GIOCO = -10012;
    public static final int CODE_CONTO_SOSPESO = -10013;
    public static final int CODE_NO_LIMITE_GIORNALIERO = -10014;
    public static final int CODE_PASSWORD_SCADUTA = -10015;
    public static final int CODE_ERR_SUREGISTRAZIONE = -10016;
    public static final int CODE_ERR_DOMANDA_MANCANTE_RECUPERO_PWD = -10017;
    public static final int CODE_GIOCATA_RIFIUTATA_PER_MANIFESTAZIONI_INCOMPATIBILI = 790;
    public static final int CODE_GIOCATA_RIFIUTATA_PER_EVENTI_INCOMPATIBILI = 791;
    public static final int CODE_GIOCATA_RIFIUTATA_PER_QUOTE_MODIFICATE = 1030;
    public static final int CODE_PROPOSTA_DI_GIOCO_CON_IMPORTO_E_QUOTE_MODIFICATE = 605;
    public static final int CODE_PROPOSTA_DI_GIOCO_CON_QUOTE_MODIFICATE = 604;
    public static final int CODE_PROPOSTA_DI_GIOCO_CON_IMPORTO_MODIFICATO_1 = 603;
    public static final int CODE_PROPOSTA_DI_GIOCO_CON_IMPORTO_MODIFICATO_2 = 607;
    public static final String CODE_SUCCESS_STRING = "ok";
    public static final String CODE_CONNECTION_ERROR_STRING = "Errore di connessione al server centrale , riprovare piu' tardi";
    public static final String GENERIC_ERROR_STRING = "Errore";
    /**
     * Filled once by the static block when the class is loaded, so it holds exactly seven boxed
     * codes. A lookup such as GESTIONE_ERRORI_CODICI.contains(code) compares the autoboxed value
     * with equals, so contains(-10012) finds CODE_ESCLUSIONE_GIOCO.
     */
    public static ArrayList<Integer> GESTIONE_ERRORI_CODICI = new ArrayList<>();

    static {
        GESTIONE_ERRORI_CODICI.add(CODE_CONTO_CHIUSO);
        GESTIONE_ERRORI_CODICI.add(CODE_ESCLUSIONE_GIOCO);
        GESTIONE_ERRORI_CODICI.add(CODE_CONTO_SOSPESO);
        GESTIONE_ERRORI_CODICI.add(CODE_NO_LIMITE_GIORNALIERO);
        GESTIONE_ERRORI_CODICI.add(CODE_PASSWORD_SCADUTA);
        GESTIONE_ERRORI_CODICI.add(CODE_ERR_SUREGISTRAZIONE);
        GESTIONE_ERRORI_CODICI.add(CODE_ERR_DOMANDA_MANCANTE_RECUPERO_PWD);
    }

    /**
     * Protected so that subclasses can read and write the status directly as well as through the
     * accessors.
     */
    protected int code;
    protected String codeDescription;

    /**
     * A new instance counts as a success by default: code 1 and description "ok".
     */
    public Response() {
        this.code = CODE_SUCCESS;
        this.codeDescription = CODE_SUCCESS_STRING;
    }

    /**
     * Only the code is set here; codeDescription stays null, so toString shows
     * codeDescription='null' until setCodeDescription is called.
     */
    public Response(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getCodeDescription() {
        return codeDescription;
    }

    public void setCodeDescription(String codeDescription) {
        this.codeDescription = codeDescription;
    }

    @Override
    public String toString() {
        // Produces text such as Response{code=1, codeDescription='ok'}, which most subclasses use
        // as the prefix of their own toString.
        final StringBuilder sb = new StringBuilder();
        sb.append("Response");
        sb.append("{code=").append(code);
        sb.append(", codeDescription='").append(codeDescription).append('\'');
        sb.append('}');
        return sb.toString();
    }

}

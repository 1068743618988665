/*
 * Integer result codes for system development, 0 for success and 1 to 5 for distinct errors, and
 * numeric limits; the class holds only static constants.
 */
package com.melletor.mgp.bos.dto.system.bet;

public class SystemBetConstants {

    // SYSTEM DEVELOPMENT RESULT CODES
    public static final int ESITO_SVILUPPO_OK = 0;
    public static final int ESITO_SVILUPPO_ERRORE_IMPORTO_SINGOLO_SVILUPPO = 1;
    public static final int ESITO_SVILUPPO_ERRORE_NUMERO_SCOMMESSE_INSUFFICIENTE = 2;
    public static final int ESITO_SVILUPPO_ERRORE_IMPORTO_VINCITA_SISTEMA = 3;
    public static final int ESITO_SVILUPPO_ERRORE_IMPORTO_VINCITA_SINGOLO_SVILUPPO = 4;
    public static final int ESITO_SVILUPPO_ERRORE_MASSIMO_NUMERO_MULTIPLE_SUPERATO = 5;

    // SYSTEM DEVELOPMENT LIMITS
    public static final long MIN_IMPORTO_AAMS_PER_SINGOLO_SVILUPPO = 25L;
    public static final long MAX_IMPORTO_VINCITA_AAMS_PER_SINGOLO_SVILUPPO = 1000000L;
    public static final long MAX_IMPORTO_VINCITA_AAMS_PER_GIOCATA_SISTEMISTICA = 5000000L;
    public static final long MAX_QUOTA_AAMS_PER_SINGOLO_SVILUPPO = 40000L;

    /**
     * An int, unlike the long limits above it.
     */
    public static final int NUM_MAX_NULTIPLE = 2000;


}

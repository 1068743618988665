/*
 * Pairs a bet key with an outcome id and a bet-type id. It also maps bet-type ids 1 to 10 to fixed
 * odds values and to Italian labels. The static odds map and getQuotaFromScommessaId are shared by
 * all callers. getDenominazioneTipo and getDescrizioneEsito read only their arguments, never the
 * instance fields, so any instance can label any bet.
 */
package com.melletor.mobile.android.eurobet.vegas.roulette.util;

import java.util.HashMap;

public class PuntataId {

    private int idEsito;

    private int idTipoScommessa;

    private String key;
    /**
     * Odds keyed by bet-type id and filled once in the static block when the class loads. The map
     * is public and mutable, so a put anywhere else changes what getQuotaFromScommessaId returns
     * for every caller.
     */
    public static HashMap<Integer, Integer> tipoScommessaOddMap = new HashMap<>();

    static {
        tipoScommessaOddMap.put(1, 3600);
        tipoScommessaOddMap.put(7, 1800);
        tipoScommessaOddMap.put(10, 1200);
        tipoScommessaOddMap.put(10, 1200);
        tipoScommessaOddMap.put(8, 900);
        tipoScommessaOddMap.put(9, 600);
        tipoScommessaOddMap.put(2, 300);
        tipoScommessaOddMap.put(6, 200);
        tipoScommessaOddMap.put(5, 200);
        tipoScommessaOddMap.put(4, 200);
        tipoScommessaOddMap.put(3, 300);
    }

    /**
     * Looks the id up in tipoScommessaOddMap and unboxes the value. An id with no entry gives -1
     * instead of null: 7 gives 1800, while 11 gives -1.
     */
    public static int getQuotaFromScommessaId(int idScommessa) {
        Integer quota = tipoScommessaOddMap.get(idScommessa);

        return quota != null ? (quota) : -1;
    }


    public PuntataId(String key, int idEsito, int idTipoScommessa) {
        this.key = key;
        this.idEsito = idEsito;
        this.idTipoScommessa = idTipoScommessa;
    }

    public int getIdEsito() {
        return idEsito;
    }

    public void setIdEsito(int idEsito) {
        this.idEsito = idEsito;
    }

    public int getIdTipoScommessa() {
        return idTipoScommessa;
    }

    public void setIdTipoScommessa(int idTipoScommessa) {
        this.idTipoScommessa = idTipoScommessa;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // Starts from Object.toString(), so the output carries the class name and identity hash
        // before the field list.
        sb.append(super.toString()).append("::").append(PuntataId.class.getSimpleName());
        sb.append("{");
        sb.append("idEsito=").append(idEsito);
        sb.append(", idTipoScommessa=").append(idTipoScommessa);
        sb.append(", key='").append(key).append('\'');
        sb.append('}');
        return sb.toString();
    }

    /**
     * Labels the argument, not idTipoScommessa, with an upper-case name. Any id outside 1 to 10
     * falls to the default and returns "...".
     */
    public String getDenominazioneTipo(int idScommessa) {

        String descrizione = "...";

        //  Tipo scommessa : 1 = Pieno
        //  2 = Colonne
        //  3 = Dozzine
        //  4 = Passe/Manque
        //  5 = Pari/Dispari
        //  6 = Rosso/Nero
        //  7 = Cavallo
        //  8 = Carrè
        //  9 = Sestina
        //  10 = Terzina

        switch (idScommessa) {
            case 1:
                descrizione = "PIENO";
                break;
            case 2:
                descrizione = "COLONNE";
                break;
            case 3:
                descrizione = "DOZZINE";
                break;
            case 4:
                descrizione = "PASSE/MANQUE";
                break;
            case 5:
                descrizione = "PARI/DISPARI";
                break;
            case 6:
                descrizione = "ROSSO/NERO";
                break;
            case 7:
                descrizione = "CAVALLO";
                break;
            case 8:
                descrizione = "CARRE";
                break;
            case 9:
                descrizione = "SESTINA";
                break;
            case 10:
                descrizione = "TERZINA";
                break;
            default:
                break;
        }
        return descrizione;
    }



    /**
     * Builds a short description from the bet-type and outcome ids. For the multi-way types only
     * the listed Constants cells are tested, so every other outcome id lands in the last branch.
     * For example, a column bet whose id is neither CASELLA_2A1_FIRST nor CASELLA_2A1_SECOND reads
     * "Terza colonna".
     */
    public String getDescrizioneEsito(int idScommessa, int idEsito) {
        String descrizione = "...";

        // Tipo scommessa : 1 = Pieno
        // 2 = Colonne
        // 3 = Dozzine
        // 4 = Passe/Manque
        // 5 = Pari/Dispari
        // 6 = Rosso/Nero
        // 7 = Cavallo
        // 8 = Carrè
        // 9 = Sestina
        // 10 = Terzina

        switch (idScommessa) {
            case 1: // Pieno
                descrizione = "Un numero";
                break;
            case 2: // Colonne
                if (idEsito == Constants.CASELLA_2A1_FIRST)
                    descrizione = "Prima colonna";
                else if (idEsito == Constants.CASELLA_2A1_SECOND)
                    descrizione = "Seconda colonna";
                else
                    descrizione = "Terza colonna";
                break;
            case 3: // Dozzine
                if (idEsito == Constants.CASELLA_1_TO_12)
                    descrizione = "Prima dozzina";
                else if (idEsito == Constants.CASELLA_2_TO_12)
                    descrizione = "Seconda dozzina";
                else
                    descrizione = "Terza dozzina";
                break;
            case 4: // Passe/Manque
                if (idEsito == Constants.CASELLA_19_TO_36)
                    descrizione = "19-36";
                else
                    descrizione = "1-18";
                break;
            case 5: // Pari/Dispari
                if (idEsito == Constants.CASELLA_ALL_PARI)
                    descrizione = "Pari";
                else
                    descrizione = "Dispari";
                break;
            case 6: // Rosso/Nero
                if (idEsito == Constants.CASELLA_ALL_RED)
                    descrizione = "Rosso";
                else
                    descrizione = "Nero";
                break;
            case 7: // Cavallo
                descrizione = "Due numeri";
                break;
            case 8: // Carrè
                if (idEsito == Constants.PRIMI_QUATTRO_NUMERI)
                    descrizione = "Primi 4";
                else
                    descrizione = "Quattro numeri";
                break;
            case 9: // Sestina
                descrizione = "Sei numeri";
                break;
            case 10: // Terzina
                // Only outcome ids 109 and 110 are labelled as the zero street; every other
                // Terzina outcome reads "Tre numeri".
                if (idEsito == 109 || idEsito == 110)
                    descrizione = "Trasversale dello 0";
                else
                    descrizione = "Tre numeri";
                break;
            // Unknown bet types keep the "..." placeholder.
            default:
                break;
        }

        return descrizione;
    }

}

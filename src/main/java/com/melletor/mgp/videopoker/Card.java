/*
 * Models a playing card built from an int id in 1..52. The constructor stores the id and derives a
 * suit letter and a count value from it, and after that only the held flag can change. The
 * constants fix the layout: the suit blocks end at 13, 26, 39 and 52.
 */
package com.melletor.mgp.videopoker;

public class Card {

    /**
     * The ace ids 1, 14, 27 and 40 each sit one past the previous block end, so subtracting that
     * end gives 1 for every ace.
     */
    public static final int ASSO_FIORI_ID = 27;
    public static final int ASSO_PICCHE_ID = 40;
    public static final int ASSO_QUADRI_ID = 14;
    public static final int CINQUE_CUORI_ID = 5;
    public static final int CINQUE_FIORI_ID = 31;
    public static final int CINQUE_PICCHE_ID = 44;
    public static final int CINQUE_QUADRI_ID = 18;
    public static final int DIECI_CUORI_ID = 10;
    public static final int DIECI_FIORI_ID = 36;
    public static final int DIECI_PICCHE_ID = 49;
    public static final int DIECI_QUADRI_ID = 23;
    public static final int DONNA_CUORI_ID = 12;
    public static final int DONNA_FIORI_ID = 38;
    public static final int DONNA_PICCHE_ID = 51;
    public static final int DONNA_QUADRI_ID = 25;
    public static final int DUE_CUORI_ID = 2;
    public static final int DUE_FIORI_ID = 28;
    public static final int DUE_PICCHE_ID = 41;
    public static final int DUE_QUADRI_ID = 15;
    public static final int JACK_CUORI_ID = 11;
    public static final int JACK_FIORI_ID = 37;
    public static final int JACK_PICCHE_ID = 50;
    public static final int JACK_QUADRI_ID = 24;
    public static final int NOVE_CUORI_ID = 9;
    public static final int NOVE_FIORI_ID = 35;
    public static final int NOVE_PICCHE_ID = 48;
    public static final int NOVE_QUADRI_ID = 22;
    public static final int OTTO_CUORI_ID = 8;
    public static final int OTTO_FIORI_ID = 34;
    public static final int OTTO_PICCHE_ID = 47;
    public static final int OTTO_QUADRI_ID = 21;
    public static final int QUATTRO_CUORI_ID = 4;
    public static final int QUATTRO_FIORI_ID = 30;
    public static final int QUATTRO_PICCHE_ID = 43;
    public static final int QUATTRO_QUADRI_ID = 17;
    public static final int RE_CUORI_ID = 13;
    public static final int RE_FIORI_ID = 39;
    public static final int RE_PICCHE_ID = 52;
    public static final int RE_QUADRI_ID = 26;
    public static final int SEI_CUORI_ID = 6;
    public static final int SEI_FIORI_ID = 32;
    public static final int SEI_PICCHE_ID = 45;
    public static final int SEI_QUADRI_ID = 19;
    public static final int SETTE_CUORI_ID = 7;
    public static final int SETTE_FIORI_ID = 33;
    public static final int SETTE_PICCHE_ID = 46;
    public static final int SETTE_QUADRI_ID = 20;
    public static final int TRE_CUORI_ID = 3;
    public static final int TRE_FIORI_ID = 29;
    public static final int TRE_PICCHE_ID = 42;
    public static final int TRE_QUADRI_ID = 16;
    public static final int ASSO_CUORI_ID = 1;

    /**
     * Suit letter C, Q, F or P; it stays null for ids above 52 because no branch of setValues
     * matches them.
     */
    private String seme;
    /**
     * 1..10 for ids 1..52 with the ace as 1; it stays 0 when no branch matched.
     */
    private int value;
    private int identifier;
    /**
     * The only mutable state; it is false after construction until setHeld is called.
     */
    private boolean held;

    /**
     * seme and value have no setters, so they are only ever set by the setValues call here.
     */
    public Card(final int identifier) {
        this.identifier = identifier;
        setValues(identifier);
    }

    public String getSeme() {
        return seme;
    }

    public int getValue() {
        return value;
    }

    public int getIdentifier() {
        return identifier;
    }

    public boolean isHeld() {
        return held;
    }

    public void setHeld(boolean held) {
        this.held = held;
    }

    // Suits occupy consecutive blocks of 13 ids; face cards count as 10.
    private void setValues(final int id) {
        int idInSuit;
        // This branch also catches zero and negative ids, which get suit C and a value equal to
        // the id, so id 0 gives value 0.
        if((id <= RE_CUORI_ID)){
            seme = "C";
            // Example: id 12 is above 10, so the value is 10; id 7 keeps value 7.
            value = (id <= 10) ? id : 10; 
        }else if((id > RE_CUORI_ID) && (id <= RE_QUADRI_ID)){
            seme = "Q";
            // Example: id 25 minus 13 is 12, which gives value 10; id 14 gives 1.
            idInSuit = id - RE_CUORI_ID;
            value = (idInSuit <= 10) ? idInSuit : 10;
        }else if((id > RE_QUADRI_ID) && (id <= RE_FIORI_ID)){
            seme = "F";
            // Example: id 36 minus 26 is 10, so the value stays 10; id 30 gives 4.
            idInSuit = id - RE_QUADRI_ID;
            value = (idInSuit <= 10) ? idInSuit : 10;
        }else if((id > RE_FIORI_ID) && (id <= RE_PICCHE_ID)){
            seme = "P";
            // Example: id 52 minus 39 is 13, which gives value 10; id 40 gives 1.
            idInSuit = id - RE_FIORI_ID;
            value = (idInSuit <= 10) ? idInSuit : 10;
        }
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("Card");
        sb.append("{identifier=").append(identifier);
        sb.append(", value=").append(value);
        // The suit is wrapped in quotes, so a null suit prints as 'null'.
        sb.append(", seme='").append(seme).append('\'');
        sb.append(", held=").append(held);
        sb.append('}');
        return sb.toString();
    }
}

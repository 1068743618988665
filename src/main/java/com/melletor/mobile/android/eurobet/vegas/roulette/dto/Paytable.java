/*
 * Plain data holder for one paytable row, with five text fields that PaytableAdapter shows in the
 * paytype, paynumber, payodd, payout and paydescription views. The fields are set by the
 * five-argument constructor or by setters and read back by getters.
 */
package com.melletor.mobile.android.eurobet.vegas.roulette.dto;

public class Paytable {

    /**
     * *************************
     * Properties
     */

    private String denominazione;
    /**
     * numeri and quota are kept as text, not numbers, so they reach setText exactly as parsed.
     */
    private String numeri;
    private String quota;
    private String payout;
    private String descrizione;

    /**
     * *************************
     * Constructor
     */
    public Paytable() {
    }

    /**
     * *************************
     * Constructor
     */
    public Paytable(String denominazione, String numeri, String quota, String payout, String descrizione) {

        // Values are stored as given, with no checks, so null or empty strings pass straight to
        // the adapter's views; the no-argument constructor leaves every field null.
        this.denominazione = denominazione;
        this.numeri = numeri;
        this.quota = quota;
        this.payout = payout;
        this.descrizione = descrizione;
    }


    /**
     * *************************
     * Methods
     */
    public String getDenominazione() {
        return denominazione;
    }

    public void setDenominazione(String denominazione) {
        this.denominazione = denominazione;
    }

    public String getNumeri() {
        return numeri;
    }

    public void setNumeri(String numeri) {
        this.numeri = numeri;
    }

    public String getQuota() {
        return quota;
    }

    public void setQuota(String quota) {
        this.quota = quota;
    }

    public String getPayout() {
        return payout;
    }

    public void setPayout(String payout) {
        this.payout = payout;
    }

    public String getDescrizione() {
        return descrizione;
    }

    public void setDescrizione(String descrizione) {
        this.descrizione = descrizione;
    }

    @Override
    public String toString() {
        // Each field is quoted, so a null field prints as 'null' inside the quotes.
        return "Paytable{" +
                "denominazione='" + denominazione + '\'' +
                ", numeri='" + numeri + '\'' +
                ", quota='" + quota + '\'' +
                ", payout='" + payout + '\'' +
                ", descrizione='" + descrizione + '\'' +
                '}';
    }
}

/*
 * Holds one balance: its pocket type and currency as int codes, each with a separate description,
 * and the amount as a long. The codes are meant to match the POCKET_TYPE_ and CURRENCY_ constants,
 * but the setters accept any int and never check.
 */
package com.melletor.mgp.dto;

public class PocketMoney {

    /**
     * Values for pocketType; pocketTypeDescription is stored separately and is not derived from
     * these codes.
     */
    public static final int POCKET_TYPE_RICARICHE = 1;
    public static final int POCKET_TYPE_VINCITE = 2;
    public static final int POCKET_TYPE_BONUS = 3;
    /**
     * Values for currency, again with a separate description field that nothing here keeps in step
     * with the code.
     */
    public static final int CURRENCY_EURO = 1;
    public static final int CURRENCY_FREE_COIN = 2;
    private int currency;
    private String currencyDescription;
    private int pocketType;
    private String pocketTypeDescription;
    /**
     * A long with no unit conversion in this class; whatever unit the producer uses is returned
     * and printed as is.
     */
    private long value;

    public int getCurrency() {
        return currency;
    }

    public void setCurrency(int currency) {
        this.currency = currency;
    }

    public int getPocketType() {
        return pocketType;
    }

    public void setPocketType(int pocketType) {
        this.pocketType = pocketType;
    }

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }

    public String getPocketTypeDescription() {
        return pocketTypeDescription;
    }

    public void setPocketTypeDescription(String pocketTypeDescription) {
        this.pocketTypeDescription = pocketTypeDescription;
    }

    public String getCurrencyDescription() {
        return currencyDescription;
    }

    public void setCurrencyDescription(String currencyDescription) {
        this.currencyDescription = currencyDescription;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("PocketMoney");
        sb.append("{pocketType=").append(pocketType);
        sb.append(", currency=").append(currency);
        sb.append(", pocketTypeDescription='").append(pocketTypeDescription).append('\'');
        sb.append(", currencyDescription='").append(currencyDescription).append('\'');
        sb.append(", value=").append(value);
        sb.append('}');
        return sb.toString();
    }
}

/*
 * Response that carries two int amounts for closing a bonus: a close amount and a close bonus
 * amount.
 */
package com.melletor.mgp.games.response;

public class ResponseGamesBonusCloseInfo extends AbstractGamesResponse {

    private int closeAmount;
    private int closeBonusAmount;

    public int getCloseAmount() {
        return closeAmount;
    }

    public void setCloseAmount(int closeAmount) {
        this.closeAmount = closeAmount;
    }

    public int getCloseBonusAmount() {
        return closeBonusAmount;
    }

    public void setCloseBonusAmount(int closeBonusAmount) {
        this.closeBonusAmount = closeBonusAmount;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ResponseGamesBonusCloseInfo{");
        sb.append("closeAmount=").append(closeAmount);
        // Output shows only these two fields, e.g. closeAmount=100, closeBonusAmount='20';
        // inherited fields are not included.
        sb.append(", closeBonusAmount='").append(closeBonusAmount).append('\'');
        sb.append('}');
        return sb.toString();
    }
}

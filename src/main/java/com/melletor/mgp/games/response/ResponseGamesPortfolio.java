package com.melletor.mgp.games.response;

/**
 * Answer to moving money into a game: the stake now in game, the credit id of the game session and
 * the balances left on the main account, all amounts in cents.
 */
public class ResponseGamesPortfolio extends AbstractGamesResponse {

    private int postaInGioco;
    private String creditId;
    private int mainBalance;
    private int mainBonusBalance;

    public int getPostaInGioco() {
        return postaInGioco;
    }

    public void setPostaInGioco(int postaInGioco) {
        this.postaInGioco = postaInGioco;
    }

    public String getCreditId() {
        return creditId;
    }

    public void setCreditId(String creditId) {
        this.creditId = creditId;
    }

    public int getMainBalance() {
        return mainBalance;
    }

    public void setMainBalance(int mainBalance) {
        this.mainBalance = mainBalance;
    }

    public int getMainBonusBalance() {
        return mainBonusBalance;
    }

    public void setMainBonusBalance(int mainBonusBalance) {
        this.mainBonusBalance = mainBonusBalance;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(super.toString()).append(":::");
        sb.append("ResponseGamesPortfolio");
        sb.append("{postaInGioco=").append(postaInGioco);
        sb.append(", creditId='").append(creditId).append('\'');
        sb.append(", mainBalance=").append(mainBalance);
        sb.append(", mainBonusBalance=").append(mainBonusBalance);
        sb.append('}');
        return sb.toString();
    }
}

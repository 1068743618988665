package com.melletor.mgp.games.response;

/**
 * Login to a game: the balances of the main account, the most that can still be moved into the
 * game (rest), the stake already in game and the credit id of the game session. All amounts in
 * cents. Each game's login adds its own init data.
 */
public class ResponseGamesLogin extends AbstractGamesResponse {

    private int mainBalance;
    private int mainBonusBalance;
    private int rest;
    private int postaInGioco;
    private String creditId;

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

    public int getRest() {
        return rest;
    }

    public void setRest(int rest) {
        this.rest = rest;
    }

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

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(super.toString()).append(":::");
        sb.append("ResponseGamesLogin");
        sb.append("{mainBalance=").append(mainBalance);
        sb.append(", mainBonusBalance=").append(mainBonusBalance);
        sb.append(", rest=").append(rest);
        sb.append(", postaInGioco=").append(postaInGioco);
        sb.append(", creditId='").append(creditId).append('\'');
        sb.append('}');
        return sb.toString();
    }
}

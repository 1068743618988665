package com.melletor.mobile.android.eurobet.games.login;

/**
 * Saldi del conto dell'utente (in centesimi), condivisi dalle schermate (singleton).
 * saldoContogioco e' il saldo del conto (bonus + reale), non la posta in gioco.
 */
public class UserData {

	private static UserData instance;

	private String username;
	private int saldoContogioco;
	private int saldoContoBonus;
	private int saldoContoReal;
	private String paginaVersamentiUrl;

	private UserData() {
	}

	public static synchronized UserData getInstance() {
		if (instance == null) {
			instance = new UserData();
		}
		return instance;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public int getSaldoContogioco() {
		return saldoContogioco;
	}

	public void setSaldoContogioco(int saldoContogioco) {
		this.saldoContogioco = saldoContogioco;
	}

	/** Saldi bonus e reale; il saldo del conto e' la loro somma. */
	public void setSaldi(int bonus, int real) {
		saldoContogioco = bonus + real;
		saldoContoBonus = bonus;
		saldoContoReal = real;
	}

	public int getSaldoContoBonus() {
		return saldoContoBonus;
	}

	public void setSaldoContoBonus(int saldoContoBonus) {
		this.saldoContoBonus = saldoContoBonus;
	}

	public int getSaldoContoReal() {
		return saldoContoReal;
	}

	public void setSaldoContoReal(int saldoContoReal) {
		this.saldoContoReal = saldoContoReal;
	}

	public String getPaginaVersamentiUrl() {
		return paginaVersamentiUrl;
	}

	public void setPaginaVersamentiUrl(String paginaVersamentiUrl) {
		this.paginaVersamentiUrl = paginaVersamentiUrl;
	}
}

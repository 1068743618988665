/*
 * Holds one roulette bet as five ints: the type, the amount played, the win, the quota and the
 * outcome. Selection reads them to build its comma-separated text.
 */
package com.melletor.mgp.roulette;

public class PlaceBet {

	private int tipoScommessa;
	private int prezzo; //importo della giocata
	private int vincita;
	private int quota;
	/**
	 * Stays zero until set, like the other four ints.
	 */
	private int esito;


	public int getEsito() {
		return esito;
	}

	public void setEsito(int esito) {
		this.esito = esito;
	}

	public int getPrezzo() {
		return prezzo;
	}

	public void setPrezzo(int prezzo) {
		this.prezzo = prezzo;
	}

	public int getQuota() {
		return quota;
	}

	public void setQuota(int quota) {
		this.quota = quota;
	}

	public int getTipoScommessa() {
		return tipoScommessa;
	}

	public void setTipoScommessa(int tipoScommessa) {
		this.tipoScommessa = tipoScommessa;
	}

	public int getVincita() {
		return vincita;
	}

	public void setVincita(int vincita) {
		this.vincita = vincita;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		// The prefix comes from Object's toString, so it holds the class name and a hash code,
		// followed by two colons.
		sb.append(super.toString()).append("::");
		sb.append("PlaceBet");
		sb.append("{esito=").append(esito);
		sb.append(", tipoScommessa=").append(tipoScommessa);
		sb.append(", prezzo=").append(prezzo);
		sb.append(", vincita=").append(vincita);
		sb.append(", quota=").append(quota);
		sb.append('}');
		return sb.toString();
	}
}

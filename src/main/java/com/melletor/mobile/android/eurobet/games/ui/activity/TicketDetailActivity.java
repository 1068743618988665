/*
 * Shows the detail of one game ticket. The username and account number come from local singletons
 * and the AAMS code from the intent extra, so the screen is filled at once. One background task
 * then fetches the full user data and the ticket, and on the main thread each part replaces its
 * fields only when its own response succeeded.
 */
package com.melletor.mobile.android.eurobet.games.ui.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melletor.mgp.dto.UserComplete;
import com.melletor.mgp.dto.response.Response;
import com.melletor.mgp.dto.response.ResponseUserComplete;
import com.melletor.mgp.games.GamesTicket;
import com.melletor.mgp.games.response.ResponseGamesTicketComplete;
import com.melletor.mobile.android.eurobet.games.R;
import com.melletor.mobile.android.eurobet.games.login.UserData;
import com.melletor.mobile.android.eurobet.games.network.DelegateFactory;
import com.melletor.mobile.android.eurobet.games.util.AuthenticationManager;
import com.melletor.mobile.android.eurobet.games.util.DateLocale;
import com.melletor.mobile.android.eurobet.games.util.Utils;

import java.text.SimpleDateFormat;

/**
 * Dettaglio di una giocata: il codice AAMS arriva nell'extra "ticketAamsKey"
 * (TicketDetailOnClickListener); ticket (getTicketComplete) e dati dell'utente (getUserComplete)
 * vengono chiesti al server.
 */
public class TicketDetailActivity extends BaseActivity {

	/**
	 * The activity must be started with this extra. If the intent has no extras, getExtras()
	 * returns null and reading the code fails.
	 */
	private static final String TICKET_AAMS_KEY = "ticketAamsKey";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ticket_detail);
		findViewById(R.id.ticket_detail_up).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		AuthenticationManager auth = AuthenticationManager.getInstance();
		// These are provisional values: when the user call succeeds, mostraUtente overwrites the
		// account number with the server's value.
		setTesto(R.id.ticket_detail_nick, UserData.getInstance().getUsername());
		setTesto(R.id.ticket_detail_contoUtente, auth.getAccountNumber());

		final String ticketAams = getIntent().getExtras().getString(TICKET_AAMS_KEY);
		// The code from the extra is shown straight away; mostraTicket later rewrites it with the
		// code the server returns.
		setTesto(R.id.ticket_detail_sessione, ticketAams);
		new AsyncTask<Void, Void, ResponseGamesTicketComplete>() {
			// AsyncTask returns only one result, so the user response is kept in this field to
			// reach onPostExecute alongside the ticket.
			private ResponseUserComplete utente;

			@Override
			protected ResponseGamesTicketComplete doInBackground(Void... params) {
				// Both calls run one after the other on the same background thread: the user
				// first, then the ticket.
				utente = DelegateFactory.getDelegate().getUserComplete();
				return DelegateFactory.getDelegate().getTicketComplete(ticketAams);
			}

			@Override
			protected void onPostExecute(ResponseGamesTicketComplete response) {
				// The two checks are independent. A failed ticket call still shows the user's
				// data, and a failed user call still shows the ticket.
				if (utente.getCode() == Response.CODE_SUCCESS) {
					mostraUtente(utente.getUserComplete());
				}
				if (isCodeSuccessful(response)) {
					mostraTicket(response.getTicket());
				}
			}
		}.execute();
	}

	private void mostraUtente(UserComplete utente) {
		String nome = AccountActivity.valore(utente, "Nome");
		String cognome = AccountActivity.valore(utente, "Cognome");
		// Name and surname are joined with a space, and a missing part is dropped: "A" and "B"
		// give "A B", null and "B" give " B", and two nulls give "".
		setTesto(R.id.ticket_detail_nomeUtente, (nome == null ? "" : nome) + (cognome == null ? "" : " " + cognome));
		setTesto(R.id.ticket_detail_cfUtente, AccountActivity.valore(utente, "Codice Fiscale"));
		setTesto(R.id.ticket_detail_contoUtente, utente.getAccountNumber());
	}

	/**
	 * Esito: aperta finche' la sessione non ha una data di fine, poi vinta, pari o persa
	 * confrontando l'importo uscito con quello entrato.
	 */
	private void mostraTicket(GamesTicket ticket) {
		setTesto(R.id.ticket_detail_sessione, ticket.getTicketAams());
		// Shows the start date with a two-digit day and month, a four-digit year and a 24-hour
		// time.
		SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy HH:mm");
		setTesto(R.id.ticket_detail_partecipazione, formato.format(DateLocale.getDateNoTimeZone(ticket.getStartDate())));
		setTesto(R.id.ticket_detail_stackin, getString(R.string.stringa_importo, Utils.formatAsDecimal(ticket.getAmountIn())));
		setTesto(R.id.ticket_detail_stackout, getString(R.string.stringa_importo, Utils.formatAsDecimal(ticket.getAmountOut())));
		int esito;
		// An open session is decided by the end date alone, whatever the amounts. With an end date
		// and 100 in: 150 out is vinta, 100 is pari, 50 is persa.
		if (ticket.getEndDate() == null) {
			esito = R.string.esito_aperta;
		} else if (ticket.getAmountOut() > ticket.getAmountIn()) {
			esito = R.string.esito_vinta;
		} else if (ticket.getAmountOut() == ticket.getAmountIn()) {
			esito = R.string.esito_pari;
		} else {
			esito = R.string.esito_persa;
		}
		setTesto(R.id.ticket_detail_statogiocata, getString(esito));
	}

	private void setTesto(int id, String testo) {
		((TextView) findViewById(id)).setText(testo);
	}
}

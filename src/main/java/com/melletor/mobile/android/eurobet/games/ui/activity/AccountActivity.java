/*
 * Each server call runs in its own anonymous AsyncTask: doInBackground asks the delegate, and
 * onPostExecute, back on the UI thread, checks the response before touching views, so the view
 * fields must be bound in onCreate before any task starts. The balance is read from the UserData
 * singleton on entry and written back there on refresh. Account calls are checked by
 * isRispostaContoOk, and the ticket search by the inherited isCodeSuccessful.
 */
package com.melletor.mobile.android.eurobet.games.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.melletor.mgp.dto.LabelValue;
import com.melletor.mgp.dto.UserComplete;
import com.melletor.mgp.dto.response.Response;
import com.melletor.mgp.dto.response.ResponseBalance;
import com.melletor.mgp.dto.response.ResponseUserComplete;
import com.melletor.mgp.games.response.ResponseGamesTickets;
import com.melletor.mobile.android.eurobet.games.R;
import com.melletor.mobile.android.eurobet.games.login.UserData;
import com.melletor.mobile.android.eurobet.games.network.DelegateFactory;
import com.melletor.mobile.android.eurobet.games.sso.KeyChain;
import com.melletor.mobile.android.eurobet.games.ui.adapter.TicketsListAdapter;
import com.melletor.mobile.android.eurobet.games.util.AuthenticationManager;
import com.melletor.mobile.android.eurobet.games.util.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Conto dell'utente: dati anagrafici (getUserComplete), saldo con aggiornamento (getBalance), le
 * giocate tra due date (getTickets, lista TicketsListAdapter: un tocco apre il dettaglio),
 * versamento (pagina del login) e logout.
 */
public class AccountActivity extends BaseActivity {

	/** Formato delle date di ricerca, come il server le riceve (?from=...&to=...). */
	private static final String FORMATO_DATA = "dd/MM/yyyy";
	/**
	 * Length of the default search window in days. Because it is a long, the millisecond product
	 * in onCreate uses long arithmetic: 30 * 24 * 3600 * 1000 = 2,592,000,000, which is above
	 * int's maximum of 2,147,483,647.
	 */
	private static final long GIORNI_RICERCA = 30;

	/**
	 * These views are looked up once in onCreate and read later by click handlers and task
	 * callbacks; ticketsAdapter receives each successful search's list through update.
	 */
	private TextView saldoUtente;
	private EditText ricercaDa;
	private EditText ricercaA;
	private TicketsListAdapter ticketsAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account);
		saldoUtente = (TextView) findViewById(R.id.tickets_saldoUtente);
		ricercaDa = (EditText) findViewById(R.id.tickets_ricerca_da);
		ricercaA = (EditText) findViewById(R.id.tickets_ricerca_a);
		ticketsAdapter = new TicketsListAdapter(this);
		((ListView) findViewById(R.id.tickets_result)).setAdapter(ticketsAdapter);

		// Name and account number are read once here from the UserData and AuthenticationManager
		// singletons; later changes don't reach these labels while the activity lives.
		AuthenticationManager auth = AuthenticationManager.getInstance();
		((TextView) findViewById(R.id.tickets_nomeUtente)).setText(getString(R.string.userLabel) + " " + UserData.getInstance().getUsername());
		((TextView) findViewById(R.id.tickets_accountUtente)).setText(getString(R.string.numero_conto) + " " + auth.getAccountNumber());
		// Shows the cached balance at once; in this class only aggiornaSaldo, behind the refresh
		// button, fetches a fresh one.
		mostraSaldo(UserData.getInstance().getSaldoContogioco());

		// ricerca iniziale: gli ultimi GIORNI_RICERCA giorni
		SimpleDateFormat formato = new SimpleDateFormat(FORMATO_DATA);
		// Example: if today is 31/01, the from field gets 01/01 and the to field 31/01, formatted
		// in the device's default time zone.
		long oggi = System.currentTimeMillis();
		ricercaDa.setText(formato.format(new Date(oggi - GIORNI_RICERCA * 24 * 3600 * 1000)));
		ricercaA.setText(formato.format(new Date(oggi)));

		findViewById(R.id.accounting_up).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.tickets_button_giocate).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mostraGiocate(true);
			}
		});
		findViewById(R.id.tickets_button_dati).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mostraGiocate(false);
			}
		});
		findViewById(R.id.tickets_ricerca_bt).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cercaTickets();
			}
		});
		findViewById(R.id.tickets_refreshButton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				aggiornaSaldo();
			}
		});
		// With no URL stored in UserData the tap does nothing; otherwise the page opens in
		// whatever app handles ACTION_VIEW for it.
		findViewById(R.id.button_versa_id).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String url = UserData.getInstance().getPaginaVersamentiUrl();
				if (url != null) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				}
			}
		});
		findViewById(R.id.button_logout_id).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				logout();
			}
		});

		// Starts on the tickets tab, then fires the personal-data and ticket requests; each task
		// writes only its own views, so their completion order doesn't matter.
		mostraGiocate(true);
		caricaDatiUtente();
		cercaTickets();
	}

	/**
	 * Keeps tabs and panels in step: exactly one button is selected and one container is visible,
	 * while the other is GONE and takes no space.
	 */
	private void mostraGiocate(boolean giocate) {
		findViewById(R.id.tickets_button_giocate).setSelected(giocate);
		findViewById(R.id.tickets_button_dati).setSelected(!giocate);
		findViewById(R.id.tickets_res_container).setVisibility(giocate ? View.VISIBLE : View.GONE);
		findViewById(R.id.tickets_dati_container).setVisibility(giocate ? View.GONE : View.VISIBLE);
	}

	private void mostraSaldo(long saldo) {
		saldoUtente.setText(getString(R.string.saldo) + " " + getString(R.string.stringa_importo, Utils.formatAsDecimal(saldo)));
	}

	private void cercaTickets() {
		// Dates are read on the UI thread and captured as finals, since doInBackground can't touch
		// views; no format check happens here, and the trimmed text goes to getTickets as is.
		final String da = ricercaDa.getText().toString().trim();
		final String a = ricercaA.getText().toString().trim();
		new AsyncTask<Void, Void, ResponseGamesTickets>() {
			@Override
			protected ResponseGamesTickets doInBackground(Void... params) {
				return DelegateFactory.getDelegate().getTickets(da, a);
			}

			@Override
			protected void onPostExecute(ResponseGamesTickets response) {
				// On failure the adapter is left alone, so the previous results stay on screen.
				if (isCodeSuccessful(response)) {
					ticketsAdapter.update(response.getTicketList());
				}
			}
		}.execute();
	}

	private void aggiornaSaldo() {
		new AsyncTask<Void, Void, ResponseBalance>() {
			@Override
			protected ResponseBalance doInBackground(Void... params) {
				return DelegateFactory.getDelegate().getBalance();
			}

			@Override
			protected void onPostExecute(ResponseBalance response) {
				if (isRispostaContoOk(response)) {
					long saldo = response.getBalance().getAmount();
					// Only the total in the shared cache is updated, narrowed from long to int;
					// the bonus and real figures there keep their old values.
					UserData.getInstance().setSaldoContogioco((int) saldo);
					mostraSaldo(saldo);
				}
			}
		}.execute();
	}

	private void caricaDatiUtente() {
		new AsyncTask<Void, Void, ResponseUserComplete>() {
			@Override
			protected ResponseUserComplete doInBackground(Void... params) {
				return DelegateFactory.getDelegate().getUserComplete();
			}

			@Override
			protected void onPostExecute(ResponseUserComplete response) {
				if (isRispostaContoOk(response)) {
					UserComplete utente = response.getUserComplete();
					// Each field is found by its label text in the user's label list, and a
					// missing label gives null; the account number comes from its own field
					// instead.
					setDato(R.id.ticket_dati_nome, valore(utente, "Nome"));
					setDato(R.id.ticket_dati_cognome, valore(utente, "Cognome"));
					setDato(R.id.ticket_dati_cf, valore(utente, "Codice Fiscale"));
					setDato(R.id.ticket_dati_citta, valore(utente, "Citta"));
					setDato(R.id.ticket_dati_datanascita, valore(utente, "Data di nascita"));
					setDato(R.id.ticket_dati_genere, valore(utente, "Genere"));
					setDato(R.id.ticket_dati_numconto, utente.getAccountNumber());
				}
			}
		}.execute();
	}

	/**
	 * Il logout dimentica comunque l'utente (token, seme SSO dell'ultimo utente) e torna alla home,
	 * anche se il server non risponde.
	 */
	private void logout() {
		new AsyncTask<Void, Void, Response>() {
			@Override
			protected Response doInBackground(Void... params) {
				return DelegateFactory.getDelegate().logout();
			}

			@Override
			protected void onPostExecute(Response response) {
				// The response is never read: the local sign-out and the jump home run whatever it
				// holds, null included.
				AuthenticationManager.getInstance().setNotauthenticated();
				KeyChain keyChain = KeyChain.getInstance();
				keyChain.setContext(getApplicationContext());
				keyChain.invalidateLastUserLoggedSeed();
				Utils.showToastAndStartHomeActivity(AccountActivity.this, null);
			}
		}.execute();
	}

	private void setDato(int id, String valore) {
		((TextView) findViewById(id)).setText(valore);
	}

	/**
	 * Valore della riga dei dati utente con questa etichetta (maiuscole indifferenti), null se manca.
	 */
	static String valore(UserComplete utente, String etichetta) {
		// A linear scan returns the first match, so a duplicated label yields its first value;
		// rows with a null label never match, and utente itself must be non-null.
		if (utente.getLabelValueList() != null) {
			for (LabelValue labelValue : utente.getLabelValueList()) {
				if (etichetta.equalsIgnoreCase(labelValue.getLabel())) {
					return labelValue.getValue();
				}
			}
		}
		return null;
	}

	/**
	 * Risposte del conto (codice 1 = ok). Codice 3: sessione persa, si torna al login; gli altri
	 * mostrano la descrizione dell'errore.
	 */
	boolean isRispostaContoOk(Response response) {
		// response must be non-null, because getCode is called on it unchecked. Failures are
		// already handled here, so callers act only on true.
		if (response.getCode() == Response.CODE_SUCCESS) {
			return true;
		}
		if (response.getCode() == Response.CODE_NOT_AUTHENTICATED) {
			startLoginActivity();
		} else {
			Utils.showToast(response.getCodeDescription(), this);
		}
		return false;
	}
}

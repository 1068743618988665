package com.melletor.mobile.android.eurobet.games.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melletor.mgp.games.response.ResponseGamesClosePortfolio;
import com.melletor.mobile.android.eurobet.games.R;
import com.melletor.mobile.android.eurobet.games.app.GamesAppStartupManager;
import com.melletor.mobile.android.eurobet.games.async.task.SilentClosePortfolioAsyncTask;
import com.melletor.mobile.android.eurobet.games.login.UserData;
import com.melletor.mobile.android.eurobet.games.mvc.ModelGame;
import com.melletor.mobile.android.eurobet.games.scheduler.StatusScheduledExecutor;
import com.melletor.mobile.android.eurobet.games.util.AuthenticationManager;
import com.melletor.mobile.android.eurobet.games.util.Utils;

/**
 * Chiusura della sessione di gioco: mostra la posta e il bonus che tornano sul conto (messi nel
 * modello da GameManager con getBonusCloseInfo). Conferma chiude il portafoglio, aggiorna i saldi,
 * ferma gli scheduler e torna alla home; Annulla torna al tavolo.
 */
public class ChiudiSessioneActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chiusura);
		ModelGame model = GamesAppStartupManager.getMvcFactory().getModelInstance();
		((TextView) findViewById(R.id.chiusura_username)).setText(UserData.getInstance().getUsername());
		((TextView) findViewById(R.id.chiusura_conto)).setText(AuthenticationManager.getInstance().getAccountNumber());
		((TextView) findViewById(R.id.chiusura_posta)).setText(Utils.getEuro(model.getPostaInGioco(), this));
		((TextView) findViewById(R.id.saldoBonus)).setText(Utils.getEuro((int) model.getCloseAmountBonus(), this));
		((TextView) findViewById(R.id.chiusuraSaldoConto)).setText(Utils.getEuro(UserData.getInstance().getSaldoContogioco(), this));

		findViewById(R.id.chiusura_conferma_bt).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// la stessa chiamata della chiusura silenziosa, qui con l'esito
				new SilentClosePortfolioAsyncTask() {
					@Override
					protected void onPostExecute(ResponseGamesClosePortfolio response) {
						chiusuraEseguita(response);
					}
				}.execute();
			}
		});
		findViewById(R.id.chiusura_annulla_bt).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void chiusuraEseguita(ResponseGamesClosePortfolio response) {
		if (!isCodeSuccessful(response)) {
			return;
		}
		UserData userData = UserData.getInstance();
		userData.setSaldoContoReal(response.getMainBalance());
		userData.setSaldoContogioco(userData.getSaldoContoBonus() + response.getMainBalance());
		StatusScheduledExecutor.getInstance().stopScheduler();
		GamesAppStartupManager.clearApp();
		// CLEAR_TOP: la home gia' aperta torna in cima e il tavolo si chiude
		Utils.showToastAndStartHomeActivity(this, null);
		finish();
	}
}

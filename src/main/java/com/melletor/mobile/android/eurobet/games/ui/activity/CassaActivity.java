/*
 * Shows the user's balances and the largest transferable amount, and lets the user choose an
 * amount by dragging a seek bar over fixed steps, pressing plus and minus, or typing. The confirm
 * listener is attached to both the confirm button and the amount field. The transfer result comes
 * back in propertyChange as a ResponseGamesPortfolio. On success it stores the stake and credit id
 * in the shared model and the balances in UserData. It then either returns RESULT_OK to the
 * caller, when the "responseRebuyId" extra is present, or opens the game activity, and finishes in
 * both cases.
 */
package com.melletor.mobile.android.eurobet.games.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.melletor.mgp.games.response.ResponseGamesPortfolio;
import com.melletor.mobile.android.eurobet.games.R;
import com.melletor.mobile.android.eurobet.games.app.GamesAppStartupManager;
import com.melletor.mobile.android.eurobet.games.login.UserData;
import com.melletor.mobile.android.eurobet.games.mvc.ModelGame;
import com.melletor.mobile.android.eurobet.games.ui.listener.AnnullaCassaListener;
import com.melletor.mobile.android.eurobet.games.ui.listener.AumentaPuntataListener;
import com.melletor.mobile.android.eurobet.games.ui.listener.ConfermaCassaListener;
import com.melletor.mobile.android.eurobet.games.ui.listener.DiminuisciPuntataListener;
import com.melletor.mobile.android.eurobet.games.util.GameConstants;
import com.melletor.mobile.android.eurobet.games.util.Utils;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Cassa: sposta un importo dal conto al gioco (PortfolioAsyncTask). Aperta dal tavolo per un
 * rebuy (extra "responseRebuyId", il risultato torna al tavolo) oppure dalla home per la posta
 * iniziale, dopo la quale apre il tavolo.
 */
public class CassaActivity extends BaseActivity implements PropertyChangeListener {

	/**
	 * Only whether this extra is present matters; isRebuy never reads its value.
	 */
	private static final String REBUY_EXTRA = "responseRebuyId";

	private SeekBar seekBar;
	private EditText importo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cassa);
		UserData userData = UserData.getInstance();
		ModelGame model = GamesAppStartupManager.getMvcFactory().getModelInstance();
		((TextView) findViewById(R.id.cassa_user_name)).setText(userData.getUsername());
		((TextView) findViewById(R.id.cassa_saldo_utente)).setText(Utils.getEuro(userData.getSaldoContoReal(), this));
		((TextView) findViewById(R.id.cassa_saldo_bonus_utente)).setText(Utils.getEuro(userData.getSaldoContoBonus(), this));
		((TextView) findViewById(R.id.cassa_max_trans)).setText(Utils.getEuro(model.getMaxImportoTrasferibile(), this));

		importo = (EditText) findViewById(R.id.cassa_importo_trans);
		importo.setText(Utils.DEFAULT_CASSA_VALUE.replace(".", ","));
		seekBar = (SeekBar) findViewById(R.id.sk_cassa_tavolo_scala);
		// The maximum is the last index, so each progress value indexes IMPORTI_CASSA_VALUES
		// directly; with 10 steps, progress runs from 0 to 9.
		seekBar.setMax(GameConstants.IMPORTI_CASSA_VALUES.length - 1);
		seekBar.setProgress(0);
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
				// The setProgress calls below and in updateBar fire this callback again with
				// fromUser false, so only real drags are corrected and the callback does not loop.
				if (fromUser) {
					// non oltre il massimo trasferibile
					while (progress > 0 && !Utils.isCassaAmountOk(GameConstants.IMPORTI_CASSA_VALUES[progress])) {
						progress--;
					}
					bar.setProgress(progress);
					importo.setText(GameConstants.getImportiValueFromSeekBar(progress));
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar bar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar bar) {
			}
		});

		findViewById(R.id.bt_plus).setOnTouchListener(new AumentaPuntataListener(seekBar, importo));
		findViewById(R.id.bt_meno).setOnTouchListener(new DiminuisciPuntataListener(seekBar, importo));
		findViewById(R.id.bt_annulla).setOnClickListener(new AnnullaCassaListener(this));
		ConfermaCassaListener conferma = new ConfermaCassaListener(this);
		findViewById(R.id.bt_conferma).setOnClickListener(conferma);
		// The same listener object handles both the button click and key events in the amount
		// field.
		importo.setOnKeyListener(conferma);
	}

	private boolean isRebuy() {
		return getIntent().getStringExtra(REBUY_EXTRA) != null;
	}

	/**
	 * Porta la barra sullo scalino dell'importo scritto ("12.50"); un importo che non e' uno
	 * scalino nasconde la barra, come fanno i pulsanti + e -.
	 */
	public void updateBar(String value) {
		// A string that is not a number throws NumberFormatException, which is not caught here.
		// The match below is exact double equality, so "12.50" matches a step of 12.5.
		double valore = Double.parseDouble(value);
		for (int i = 0; i < GameConstants.IMPORTI_CASSA_VALUES.length; i++) {
			if (GameConstants.IMPORTI_CASSA_VALUES[i] == valore) {
				seekBar.setProgress(i);
				seekBar.setVisibility(View.VISIBLE);
				return;
			}
		}
		// INVISIBLE hides the bar but keeps its space in the layout.
		seekBar.setVisibility(View.INVISIBLE);
	}

	/**
	 * Esito del trasferimento: posta in gioco, diritto e saldi aggiornati; poi si torna al tavolo
	 * (rebuy) o lo si apre (posta iniziale). Gli errori li mostra isCodeSuccessful.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		ResponseGamesPortfolio response = (ResponseGamesPortfolio) evt.getNewValue();
		// On failure isCodeSuccessful has already shown the error or opened login, and nothing is
		// stored.
		if (!isCodeSuccessful(response)) {
			return;
		}
		ModelGame model = GamesAppStartupManager.getMvcFactory().getModelInstance();
		model.setPostaInGioco(response.getPostaInGioco());
		model.setCreditId(response.getCreditId());
		// The bonus balance is passed first, then the main balance.
		UserData.getInstance().setSaldi(response.getMainBonusBalance(), response.getMainBalance());
		if (isRebuy()) {
			setResult(Activity.RESULT_OK);
		} else {
			startActivity(new Intent(this, GamesAppStartupManager.getMvcFactory().getGameActivity()));
		}
		// Runs in both branches, so the cash screen never stays on the back stack after a
		// successful transfer.
		finish();
	}
}

/*
 * Acts as the roulette controller: it turns clicks and touches from the table views into model
 * changes, surface updates and background tasks, and reacts to the results those tasks send back
 * as property-change events. The shared model and drawer are fetched from the MVC factory on each
 * call rather than held in fields. A spin starts at the launch button, which checks the bet
 * limits, moves the model to PLACEBET and runs the place-bet task. Its response starts the wheel
 * animation, requests stats and schedules the handler that returns the model to INIT. Fiche column
 * buttons choose a chip column, and while the model reports one selected, touches on the table
 * grid add bets instead of going to the surface thread.
 */
package com.melletor.mobile.android.eurobet.vegas.roulette.manager;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.melletor.mgp.dto.response.ResponseCronologiaGame;
import com.melletor.mgp.games.response.ResponseGamesRebuy;
import com.melletor.mgp.roulette.OutcomeRoulette;
import com.melletor.mgp.roulette.Selection;
import com.melletor.mgp.roulette.response.ResponsePlacebet;
import com.melletor.mgp.roulette.response.ResponseStats;
import com.melletor.mobile.android.eurobet.games.app.GamesAppStartupManager;
import com.melletor.mobile.android.eurobet.games.async.task.CloseSessionAsyncTask;
import com.melletor.mobile.android.eurobet.games.async.task.CronologiaAsyncTask;
import com.melletor.mobile.android.eurobet.games.async.task.RebuyAsyncTask;
import com.melletor.mobile.android.eurobet.games.login.UserData;
import com.melletor.mobile.android.eurobet.games.mvc.DrawerManager;
import com.melletor.mobile.android.eurobet.games.mvc.GameManager;
import com.melletor.mobile.android.eurobet.games.ui.activity.AccountActivity;
import com.melletor.mobile.android.eurobet.games.ui.activity.CassaActivity;
import com.melletor.mobile.android.eurobet.games.ui.activity.ImpostazioniActivity;
import com.melletor.mobile.android.eurobet.games.util.GameConstants;
import com.melletor.mobile.android.eurobet.games.util.Logger;
import com.melletor.mobile.android.eurobet.vegas.roulette.R;
import com.melletor.mobile.android.eurobet.vegas.roulette.async.task.PlacebetAsyncTask;
import com.melletor.mobile.android.eurobet.vegas.roulette.async.task.StatsAsyncTask;
import com.melletor.mobile.android.eurobet.vegas.roulette.dto.Puntata;
import com.melletor.mobile.android.eurobet.vegas.roulette.graphic.surface.objects.Fiche;
import com.melletor.mobile.android.eurobet.vegas.roulette.ui.widgets.IdButton;
import com.melletor.mobile.android.eurobet.vegas.roulette.util.Constants;
import com.melletor.mobile.android.eurobet.vegas.roulette.util.SpinWheelData;
import com.melletor.mobile.android.eurobet.vegas.roulette.util.Util;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Each async task started here gets this instance as its property-change listener, so task results
 * come back to this object.
 */
public class GameManagerRoulette extends GameManager implements View.OnClickListener, PropertyChangeListener, View.OnTouchListener {

	public GameManagerRoulette(DrawerManager drawer) {
		super(drawer);
	}

	/**
	 * Used once per spin, delayed after a successful place-bet response, whatever the message: it
	 * sets the model to INIT and redraws, which ends the PLACEBET state that makes the launch
	 * button ignore clicks.
	 */
	public Handler handler = new Handler(){
		@Override
		public void dispatchMessage(Message msg) {
			Log.d("placebet","RIPRISTINO STATO: INIT");
			DrawerManagerRoulette drawer = (DrawerManagerRoulette)GamesAppStartupManager.getMvcFactory().getDrawerInstance();
			ModelGameRoulette modelGame = (ModelGameRoulette)GamesAppStartupManager.getMvcFactory().getModelInstance();
			modelGame.setGameStatus(ModelGameRoulette.StatusGame.INIT);
			drawer.invalidate();
		};
	};
	
	/**
	 * Dispatches on the event's property name and casts the new value to the response type
	 * matching that name, so a payload of another type under a known name would throw
	 * ClassCastException; names not listed are ignored.
	 */
	@Override
	public void internalPropertyChange(
			PropertyChangeEvent propertyChangeEvent) {

		new Util();
		DrawerManagerRoulette drawer = (DrawerManagerRoulette)GamesAppStartupManager.getMvcFactory().getDrawerInstance();
		ModelGameRoulette modelGame = (ModelGameRoulette)GamesAppStartupManager.getMvcFactory().getModelInstance();
		
		if (propertyChangeEvent.getPropertyName().equals("messagePuntata")){
			// aggiorno la surface per dare un feedback visivo all'utente in base al tocco sullo schermo eseguito 
			Puntata puntata = (Puntata)propertyChangeEvent.getNewValue(); 
			drawer.updatePuntataId(puntata);
		} else if (propertyChangeEvent.getPropertyName().equals("responseRebuy")) {
			ResponseGamesRebuy responseGamesRebuy = (ResponseGamesRebuy)propertyChangeEvent.getNewValue(); 

			// On success the game balance is the sum of the bonus and real balances, e.g. 500
			// bonus plus 1500 real gives 2000.
			if (drawer.getActivity().isCodeSuccessful(responseGamesRebuy)){
				int saldoGiocoCorrente = responseGamesRebuy.getMainBonusBalance() + responseGamesRebuy.getMainBalance(); 
				UserData.getInstance().setSaldoContogioco(saldoGiocoCorrente);
				UserData.getInstance().setSaldoContoBonus(responseGamesRebuy.getMainBonusBalance());
				UserData.getInstance().setSaldoContoReal(responseGamesRebuy.getMainBalance());
				// ogni volta che effettuo un rebuy aggiorno il massimo importo trasferibile ai games (dal portafoglio mainwallet tramite la cassa web)
				modelGame.setMaxImportoTrasferibile(responseGamesRebuy.getRest());
				// se posso rebuyare dineri 
				if (modelGame.getMaxImportoTrasferibile() >= GameConstants.MIN_PUNTATA_AMMESSA_IN_CENTS){
					// The cash activity opens only while the remaining transferable amount is at
					// least the minimum allowed bet; otherwise the rebuy button is disabled.
					Intent intent = new Intent(drawer.getActivity(), CassaActivity.class);
					intent.putExtra("responseRebuyId", "responseRebuyId");
					drawer.getActivity().startActivityForResult(intent, 0);
				} else {
					drawer.enableRebuyButton(false);
				}
			}
		} else if (propertyChangeEvent.getPropertyName().equals("responsePlacebet")) {
			ResponsePlacebet responsePlacebet = (ResponsePlacebet)propertyChangeEvent.getNewValue();
			// Any non-zero code aborts the spin: the status goes back to INIT at once so launching
			// works again, the server's description is shown, and no animation, stats request or
			// delayed reset follows.
			if (responsePlacebet.getCode() != 0){ 
				modelGame.setGameStatus(ModelGameRoulette.StatusGame.INIT);
				Toast.makeText(GamesAppStartupManager.getBaseContextFactory().getAppContext(), responsePlacebet.getCodeDescription(), Toast.LENGTH_LONG).show();
				return; 
			}
			// The returned balance is stored as the stake in play only while the model still holds
			// bets.
			if (!modelGame.isPuntateEmpty()){
				modelGame.setPostaInGioco(responsePlacebet.getBalance());
			}
			
			// memorizzo le puntate vincenti per poterle eventualmete ripristinare
			modelGame.setWinningOutcomes(responsePlacebet.getEveryWinningOutcomes());
			// Two lists are kept: every winning outcome, for later restoring, and this spin's
			// winning outcomes, which set the win flag and the total gain.
			modelGame.setOutcomeRoulette(responsePlacebet.getWinningOutcomes());
			// aggiorno annullando la spin whell
			drawer.spinRouletteInit();
			// A spin counts as winning when at least one outcome is returned, and the effective
			// win is the sum of their gains, e.g. gains of 35 and 17 give 52; with no outcomes it
			// stays 0.
			boolean vincente = false;
			// controllo le giocate vincenti 
			if ( responsePlacebet.getWinningOutcomes().size() > 0 ) 
				vincente = true;
			int vincitaEffettiva  = 0;
			if (vincente) {
				for (OutcomeRoulette outcome : responsePlacebet.getWinningOutcomes())
					vincitaEffettiva += outcome.getGain();
			}
			
			// posso dare il via alla spin wheel 
			SpinWheelData spinWheelData = new SpinWheelData(modelGame.getPuntataTotale(), modelGame.getMaxVincitaPotenziale(), responsePlacebet.getNumber(), vincente, vincitaEffettiva);
			// Starts the wheel animation with total stake, highest potential win, drawn number,
			// win flag and summed gain.
			drawer.updateSurfaceAfterPlacebet(spinWheelData);
			
			// Last-numbers stats are requested after every successful spin; the answer returns as
			// a responseStats event.
			getStats();
			
			// The status stays PLACEBET until the handler message resets it, sent 17 seconds later
			// after a win and 14 seconds otherwise.
			drawer.invalidate();
			
			// setto un handler per ripristinare lo stato e consentire l'attivazione dei tasti
			handler.sendEmptyMessageDelayed(0, vincente ? 17000L : 14000L);

		} else if (propertyChangeEvent.getPropertyName().equals("responseStats")) {
			ResponseStats responseStats = (ResponseStats)propertyChangeEvent.getNewValue();
			// Only a successful stats response updates the last drawn numbers; a failed one is
			// dropped without notice.
			if (drawer.getActivity().isCodeSuccessful(responseStats))
				drawer.updateUltimiNumeri(responseStats.getUltimiNumeriEstratti());
		} else if (propertyChangeEvent.getPropertyName().equals("responseCronologia")) {
			Logger.logDebug(this.getClass().getName(), "starting cronologia");
			ResponseCronologiaGame responseCronologia = (ResponseCronologiaGame)propertyChangeEvent.getNewValue();
			// The history page is opened with ACTION_VIEW on the URL from the response, only when
			// its code is successful.
			if (drawer.getActivity().isCodeSuccessful(responseCronologia)) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(responseCronologia.getUrl()));
				drawer.getActivity().startActivity(intent);
			}
		}
	}

	@Override
	public boolean isNotMultistageGame() {
		// Roulette reports itself as a single-stage game.
		return true;
	}

	/**
	 * Runs the stats task on the drawer's activity with this manager as listener, so its result
	 * comes back here as a responseStats event.
	 */
	private void getStats(){
		StatsAsyncTask statsAsyncTask = new StatsAsyncTask(GamesAppStartupManager.getMvcFactory().getDrawerInstance().getActivity());
		statsAsyncTask.addPropertyChangeListener(this);
		statsAsyncTask.execute();
	}

	@Override
	public void onClick(View v) {
		// The base class handles the click first; the switch then handles the roulette ids, and
		// any other id does nothing here.
		super.onClick(v);
		DrawerManagerRoulette drawer = (DrawerManagerRoulette)GamesAppStartupManager.getMvcFactory().getDrawerInstance();
		ModelGameRoulette model = (ModelGameRoulette)GamesAppStartupManager.getMvcFactory().getModelInstance();
		switch(v.getId()){
		case R.id.button_profilo:
			 // Apro l'account activity per gestire e/o mostrare le informazioni di gioco
			 Intent detailsAccountIntent = new Intent(drawer.getActivity(), AccountActivity.class);
			 drawer.getActivity().startActivity(detailsAccountIntent); 
			break;
		case R.id.button_cronologia:
			// The history task reports back as responseCronologia, which opens the returned URL.
			CronologiaAsyncTask cronologiaAsyncTask = new CronologiaAsyncTask(drawer.getActivity());
			cronologiaAsyncTask.addPropertyChangeListener(this);
			cronologiaAsyncTask.execute();										
			break;
		case R.id.button_guida:
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// The guide URL comes from a string resource and is opened with ACTION_VIEW.
			String urlGuida = GamesAppStartupManager.getBaseContextFactory().getAppContext().getResources().getString(R.string.link_guida_gioco);
			intent.setData(Uri.parse(urlGuida));
			drawer.getActivity().startActivity(intent);
			break;
		case R.id.button_impostazioni:
			Intent impostazioniIntent = new Intent(drawer.getActivity(), ImpostazioniActivity.class);
			drawer.getActivity().startActivity(impostazioniIntent);
			break;
		case R.id.bt_tavolo_rigioca:
			model.ripristinaLastStackPuntate();
			break;
		case R.id.bt_tavolo_cancella:
			// pulisco il model delle puntate effettuate
			model.clean();
			// Model and drawn fiches are cleared together so the stored bets and the table stay in
			// step.
			drawer.clearFiches();
			break;
		case R.id.bt_tavolo_annulla:
			// elimino l'ultima puntata effettuata
			model.popPuntata();
			// Amounts are redrawn after the last bet is removed from the model.
			drawer.updateAmounts();
			break;
		case R.id.bt_tavolo_lancia:
			ModelGameRoulette modelGame = (ModelGameRoulette)GamesAppStartupManager.getMvcFactory().getModelInstance();
			// Clicks while a spin is pending are dropped, so a second place-bet cannot start
			// before the handler or an error response sets the status back to INIT.
			if (modelGame.getGameStatus() == ModelGameRoulette.StatusGame.PLACEBET){
				Log.d("placebet","EVENTO DI CLICK PLACEBET IGNORATO");
				return;
			}
			// controllare qui se le puntate rientrano nei valori limite
			int controlloPreLancioStatus = model.checkBetStatus();
			// Any code other than COD_OK blocks the spin; only the minimum and maximum limit codes
			// show a dialog, and any other failing code leaves without a message and with the
			// status unchanged.
			if (controlloPreLancioStatus != ModelGameRoulette.COD_OK){
				Util util = new Util();
				// -2: puntata sotto il limite minimo
				if (controlloPreLancioStatus == ModelGameRoulette.COD_ERROR_MIN_LIMIT){
					util.showAlertDialog("Errore", drawer.getActivity().getResources().getString(R.string.puntata_errata_limite_min), drawer.getActivity());
				}
				// -3: puntata oltre il limite massimo
				if (controlloPreLancioStatus == ModelGameRoulette.COD_ERROR_MAX_LIMIT){
					util.showAlertDialog("Errore", drawer.getActivity().getResources().getString(R.string.puntata_errata_limite_max), drawer.getActivity());
				}
				break;
			}
			// Status becomes PLACEBET before the task starts, so later launch clicks are ignored
			// from this point.
			modelGame.setGameStatus(ModelGameRoulette.StatusGame.PLACEBET);
			// sommo le puntate sullo stesso slot (una stessa puntata sullo stesso slot) restituendo l'id da utilizzare
			Selection selection = model.updatePuntateAfterBet();
			// The merged selection goes to the place-bet task, whose result returns as a
			// responsePlacebet event.
			PlacebetAsyncTask placebetAsyncTask = new PlacebetAsyncTask(GamesAppStartupManager.getMvcFactory().getDrawerInstance().getActivity());
			placebetAsyncTask.addPropertyChangeListener(this);
			placebetAsyncTask.execute(selection);
			break;
		case R.id.tavolo_payout:
			drawer.showPayTableDialog();
			break;
		case R.id.bt_tavolo_rebuy:
			RebuyAsyncTask rebuyAsyncTask = new RebuyAsyncTask(drawer.getActivity());
			rebuyAsyncTask.addPropertyChangeListener(this);
			// Rebuy is requested for the model's current mode and returns as a responseRebuy
			// event.
			rebuyAsyncTask.execute(model.getCurrentMode());
			break;
		case R.id.bt_tavolo_chiudi:
			CloseSessionAsyncTask closeSessionTask = new CloseSessionAsyncTask(drawer.getActivity());
			closeSessionTask.addPropertyChangeListener(this);
			closeSessionTask.execute();
			break;
		}
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		
		// The base handler runs first but its result is not used; only a grid touch can return
		// true, and the column buttons always return false.
		super.onTouch(view, motionEvent);
		
		switch(view.getId()){
		case R.id.sw_tavolo_griglia:
			return manageSurfaceTouchEvent(motionEvent);
		case R.id.bt_colonna_fiches_first:
		case R.id.bt_colonna_fiches_second:
		case R.id.bt_colonna_fiches_third:
		case R.id.bt_colonna_fiches_fourth:
			manageButtonTouchEvent(view, motionEvent);
			break;
		}
		
		return false;
	}

	/**
	 * Verico che tipologia di fiches è stata selezionata al momento dal giocatore
	 * In base alla tipologia di fiche selezionata viene gestito l'evento e diseganta 
	 * su bitmap. 
	 * @param motionEvent
	 * 
	 * @return boolean
	 */
	private boolean manageSurfaceTouchEvent(MotionEvent motionEvent) {
		// With no column selected, every event goes to the surface thread, the menu and top info
		// views are hidden while the finger is down or moving and shown on release, and true is
		// returned; with a column selected, each event adds one fiche at the touch point and false
		// is returned.
		boolean retValue = false;
		ModelGameRoulette model = (ModelGameRoulette)GamesAppStartupManager.getMvcFactory().getModelInstance();
		DrawerManagerRoulette drawer = (DrawerManagerRoulette)GamesAppStartupManager.getMvcFactory().getDrawerInstance();
		if (!model.anyColoumnFichesIsSelected()){
			switch(motionEvent.getAction()){
			case MotionEvent.ACTION_DOWN :
			case MotionEvent.ACTION_MOVE:
				drawer.setMenuETopInfoViewsVisibility(View.INVISIBLE);
				break;
			case MotionEvent.ACTION_UP:
				drawer.setMenuETopInfoViewsVisibility(View.VISIBLE);
				break;
			}
			drawer.getSurface().getThread().doTouch(motionEvent);
			retValue = true;
		} else {
			// costruisco la singola fichic e la passo al model che aggiungerà una nuova puntata  
			Fiche fiche = new Fiche(drawer.getActivity());
			// Raw coordinates are relative to the screen, not to the surface view. As for a drag,
			// they are divided by the table scale to match the scaled drawing.
			float scale = drawer.getSurface().getThread().getScalingFactorForTable();
			// E.g. raw coordinates (600, 300) with a table scale of 1.5 place the fiche centre at
			// (400, 200).
			fiche.setCenterXPos((int)(motionEvent.getRawX() / scale));
			fiche.setCenterYPos((int)(motionEvent.getRawY() / scale));
			// aggiungo la puntata 
			model.aggiungiPuntata(fiche);
			// azzero l'animazione di zoom
			drawer.getSurface().getThread().clearAnimationZoom();
		}
		return retValue;
	}

	/**
	 * Effettata la verifica del singolo tasto della colonna di fiches 
	 * viene verificato se stato premuto . In caso positivo l'id della fiches viene memorizzato all'interno 
	 * del pannello  
	 * @param view
	 * @param motionEvent 
	 */
	private void manageButtonTouchEvent(View view, MotionEvent motionEvent) {
		// Inactive buttons ignore every event and keep their pressed state.
		DrawerManagerRoulette drawer = (DrawerManagerRoulette)GamesAppStartupManager.getMvcFactory().getDrawerInstance();
		ModelGameRoulette model = (ModelGameRoulette)GamesAppStartupManager.getMvcFactory().getModelInstance();
		
		
		// verifico che il bottone sia attivo prima di procedere
		if (!((IdButton)view).isActive())
			return;
		
		// The button's background id is mapped to a fiche name and resolved to a drawable id in
		// this package; that id picks the fiche type shown while moving.
		int bkId = ((IdButton)view).getBackgroundResourceId();

		int colonnaDrawableId = drawer.getActivity().getResources().getIdentifier(Constants.getFicheNameFromColonnaId(bkId), "drawable", drawer.getActivity().getPackageName());
		
		switch(motionEvent.getAction()){
		// Release toggles selection: a newly selected button becomes the model's current column,
		// otherwise the model's column is cleared and the surface fiche type reset to not
		// selected; the release reaches the surface in both cases.
		case MotionEvent.ACTION_UP:
			drawer.setMenuETopInfoViewsVisibility(View.VISIBLE);
			drawer.getSurface().getThread().doTouch(motionEvent);
			// viene selezionato/deselezionato il tasto e viene scaliggiata la fiche
			view.setSelected(!view.isSelected());
			if (view.isSelected()){
				model.setCurrentColonnaFiche((IdButton)view);
				// forzo l'update delle fiches rendendole selezioanaabili
				drawer.setFichesSelected(false);
				view.setSelected(true);
			} else {
				model.setCurrentColonnaFiche(null);
				drawer.getSurface().getThread().setFichesType(Fiche.FICHE_NOT_SELECTED);
			}
			break;
		// While moving, the button stays pressed and the surface gets the fiche type and the move
		// event; returning early skips clearing the pressed state.
		case MotionEvent.ACTION_MOVE:
			drawer.setMenuETopInfoViewsVisibility(View.INVISIBLE);
			view.setPressed(true);
			drawer.getSurface().getThread().setFichesType(Constants.getFicheTypeFromColonnaId(colonnaDrawableId));
			drawer.getSurface().getThread().doTouch(motionEvent);
			return;
		}
		// Reached on release and on any action other than a move, so the pressed look is cleared
		// in every case but a move.
		view.setPressed(false);
	}
}

/*
 * Connects the roulette table screen to the shared roulette model and game manager, which it reads
 * from GamesAppStartupManager's MVC factory. The constructor looks up every widget, creates the
 * SpinWheelManager and builds the paytable dialog. internalInvalidate refreshes the amount labels
 * and then wires or unwires listeners depending on whether the game is in StatusGame.INIT.
 * getListCaselle lazily lays out the betting cells and fills a map keyed by esito id; every
 * grouping getter (dozens, halves, colours, rows, terzine) reads that map, so getListCaselle must
 * have run first. During a spin, spinRouletteInit hides the table chrome,
 * updateSurfaceAfterPlacebet starts the wheel and shrinks the grid, and spinRouletteEnd restores
 * both.
 */
package com.melletor.mobile.android.eurobet.vegas.roulette.manager;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melletor.mobile.android.eurobet.games.app.GamesAppStartupManager;
import com.melletor.mobile.android.eurobet.games.login.UserData;
import com.melletor.mobile.android.eurobet.games.mvc.DrawerManager;
import com.melletor.mobile.android.eurobet.games.ui.activity.BaseActivity;
import com.melletor.mobile.android.eurobet.games.util.AuthenticationManager;
import com.melletor.mobile.android.eurobet.games.util.Logger;
import com.melletor.mobile.android.eurobet.vegas.roulette.R;
import com.melletor.mobile.android.eurobet.vegas.roulette.adapter.PaytableAdapter;
import com.melletor.mobile.android.eurobet.vegas.roulette.dto.Puntata;
import com.melletor.mobile.android.eurobet.vegas.roulette.graphic.opengl.utils.SpinWheelManager;
import com.melletor.mobile.android.eurobet.vegas.roulette.graphic.surface.RouletteTableGrid;
import com.melletor.mobile.android.eurobet.vegas.roulette.graphic.surface.objects.CasellaTavolo;
import com.melletor.mobile.android.eurobet.vegas.roulette.ui.widgets.IdButton;
import com.melletor.mobile.android.eurobet.vegas.roulette.ui.widgets.RouletteWheelDrawLayout;
import com.melletor.mobile.android.eurobet.vegas.roulette.util.Constants;
import com.melletor.mobile.android.eurobet.vegas.roulette.util.SpinWheelData;
import com.melletor.mobile.android.eurobet.vegas.roulette.util.Util;
import com.melletor.mobile.android.eurobet.vegas.roulette.util.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * Drawer for the roulette table: owns references to the table's views and the lazily built cell
 * layout, and pushes model state into them when asked.
 */
public class DrawerManagerRoulette extends DrawerManager {

	/**
	 * Labels for the right-hand summary (max potential win, total bet, stake in play) and the
	 * stake label, all refreshed by updateRightInfo.
	 */
	private TextView maxVincitaPot_tv, puntataTotale_tv, postaInGioco_tv, postaDiGiocoLabel;
	private TextView limitMin, limitMax;
	private TextView saldo_tv, idUser_tv;
	private TextView idSessione_tv;
	private ProgressDialog progressDialog;

	/**
	 * The four chip stacks; the value each shows is chosen by setStacksFiches, with first holding
	 * the lowest value and fourth the highest.
	 */
	private IdButton bt_colonna_fiches_first, bt_colonna_fiches_second, bt_colonna_fiches_third, bt_colonna_fiches_fourth;
	
	private Button bt_tavolo_annulla, bt_tavolo_cancella, bt_tavolo_rigioca, bt_tavolo_lancia;

	/**
	 * Stays null until the first getListCaselle call, and that null check alone decides whether
	 * the layout is built, so it is built only once per instance.
	 */
	private ArrayList<CasellaTavolo> listCaselle;
	private ArrayList<CasellaTavolo> listCaselleFirstRow;
	private ArrayList<CasellaTavolo> listCaselleSecondRow, listCaselleThirdRow;
	/**
	 * Lazily filled caches for the grouping getters; each is built on its first call from
	 * hashListCaselle and never rebuilt afterwards.
	 */
	private ArrayList<CasellaTavolo> allBlack, allRed, casellePari, caselleDispari, all_1to12, all_2to12, all_3to12, all_1to18, all_19to36;
	/**
	 * Maps esito id to its cell; a later cell with the same id replaces the earlier one here,
	 * while listCaselle keeps both.
	 */
	private HashMap<Integer, CasellaTavolo> hashListCaselle;

	public RouletteTableGrid surface;
	private Button chiudiTavolo_b, rebuy_b;
	
	private Button bt_profilo, bt_cronologia, bt_impostazioni, bt_guida;

	private TextView[] ultimiNumeriUscitiViews;
	/**
	 * Number of recent-result slots; updateUltimiNumeri shows at most this many numbers and
	 * initView fills exactly this many array entries.
	 */
	private final static int ULTIMI_NUMERI_USCITI_SIZE = 10;

	/**
	 * Header, extra-info and payout containers that setMenuETopInfoViewsVisibility switches
	 * together with the menu.
	 */
	private View chiusura_e_rebuy, info_more, payout;
	/**
	 * Box that shows the bet under the finger while the menu and header are hidden; its text views
	 * are looked up inside it.
	 */
	private View info_evidenza;
	private TextView tv_evidenza_tipoScommessa;
	private TextView tv_evidenza_tipoEsito;
	private TextView tv_evidenza_quota;
	private TextView tv_evidenza_importo;
	private TextView tv_evidenza_vincita;
	private View menu_container;

	private SpinWheelManager spinWheelManager;

	private final Object token = new Object();

	private Dialog paytable;

	/**
	 * Cache for getCaselleTerzina, keyed by the column bet's esito id, each value holding that
	 * column's three number cells.
	 */
	private HashMap<Integer, ArrayList<CasellaTavolo>> caselleTerzinaMap = new HashMap<Integer, ArrayList<CasellaTavolo>>();

	/**
	 * The recent-numbers array has to exist before initView, which writes all ten of its slots.
	 */
	public DrawerManagerRoulette(BaseActivity activity) {
		super(activity);
		Logger.logDebug(getClass(), "DrawerManagerRoulette created");
		ultimiNumeriUscitiViews = new TextView[ULTIMI_NUMERI_USCITI_SIZE];
		initView();
	}

	/**
	 * Resolves every widget from the activity layout, so the activity's content view must already
	 * be set; the evidenza texts are searched inside info_evidenza, which therefore must be
	 * present in the layout.
	 */
	private void initView() {
		limitMin = (TextView) activity.findViewById(R.id.limit_min_value);
		limitMax = (TextView) activity.findViewById(R.id.limit_max_value);
		// The fields and view ids are paired in reverse order: the first field takes the view with
		// id bt_colonna_fiches_fourth, the fourth takes bt_colonna_fiches_first.
		bt_colonna_fiches_first = (IdButton) activity.findViewById(R.id.bt_colonna_fiches_fourth);
		bt_colonna_fiches_second = (IdButton) activity.findViewById(R.id.bt_colonna_fiches_third);
		bt_colonna_fiches_third = (IdButton) activity.findViewById(R.id.bt_colonna_fiches_second);
		bt_colonna_fiches_fourth = (IdButton) activity.findViewById(R.id.bt_colonna_fiches_first);
		bt_tavolo_cancella = (Button) activity.findViewById(R.id.bt_tavolo_cancella);
		bt_tavolo_annulla = (Button) activity.findViewById(R.id.bt_tavolo_annulla);
		bt_tavolo_rigioca = (Button) activity.findViewById(R.id.bt_tavolo_rigioca);
		postaInGioco_tv = (TextView) activity.findViewById(R.id.tv_tavolo_info_more_posta_gioco);
		postaDiGiocoLabel = (TextView) activity.findViewById(R.id.postaDiGiocoLabel);
		puntataTotale_tv = (TextView) activity.findViewById(R.id.tv_tavolo_info_more_puntata_tot);
		maxVincitaPot_tv = (TextView) activity.findViewById(R.id.tv_tavolo_info_more_max_vin);
		idSessione_tv = (TextView) activity.findViewById(R.id.tv_tavolo_info_user_id_sessione);
		idUser_tv = (TextView) activity.findViewById(R.id.tv_tavolo_info_user_id_user);
		saldo_tv = (TextView) activity.findViewById(R.id.tv_tavolo_info_user_saldo);

		chiudiTavolo_b = (Button) activity.findViewById(R.id.bt_tavolo_chiudi);
		bt_tavolo_lancia = (Button) activity.findViewById(R.id.bt_tavolo_lancia);

		surface = (RouletteTableGrid) activity.findViewById(R.id.sw_tavolo_griglia);
		rebuy_b = (Button) activity.findViewById(R.id.bt_tavolo_rebuy);

		bt_profilo = (Button) activity.findViewById(R.id.button_profilo);
		bt_cronologia= (Button) activity.findViewById(R.id.button_cronologia);
		bt_guida = (Button) activity.findViewById(R.id.button_guida);
		bt_impostazioni = (Button) activity.findViewById(R.id.button_impostazioni);

		ultimiNumeriUscitiViews[0] = (TextView) activity.findViewById(R.id.ultimi_0);
		ultimiNumeriUscitiViews[1] = (TextView) activity.findViewById(R.id.ultimi_1);
		ultimiNumeriUscitiViews[2] = (TextView) activity.findViewById(R.id.ultimi_2);
		ultimiNumeriUscitiViews[3] = (TextView) activity.findViewById(R.id.ultimi_3);
		ultimiNumeriUscitiViews[4] = (TextView) activity.findViewById(R.id.ultimi_4);
		ultimiNumeriUscitiViews[5] = (TextView) activity.findViewById(R.id.ultimi_5);
		ultimiNumeriUscitiViews[6] = (TextView) activity.findViewById(R.id.ultimi_6);
		ultimiNumeriUscitiViews[7] = (TextView) activity.findViewById(R.id.ultimi_7);
		ultimiNumeriUscitiViews[8] = (TextView) activity.findViewById(R.id.ultimi_8);
		ultimiNumeriUscitiViews[9] = (TextView) activity.findViewById(R.id.ultimi_9);

		RouletteWheelDrawLayout wheelDraw = (RouletteWheelDrawLayout) activity.findViewById(R.id.estrazione);
		ImageView numeroEstratto = (ImageView) activity.findViewById(R.id.numero_estratto);
		ViewGroup infoVincita = (ViewGroup) activity.findViewById(R.id.info_vincita);

		// The spin manager receives the wheel animation layout, the image for the drawn number and
		// the win-info group, and drives them on each spin.
		spinWheelManager = new SpinWheelManager(wheelDraw, numeroEstratto, infoVincita);

		chiusura_e_rebuy = activity.findViewById(R.id.top_info_header);
		info_more = activity.findViewById(R.id.tavolo_top_info_more);
		payout = activity.findViewById(R.id.tavolo_payout);

		info_evidenza = activity.findViewById(R.id.tavolo_box_evidenza_valore);
		tv_evidenza_tipoScommessa = (TextView) info_evidenza.findViewById(R.id.tavolo_tipo_scommessa);
		tv_evidenza_tipoEsito = (TextView) info_evidenza.findViewById(R.id.tavolo_tipo_esito);
		tv_evidenza_quota = (TextView) info_evidenza.findViewById(R.id.tv_tavolo_box_evidenza_quota);
		tv_evidenza_importo = (TextView) info_evidenza.findViewById(R.id.tv_tavolo_box_evidenza_importo);
		tv_evidenza_vincita = (TextView) info_evidenza.findViewById(R.id.tv_tavolo_box_evidenza_vincita);

		menu_container = activity.findViewById(R.id.tavolo_menu_container);
		
		// Building the paytable dialog here means showPayTableDialog only has to show an already
		// prepared dialog.
		initPayTableDialog();
	}

	/**
	 * Builds the cell layout once, in pixels from dimension resources, and returns the same list
	 * on later calls. Each of the three rows gets a first single cell at offsetLeft, then eleven
	 * single cells each rectWidth + rect_OffsetX further right, then a TIPO_SCOMMESSA_RIGA cell
	 * spaced by rect_OffsetX_Plus instead. With rectWidth 50 and rect_OffsetX 4, cell i of a row
	 * starts at offsetLeft + 54*i. The middle row also adds the zero cell, which makes 40 cells,
	 * followed by 12 terzina cells, one cell for the first four numbers and 9 extra cells, 62
	 * entries in all.
	 */
	public ArrayList<CasellaTavolo> getListCaselle(Context mContext) {
		if (listCaselle == null) {
			listCaselle = new ArrayList<CasellaTavolo>();
			hashListCaselle = new HashMap<Integer, CasellaTavolo>();
			
			final int offsetTop = Constants.getPixelFromDimenResources(mContext, R.dimen.Tavolo_Casella_Rect_Offset_Top);
			final int terzineDim = Constants.getPixelFromDimenResources(mContext, R.dimen.Tavolo_Casella_Rect_TerzineHeight);
			final int offsetLeft = Constants.getPixelFromDimenResources(mContext, R.dimen.Tavolo_Casella_Rect_Offset_Left);
			final int rect_OffsetY = Constants.getPixelFromDimenResources(mContext, R.dimen.Tavolo_Casella_Rect_OffsetY);
			final int rect_OffsetX = Constants.getPixelFromDimenResources(mContext, R.dimen.Tavolo_Casella_Rect_OffsetX);
			final int rect_OffsetX_Plus = Constants.getPixelFromDimenResources(mContext, R.dimen.Tavolo_Casella_Rect_OffsetX_Plus);
			final int rect_Heigth = Constants.getPixelFromDimenResources(mContext, R.dimen.Tavolo_Rect_Height);
			final int rectWidth = Constants.getPixelFromDimenResources(mContext, R.dimen.Tavolo_Rect_Width);
			final int rect_Offset_Plus_1 = Constants.getPixelFromDimenResources(mContext, R.dimen.Tavolo_Casella_Rect_Offset_Plus_1);
			final int rect_Offset_Plus_2 = Constants.getPixelFromDimenResources(mContext, R.dimen.Tavolo_Casella_Rect_Offset_Plus_2);
			
			int y;
			int x;
			
			CasellaTavolo casella = null;
			
			// Rows differ only in their vertical offset: row 0 adds rect_OffsetY, row 1 adds one
			// row height plus rect_Offset_Plus_1, row 2 adds two row heights plus
			// rect_Offset_Plus_2.
			for (int j=0; j<3; j++) {
				// each row starts again from the table origin
				y = offsetTop;
				x = offsetLeft;
				switch (j) {
				case 0:
					y += rect_OffsetY;
					break;
				case 1:
					y += rect_Heigth;
					y += rect_OffsetY + rect_Offset_Plus_1;
					// The zero cell is added only while building the middle row, so it takes that
					// row's y: it gets a height 34 larger than a row and starts 17 higher,
					// spreading evenly above and below the middle row.
					int casellaZero_OffsetX = Constants.getPixelFromDimenResources(mContext, R.dimen.Tavolo_Casella_OnZero_OffsetX);
					int casellaZero_height = rect_Heigth+34;
					int casellaZero_y = y - 17;
					CasellaTavolo casellaZero = new CasellaTavolo(casellaZero_height, rectWidth, casellaZero_OffsetX, casellaZero_y);
					casellaZero.setScommessaId(Constants.TIPO_SCOMMESSA_SINGOLA);
					casellaZero.setEsitoId(0);
					hashListCaselle.put(casellaZero.getEsitoId(), casellaZero);
					listCaselle.add(casellaZero);
					break;
				case 2:
					y += rect_Heigth*2;
					y += rect_OffsetY + rect_Offset_Plus_2;
					break;
				default:
					break;
				}
				
				casella = new CasellaTavolo(mContext, x, y);
				casella.setEsitoId(Constants.TableValue[j][0]);
				casella.setScommessaId(Constants.TIPO_SCOMMESSA_SINGOLA);
				hashListCaselle.put(casella.getEsitoId(), casella);
				listCaselle.add(casella);

				for (int i=1;i<=12;i++) {
					// The twelfth step holds the row bet: it uses the wider rect_OffsetX_Plus gap
					// and gets a width 10 larger with x moved 5 left, so it spreads 5 beyond each
					// side of its slot.
					if(i == 12) {
						x += rectWidth + rect_OffsetX_Plus;
						casella = new CasellaTavolo(rect_Heigth, rectWidth+10, x-5, y);
						casella.setEsitoId(Constants.TableValue[j][i]);
						casella.setScommessaId(Constants.TIPO_SCOMMESSA_RIGA);
					} else {
						x += rectWidth + rect_OffsetX;
						casella = new CasellaTavolo(mContext, x, y);
						casella.setEsitoId(Constants.TableValue[j][i]);
						casella.setScommessaId(Constants.TIPO_SCOMMESSA_SINGOLA);
					}
					hashListCaselle.put(casella.getEsitoId(), casella);
					listCaselle.add(casella);
				}
			}
			
			/* INSERT COLONNE BETS */
			int lastY = 0;
			// After the row loop casella is the last row's riga cell, so lastY places the terzina
			// strip half its height above that cell's bottom, centring the strip on the table's
			// lower edge.
			if (casella != null) {
				lastY = casella.getRect().bottom - terzineDim/2;
			} else {
				lastY = offsetTop + rect_Heigth * 3 - rect_Offset_Plus_2;
			}
			x = offsetLeft;
			int colonneId = 0;
			// Twelve terzina cells share lastY and use the same horizontal step as the single
			// cells; their ids come from COLONNA_SET in order, so that array needs at least 12
			// entries.
			for (int j=0; j<12; j++) {
				casella = new CasellaTavolo(mContext, x, lastY, terzineDim, 1);
				casella.setEsitoId(Constants.COLONNA_SET[colonneId++]);
				casella.setScommessaId(Constants.TIPO_SCOMMESSA_TERZINA);
				hashListCaselle.put(casella.getEsitoId(), casella);
				listCaselle.add(casella);
				x += rectWidth + rect_OffsetX;
			}
			
			// The first-four-numbers bet sits on the same strip, starting a quarter cell width
			// left of the table origin.
			CasellaTavolo casellaPrimiQuattroNumeri = new CasellaTavolo(mContext, offsetLeft - rectWidth/4, lastY, terzineDim, 2);
			casellaPrimiQuattroNumeri.setEsitoId(Constants.PRIMI_QUATTRO_NUMERI);
			casellaPrimiQuattroNumeri.setScommessaId(Constants.TIPO_SCOMMESSA_QUATTRO);
			
			hashListCaselle.put(casellaPrimiQuattroNumeri.getEsitoId(), casellaPrimiQuattroNumeri);
			listCaselle.add(casellaPrimiQuattroNumeri);
			
			// additional caselle taken from TableValuePlus, three per row
			x = offsetLeft;
			y = offsetTop;
			// x accumulates across rows (40, then +103, then +105) while y is shifted only once,
			// by 113, so all three groups lie on one line. In each group the second and third
			// cells sit 27 px left and right of the first and 40 px lower; only the first cell's
			// bet type is set from TableTipoScommessaValuePlus.
			for (int j=0; j<3; j++) {
				switch (j) {
				case 0:
					x += 40;
					y += 113;
					break;
				case 1:
					x += 103;
					break;
				case 2:
					x += 105;
					break;
				default:
					break;
				}
				
				casella = new CasellaTavolo(mContext, x, y);
				casella.setEsitoId(Constants.TableValuePlus[j][0]);
				casella.setScommessaId(Constants.TableTipoScommessaValuePlus[j][0]);
				hashListCaselle.put(casella.getEsitoId(), casella);
				listCaselle.add(casella);
				
				casella = new CasellaTavolo(mContext, x-27, y+40);
				casella.setEsitoId(Constants.TableValuePlus[j][1]);
				hashListCaselle.put(casella.getEsitoId(), casella);
				listCaselle.add(casella);
				
				casella = new CasellaTavolo(mContext, x+27, y+40);
				casella.setEsitoId(Constants.TableValuePlus[j][2]);
				hashListCaselle.put(casella.getEsitoId(), casella);
				listCaselle.add(casella);
			}
		}
		return listCaselle;
	}
	
	/**
	 * Returns null until getListCaselle has run, since the map is only created there.
	 */
	public HashMap<Integer, CasellaTavolo> getHashListCaselle() {
		return hashListCaselle;
	}
	
	/**
	 * Looks up a cell by esito id; it gives null for an id that no cell carries, and every
	 * grouping getter below inherits that null in its list.
	 */
	public CasellaTavolo getCasellaFromTavoloValue(int tavoloValue) {
		return getHashListCaselle().get(tavoloValue);
	}
	
	/**
	 * Creates the non-clickable paytable list, filled by a PaytableAdapter, inside a titled
	 * dialog; showPayTableDialog shows it later.
	 */
	private void initPayTableDialog() {
        paytable = new Dialog(activity);
        paytable.setContentView(R.layout.dialog_paytable_list);
        paytable.setTitle("Tipi di scommesse");
        
        ListView payList = (ListView) paytable.findViewById(R.id.paytableListView);
        PaytableAdapter payadapter = new PaytableAdapter(activity, activity.getLayoutInflater());
        payList.setClickable(false);
        payList.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        payList.setAdapter(payadapter);
        payList.setVerticalScrollBarEnabled(true);
	}

	@Override
	public void internalInvalidate() {
		invalidateUserAndGameInfo();
		invalidateButtonListener();
	}
	
	/**
	 * Starts the wheel animation for the given spin data and shrinks the grid to 66%;
	 * spinRouletteEnd puts back the scale from Constants.getScaleForTable.
	 */
	public void updateSurfaceAfterPlacebet(SpinWheelData spinWheelData) {
		spinWheelManager.spin(spinWheelData);
		surface.getThread().setScalingFactorForTable(.66f);
	}

	/**
	 * Only in StatusGame.INIT do close, rebuy, replay, clear and undo get the game manager as
	 * click listener and full opacity; in any other state their listeners are removed and their
	 * backgrounds drop to alpha 100 out of 255. Profile, settings, guide, payout and spin stay
	 * wired in every state. Each call also re-runs setStacksFiches and initTouchEvents, so the
	 * chips are passed to the model and the manager is added to the surface thread again.
	 */
	private void invalidateButtonListener() {
		GameManagerRoulette gameManager = (GameManagerRoulette) GamesAppStartupManager.getMvcFactory().getManagerInstance();
		ModelGameRoulette model = (ModelGameRoulette)GamesAppStartupManager.getMvcFactory().getModelInstance();
		
		if(model.getGameStatus() == ModelGameRoulette.StatusGame.INIT) {
			chiudiTavolo_b.setOnClickListener(gameManager);
			rebuy_b.setOnClickListener(gameManager);
			bt_tavolo_rigioca.setOnClickListener(gameManager);
			bt_tavolo_cancella.setOnClickListener(gameManager);
			bt_tavolo_annulla.setOnClickListener(gameManager);
			rebuy_b.getBackground().setAlpha(255);
			chiudiTavolo_b.getBackground().setAlpha(255);
		} else {
			chiudiTavolo_b.setOnClickListener(null);
			rebuy_b.setOnClickListener(null);
			bt_tavolo_rigioca.setOnClickListener(null);
			bt_tavolo_cancella.setOnClickListener(null);
			bt_tavolo_annulla.setOnClickListener(null);
			rebuy_b.getBackground().setAlpha(100);
			chiudiTavolo_b.getBackground().setAlpha(100);
		}

		bt_profilo.setOnClickListener(gameManager);		
		bt_impostazioni.setOnClickListener(gameManager);

		// Mode 1 disables the history button and dims it to alpha 125; any other mode enables it.
		if (GamesAppStartupManager.getMvcFactory().getModelInstance().getCurrentMode() == 1) {
			bt_cronologia.setOnClickListener(null);			
			bt_cronologia.getBackground().setAlpha(125);
		} else {
			bt_cronologia.setOnClickListener(gameManager);
			bt_cronologia.getBackground().setAlpha(255);
		}
		
		bt_guida.setOnClickListener(gameManager);
		payout.setOnClickListener(gameManager);
		bt_tavolo_lancia.setOnClickListener(gameManager);
		
		int limiteMin = model.getCurrentLimitMin();
		setStacksFiches(limiteMin);
		
		initTouchEvents();
	}

	/**
	 * Fills the limits, the balance taken from UserData, the right-hand amounts, the credit id and
	 * the account number; the balance and the amounts are formatted through the stringa_importo
	 * resource.
	 */
	private void invalidateUserAndGameInfo() {
		
		ModelGameRoulette model = (ModelGameRoulette) GamesAppStartupManager.getMvcFactory().getModelInstance();
		
		limitMin.setText(Util.formatAsDecimal(model.getCurrentLimitMin()) + " ");
		limitMax.setText(Util.formatAsDecimal(model.getCurrentLimitMax()) + " ");

		String saldo = activity.getResources().getString(R.string.stringa_importo, Util.formatAsDecimal(UserData.getInstance().getSaldoContogioco()));
		saldo_tv.setText("SALDO "+ saldo);

		updateRightInfo();
		
		idSessione_tv.setText("Diritto " + model.getCreditId());
		idUser_tv.setText("User "+AuthenticationManager.getInstance().getAccountNumber());
	}

	/**
	 * Rebuy is enabled only when the caller allows it and both the user's balance and the model's
	 * maximum transferable amount reach MIN_PUNTATA_AMMESSA_IN_CENTS; if either is short, the
	 * button loses its listener and is dimmed to alpha 100 whatever enabled says.
	 */
	public void enableRebuyButton(boolean enabled) {
		GameManagerRoulette gameManager = (GameManagerRoulette) GamesAppStartupManager.getMvcFactory().getManagerInstance();
		ModelGameRoulette modelTavolo = (ModelGameRoulette)GamesAppStartupManager.getMvcFactory().getModelInstance();
		
		if (enabled && UserData.getInstance().getSaldoContogioco() >= Constants.MIN_PUNTATA_AMMESSA_IN_CENTS
				&& modelTavolo.getMaxImportoTrasferibile() >= Constants.MIN_PUNTATA_AMMESSA_IN_CENTS) {
			rebuy_b.setOnClickListener(gameManager);
			rebuy_b.getBackground().setAlpha(255);
		} else {
			rebuy_b.setOnClickListener(null);
			rebuy_b.getBackground().setAlpha(100);
		}
		rebuy_b.invalidate();
	}

	/**
	 * Fills the evidenza box for a bet. The quota is kept times 100 and divided as an int, so 3550
	 * is shown as "35,00" with the fraction dropped. The win is quota * stake / 100: quota 3600
	 * with 200 cents staked on that esito gives 7200, and the product must stay within int range.
	 */
	public void updatePuntataId(Puntata puntata) {
		ModelGameRoulette modelGame = (ModelGameRoulette)GamesAppStartupManager.getMvcFactory().getModelInstance();
		
		tv_evidenza_tipoScommessa.setText(puntata.getDenominazioneTipo());
		tv_evidenza_tipoEsito.setText(puntata.getDescrizioneTipo());
		tv_evidenza_quota.setText(String.valueOf(puntata.getQuota()/100)+",00");

		int totalCents = modelGame.getPuntataInCentsPerEsitoId(puntata.getEsitoId());

		tv_evidenza_importo.setText(getActivity().getResources().getString(R.string.stringa_importo, Util.formatAsDecimal(totalCents)));

		tv_evidenza_vincita.setText(getActivity().getResources().getString(R.string.stringa_importo,
				Util.formatAsDecimal( ( puntata.getQuota() * totalCents) / 100)));
	}

	/**
	 * Reads the stake in play, total bet and maximum potential win from the model and writes them
	 * through the stringa_importo resource, then refreshes the stake label.
	 */
	private void updateRightInfo() {
		ModelGameRoulette model = (ModelGameRoulette) GamesAppStartupManager.getMvcFactory().getModelInstance();

		String postaDiGioco = activity.getResources().getString(R.string.stringa_importo, Util.formatAsDecimal(model.getPostaInGioco()));
		String puntataText = activity.getResources().getString(R.string.stringa_importo, Util.formatAsDecimal(model.getPuntataTotale()));

		String maxVincita= activity.getResources().getString(R.string.stringa_importo, Util.formatAsDecimal(model.getMaxVincitaPotenziale()));

		puntataTotale_tv.setText(puntataText);
		postaInGioco_tv.setText(postaDiGioco);

		maxVincitaPot_tv.setText(maxVincita);

		postaDiGiocoLabel.setText(getPostaDiGiocoString());
	}

	/**
	 * Shows the table chrome again after a spin and restores the grid scale that
	 * updateSurfaceAfterPlacebet reduced to 0.66.
	 */
	public void spinRouletteEnd() {
		ViewUtils.setVisible(activity.findViewById(R.id.tavolo_arealegno_content));
		ViewUtils.setVisible(activity.findViewById(R.id.tavolo_top_info));
		ViewUtils.setVisible(activity.findViewById(R.id.tavolo_menu_container));
		ViewUtils.setVisible(activity.findViewById(R.id.tavolo_payout));

		surface.getThread().setScalingFactorForTable(Constants.getScaleForTable(activity));
	}

	/**
	 * Hides the same four areas that spinRouletteEnd shows, so the two must be called in pairs.
	 */
	public void spinRouletteInit() {
		ViewUtils.setInvisible(activity.findViewById(R.id.tavolo_arealegno_content));
		ViewUtils.setInvisible(activity.findViewById(R.id.tavolo_top_info));
		ViewUtils.setInvisible(activity.findViewById(R.id.tavolo_menu_container));
		ViewUtils.setInvisible(activity.findViewById(R.id.tavolo_payout));
	}

	public void showPayTableDialog() {
		paytable.show();
	}

	/**
	 * Picks four chip values from the minimum limit: up to 2 gives 002/010/050/1, up to 10 gives
	 * 010/050/1/5, up to 50 gives 050/1/5/25, and anything higher gives 1/5/25/100; a minimum of
	 * 5, for example, falls in the second band. The background must be set before
	 * checkAndRedrawButtonValidity, which derives each chip's value from its background resource
	 * id.
	 */
	public void setStacksFiches(int limiteMin) {
		ModelGameRoulette model = (ModelGameRoulette) GamesAppStartupManager.getMvcFactory().getModelInstance();
		if (limiteMin <= 2) {
			bt_colonna_fiches_first.setBackgroundResource(R.drawable.bt_colonna_fiches_002_state);
			bt_colonna_fiches_second.setBackgroundResource(R.drawable.bt_colonna_fiches_010_state);
			bt_colonna_fiches_third.setBackgroundResource(R.drawable.bt_colonna_fiches_050_state);
			bt_colonna_fiches_fourth.setBackgroundResource(R.drawable.bt_colonna_fiches_1_state);
		} else if (limiteMin <= 10) {
			bt_colonna_fiches_first.setBackgroundResource(R.drawable.bt_colonna_fiches_010_state);
			bt_colonna_fiches_second.setBackgroundResource(R.drawable.bt_colonna_fiches_050_state);
			bt_colonna_fiches_third.setBackgroundResource(R.drawable.bt_colonna_fiches_1_state);
			bt_colonna_fiches_fourth.setBackgroundResource(R.drawable.bt_colonna_fiches_5_state);
		} else if (limiteMin <= 50) {
			bt_colonna_fiches_first.setBackgroundResource(R.drawable.bt_colonna_fiches_050_state);
			bt_colonna_fiches_second.setBackgroundResource(R.drawable.bt_colonna_fiches_1_state);
			bt_colonna_fiches_third.setBackgroundResource(R.drawable.bt_colonna_fiches_5_state);
			bt_colonna_fiches_fourth.setBackgroundResource(R.drawable.bt_colonna_fiches_25_state);
		} else {
			bt_colonna_fiches_first.setBackgroundResource(R.drawable.bt_colonna_fiches_1_state);
			bt_colonna_fiches_second.setBackgroundResource(R.drawable.bt_colonna_fiches_5_state);
			bt_colonna_fiches_third.setBackgroundResource(R.drawable.bt_colonna_fiches_25_state);
			bt_colonna_fiches_fourth.setBackgroundResource(R.drawable.bt_colonna_fiches_100_state);
		}
		
		bt_colonna_fiches_first.invalidate();
		bt_colonna_fiches_second.invalidate();
		bt_colonna_fiches_third.invalidate();
		bt_colonna_fiches_fourth.invalidate();

		// Each button is handed to the model and then checked against the stake in play, so a chip
		// worth more than the stake is dimmed and inactive from the start.
		model.addColonneFiches(bt_colonna_fiches_first);
		checkAndRedrawButtonValidity(bt_colonna_fiches_first);
		
		model.addColonneFiches(bt_colonna_fiches_second);
		checkAndRedrawButtonValidity(bt_colonna_fiches_second);
		
		model.addColonneFiches(bt_colonna_fiches_third);
		checkAndRedrawButtonValidity(bt_colonna_fiches_third);
		
		model.addColonneFiches(bt_colonna_fiches_fourth);
		checkAndRedrawButtonValidity(bt_colonna_fiches_fourth);
	}

	/**
	 * Adds the game manager as a property listener on the surface thread on every call. Touch on the
	 * fiches and the grid is accepted only in StatusGame.INIT.
	 */
	public void initTouchEvents() {
		
		ModelGameRoulette model = (ModelGameRoulette) GamesAppStartupManager.getMvcFactory().getModelInstance();
		GameManagerRoulette gameManager = (GameManagerRoulette) GamesAppStartupManager.getMvcFactory().getManagerInstance();

		surface.getThread().addPropertyListener(gameManager);
		
		if (model.getGameStatus() == ModelGameRoulette.StatusGame.INIT) {
	        bt_colonna_fiches_first.setOnTouchListener(gameManager);
	        bt_colonna_fiches_second.setOnTouchListener(gameManager);
	        bt_colonna_fiches_third.setOnTouchListener(gameManager);
	        bt_colonna_fiches_fourth.setOnTouchListener(gameManager);
			surface.setOnTouchListener(gameManager);
		} else {
	        bt_colonna_fiches_first.setOnTouchListener(null);
	        bt_colonna_fiches_second.setOnTouchListener(null);
	        bt_colonna_fiches_third.setOnTouchListener(null);
	        bt_colonna_fiches_fourth.setOnTouchListener(null);
			surface.setOnTouchListener(null);
		}
	}

	/**
	 * Returns at once if the menu or header view is missing. Only View.INVISIBLE hides the menu,
	 * header, extra info and payout and shows the evidenza box reset to placeholder text; any
	 * other value, View.GONE included, shows them and hides the box.
	 */
	public void setMenuETopInfoViewsVisibility(int visibility) {
		if ( (menu_container == null) || (chiusura_e_rebuy == null) ) {
			return;
		}
		
		if(visibility == View.INVISIBLE) {
			menu_container.setVisibility(View.INVISIBLE);
			chiusura_e_rebuy.setVisibility(View.INVISIBLE);
			
			info_more.setVisibility(View.INVISIBLE);
			payout.setVisibility(View.INVISIBLE);
			
			tv_evidenza_tipoScommessa.setText("TIPO SCOMMESSA");
			tv_evidenza_tipoEsito.setText("...");
			tv_evidenza_quota.setText("0,00");
			tv_evidenza_importo.setText(" ");
			tv_evidenza_vincita.setText(" ");
			
			info_evidenza.setVisibility(View.VISIBLE);
		} else {
			menu_container.setVisibility(View.VISIBLE);
			chiusura_e_rebuy.setVisibility(View.VISIBLE);
			
			info_more.setVisibility(View.VISIBLE);
			info_evidenza.setVisibility(View.INVISIBLE);
			
			payout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Fills the slots in list order with at most ten numbers: 0 gets the green background, numbers
	 * Util.isRed accepts get red, all others black. Slots left over are hidden, so a four-number
	 * list shows slots 0 to 3 and hides 4 to 9, and a null list hides all ten.
	 */
	public void updateUltimiNumeri(ArrayList<Integer> numeroList) {
		int shown = 0;

		if(numeroList != null) {
			Resources resources = activity.getResources();
			for (int numero : numeroList) {
				int bgId;

				if (numero == 0) {
					bgId = R.drawable.colore_verde_ultimi10;
				} else if (Util.isRed(numero)) {
					bgId = R.drawable.colore_rosso_ultimi10;
				} else {
					bgId = R.drawable.colore_nero_ultimi10;
				}

				ultimiNumeriUscitiViews[shown].setText(String.valueOf(numero));
				ultimiNumeriUscitiViews[shown].setBackgroundDrawable(resources.getDrawable(bgId));
				ultimiNumeriUscitiViews[shown].setVisibility(View.VISIBLE);

				if(++shown == ULTIMI_NUMERI_USCITI_SIZE) {
					break;
				}
			}
		}
		
		if(shown != ULTIMI_NUMERI_USCITI_SIZE) {
			for (int i = shown; i < ULTIMI_NUMERI_USCITI_SIZE; i++) {
				ultimiNumeriUscitiViews[i].setVisibility(View.INVISIBLE);
			}
		}
	}
	
	/**
	 * Derives the chip type from the button's background resource id, then its value in cents. A
	 * chip worth more than the stake in play becomes inactive at alpha 125; with a 50-cent stake,
	 * a chip worth 100 cents is disabled and a chip worth 10 cents stays active at alpha 255.
	 */
	private void checkAndRedrawButtonValidity(IdButton idButton) {
		ModelGameRoulette model = (ModelGameRoulette) GamesAppStartupManager.getMvcFactory().getModelInstance();
		
		int type = Constants.getFicheTypeFromColonnaId(idButton.getBackgroundResourceId());
		int ficheValue = Constants.getFicheValueInCentFromTypeId(type);
		if(ficheValue > model.getPostaInGioco()) {
			idButton.setActive(false);
			idButton.getBackground().setAlpha(125);
		} else {
			idButton.setActive(true);
			idButton.getBackground().setAlpha(255);
		}
		
		idButton.invalidate();
	}
	
	/**
	 * Re-checks every chip the model holds, which are the buttons that setStacksFiches passed to
	 * it.
	 */
	private void updateStacksFiches() {
		ModelGameRoulette model = (ModelGameRoulette) GamesAppStartupManager.getMvcFactory().getModelInstance();
		for (IdButton idButton : model.getStackFiches()) {
			checkAndRedrawButtonValidity(idButton);
		}
	}
	
	/**
	 * Synchronized on this drawer, so two callers cannot interleave their label and chip
	 * refreshes.
	 */
	public synchronized void updateAmounts() {
		updateRightInfo();
		updateStacksFiches();
	}

	/**
	 * The toast message includes the current stake in play, filled into the
	 * massima_puntata_ammessa_posta string.
	 */
	public void showToastErrorePuntata() {
		ModelGameRoulette model = (ModelGameRoulette)GamesAppStartupManager.getMvcFactory().getModelInstance();
		Util.showToast(activity.getResources().getString(R.string.massima_puntata_ammessa_posta, Util.formatAsDecimal(model.getPostaInGioco())), activity, Gravity.BOTTOM);
	}

	public void clearFiches() {
		surface.getThread().clearFiches();
	}

	public RouletteTableGrid getSurface() {
		return surface;
	}

	/**
	 * Sets the same selected state on all four chip buttons.
	 */
	public void setFichesSelected(boolean active) {
		bt_colonna_fiches_first.setSelected(active);
		bt_colonna_fiches_second.setSelected(active);
		bt_colonna_fiches_third.setSelected(active);
		bt_colonna_fiches_fourth.setSelected(active);
	}

	/**
	 * Finds the winner_jingle view and detaches it from the activity's content root.
	 */
	public void removeJingleShowed() {
		View jingle = activity.findViewById(R.id.winner_jingle);
		ViewGroup root = (ViewGroup) activity.findViewById(android.R.id.content);
		root.removeView(jingle);
	}

	/**
	 * Inflates the win overlay straight into the content root; with attachToRoot true,
	 * LayoutInflater returns the root it attached to, so the result is the content root and not
	 * the overlay.
	 */
	public ViewGroup addJingleShowed() {
		LayoutInflater inflater = LayoutInflater.from(activity);
		ViewGroup root = (ViewGroup) activity.findViewById(android.R.id.content);
		return (ViewGroup) inflater.inflate(R.layout.hai_vinto, root, true);
	}
	
	/**
	 * The dozen and half getters cache the cells for a fixed number range in ascending order, read
	 * from hashListCaselle.
	 */
	public ArrayList<CasellaTavolo> get1to12() {
		if(all_1to12 == null) {
			all_1to12 = new ArrayList<CasellaTavolo>();
			for (int i = 1; i <= 12; i++) {
				all_1to12.add(getCasellaFromTavoloValue(i));
			}
		}
		return all_1to12;
	}

	public ArrayList<CasellaTavolo> get2to12() {
		if(all_2to12 == null) {
			all_2to12 = new ArrayList<CasellaTavolo>();
			for (int i = 13; i <= 24; i++) {
				all_2to12.add(getCasellaFromTavoloValue(i));
			}
		}
		return all_2to12;
	}

	public ArrayList<CasellaTavolo> get3to12() {
		if(all_3to12 == null) {
			all_3to12 = new ArrayList<CasellaTavolo>();
			for (int i = 25; i <= 36; i++) {
				all_3to12.add(getCasellaFromTavoloValue(i));
			}
		}
		return all_3to12;
	}

	public ArrayList<CasellaTavolo> get1to18() {
		if(all_1to18 == null) {
			all_1to18 = new ArrayList<CasellaTavolo>();
			for (int i = 1; i <= 18; i++) {
				all_1to18.add(getCasellaFromTavoloValue(i));
			}
		}
		return all_1to18;
	} 
	 
	public ArrayList<CasellaTavolo> get19to36() {
		if(all_19to36 == null) {
			all_19to36 = new ArrayList<CasellaTavolo>();
			for (int i = 19; i <= 36; i++) {
				all_19to36.add(getCasellaFromTavoloValue(i));
			}
		}
		return all_19to36;
	}

	/**
	 * Flattens TableValueBlack row by row into one cached list; duplicate numbers in that table
	 * would appear twice.
	 */
	public ArrayList<CasellaTavolo> getAllBlack() {
		if(allBlack == null) {
			allBlack = new ArrayList<CasellaTavolo>();
			for (int i=0;i<Constants.TableValueBlack.length;i++) {
				for (int j=0;j<Constants.TableValueBlack[i].length;j++) {
					allBlack.add(getCasellaFromTavoloValue(Constants.TableValueBlack[i][j]));
				}
			}
		}
		return allBlack;
	}

	/**
	 * Same flattening for TableValueRed, cached on first use.
	 */
	public ArrayList<CasellaTavolo> getAllRed() {
		if(allRed == null) {
			allRed = new ArrayList<CasellaTavolo>();
			for (int[] rigaRossi : Constants.TableValueRed) {
				for (int numeroRosso : rigaRossi) {
					allRed.add(getCasellaFromTavoloValue(numeroRosso));
				}
			}
		}
		return allRed;
	}

	/**
	 * Skips the last entry of each TableValue row, the column that getListCaselle turns into the
	 * row-bet cell, so only number cells are tested for parity.
	 */
	public ArrayList<CasellaTavolo> getCasellePari() {
		if(casellePari == null) {
			casellePari = new ArrayList<CasellaTavolo>();
			for (int i=0;i<Constants.TableValue.length;i++) {
				for (int j=0; j < Constants.TableValue[i].length-1; j++) {
		    		if(Constants.TableValue[i][j] %2 == 0) {
		    			casellePari.add(getCasellaFromTavoloValue(Constants.TableValue[i][j]));
		    		}
				}
			}
		}
		return casellePari;
	}

	/**
	 * Mirrors getCasellePari with the odd test, using the same skipped last column.
	 */
	public ArrayList<CasellaTavolo> getCaselleDispari() {
		if(caselleDispari == null) {
			caselleDispari = new ArrayList<CasellaTavolo>();
			for (int i=0;i<Constants.TableValue.length;i++) {
				for (int j=0; j < Constants.TableValue[i].length-1; j++) {
		    		if(Constants.TableValue[i][j] %2 != 0) {
		    			caselleDispari.add(getCasellaFromTavoloValue(Constants.TableValue[i][j]));
		    		}
				}
			}
		}
		return caselleDispari;
	}

	/**
	 * The three row getters take one TableValue row each and leave out its final row-bet entry.
	 */
	public ArrayList<CasellaTavolo> getFirstRow() {
		if(listCaselleFirstRow == null) {
			listCaselleFirstRow = new ArrayList<CasellaTavolo>();
			for (int i=0; i < Constants.TableValue[0].length-1; i++) {
				listCaselleFirstRow.add(getCasellaFromTavoloValue(Constants.TableValue[0][i]));
			}
		}
		return listCaselleFirstRow;
	}

	public ArrayList<CasellaTavolo> getSecondRow() {
		if(listCaselleSecondRow == null) {
			listCaselleSecondRow  = new ArrayList<CasellaTavolo>();
			for (int i=0; i < Constants.TableValue[1].length-1; i++) {
				listCaselleSecondRow.add(getCasellaFromTavoloValue(Constants.TableValue[1][i]));
			}
		}
		return listCaselleSecondRow;
	}

	public ArrayList<CasellaTavolo> getThirdRow() {
		if(listCaselleThirdRow == null) {
			listCaselleThirdRow  = new ArrayList<CasellaTavolo>();
			for (int i=0; i < Constants.TableValue[2].length-1; i++) {
				listCaselleThirdRow.add(getCasellaFromTavoloValue(Constants.TableValue[2][i]));
			}
		}
		return listCaselleThirdRow;
	}

	/**
	 * Maps a column bet id to its three consecutive numbers, for example COLONNA_7 to 7, 8 and 9,
	 * and caches the cells. An id matching no case leaves the list empty, and that empty list is
	 * cached too. The cached list itself is returned on every call, not a copy.
	 */
	public Collection<? extends CasellaTavolo> getCaselleTerzina(int esitoId) {
		if (caselleTerzinaMap.get(esitoId) == null) {
			ArrayList<CasellaTavolo> caselleTavoloPerEsito = new ArrayList<CasellaTavolo>(3);

			List<Integer> lista = new ArrayList<Integer>();
			
			switch (esitoId) {
			case Constants.COLONNA_1:
				Integer[] esitiId1 = { 1, 2, 3 };
				lista = Arrays.asList(esitiId1);
				break;
			case Constants.COLONNA_4:
				Integer[] esitiId2 = { 4, 5, 6 };
				lista = Arrays.asList(esitiId2);
				break;
			case Constants.COLONNA_7:
				Integer[] esitiId3 = { 7, 8, 9 };
				lista = Arrays.asList(esitiId3);
				break;
			case Constants.COLONNA_10:
				Integer[] esitiId4 = { 10, 11, 12 };
				lista = Arrays.asList(esitiId4);
				break;
			case Constants.COLONNA_13:
				Integer[] esitiId5 = { 13, 14, 15 };
				lista = Arrays.asList(esitiId5);
				break;
			case Constants.COLONNA_16:
				Integer[] esitiId6 = { 16, 17, 18 };
				lista = Arrays.asList(esitiId6);
				break;
			case Constants.COLONNA_19:
				Integer[] esitiId7 = { 19, 20, 21 };
				lista = Arrays.asList(esitiId7);
				break;
			case Constants.COLONNA_22:
				Integer[] esitiId8 = { 22, 23, 24 };
				lista = Arrays.asList(esitiId8);
				break;
			case Constants.COLONNA_25:
				Integer[] esitiId9 = { 25, 26, 27 };
				lista = Arrays.asList(esitiId9);
				break;
			case Constants.COLONNA_28:
				Integer[] esitiId10 = { 28, 29, 30 };
				lista = Arrays.asList(esitiId10);
				break;
			case Constants.COLONNA_31:
				Integer[] esitiId11 = { 31, 32, 33 };
				lista = Arrays.asList(esitiId11);
				break;
			case Constants.COLONNA_34:
				Integer[] esitiId12 = { 34, 35, 36 };
				lista = Arrays.asList(esitiId12);
				break;
			}
			
			for (Integer i : lista) {
				caselleTavoloPerEsito.add(getCasellaFromTavoloValue(i));
			}
			
			caselleTerzinaMap.put(esitoId, caselleTavoloPerEsito);
		}
		
		return caselleTerzinaMap.get(esitoId);
	}

	/**
	 * Builds a fresh four-element list on every call with the cells for 0, 1, 2 and 3; it is not
	 * cached like the other groups.
	 */
	public Collection<? extends CasellaTavolo> getCasellePrimiQuattroNumeri() {
		ArrayList<CasellaTavolo> caselleTavolo = new ArrayList<CasellaTavolo>(4);
		caselleTavolo.add(getCasellaFromTavoloValue(0));
		caselleTavolo.add(getCasellaFromTavoloValue(1));
		caselleTavolo.add(getCasellaFromTavoloValue(2));
		caselleTavolo.add(getCasellaFromTavoloValue(3));
		return caselleTavolo;
	}
}

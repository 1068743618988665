package com.melletor.mobile.android.eurobet.vegas.roulette.graphic.surface.thread;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;

import com.melletor.mobile.android.eurobet.games.app.GamesAppStartupManager;
import com.melletor.mobile.android.eurobet.vegas.roulette.R;
import com.melletor.mobile.android.eurobet.vegas.roulette.dto.Puntata;
import com.melletor.mobile.android.eurobet.vegas.roulette.graphic.surface.objects.CasellaTavolo;
import com.melletor.mobile.android.eurobet.vegas.roulette.graphic.surface.objects.Fiche;
import com.melletor.mobile.android.eurobet.vegas.roulette.graphic.surface.objects.LenteIngrandimento;
import com.melletor.mobile.android.eurobet.vegas.roulette.graphic.surface.objects.Tavolo;
import com.melletor.mobile.android.eurobet.vegas.roulette.manager.DrawerManagerRoulette;
import com.melletor.mobile.android.eurobet.vegas.roulette.manager.ModelGameRoulette;
import com.melletor.mobile.android.eurobet.vegas.roulette.util.Constants;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Classe principale che si occupa di gestire il canvas.
 * Contiene i metodi che si occupano di disegnare e gestire tutti gli elementi sul canvas
 * 
 */
public class SurfaceThread extends Thread {
	
	private final SurfaceHolder surfaceHolder;
	private final Object semaforo = new Object();
	private boolean mRun = true;
	private ArrayList<CasellaTavolo> listaCaselleEvidenziate;
	private Tavolo mTavolo;
	private LenteIngrandimento mLente;

	private Context mContext;
	private int fichesType = Fiche.FICHE_NOT_SELECTED;
	private float abs_x_Pos = -1, abs_y_Pos = -1;
	private Canvas canvas;

	private Fiche ficheTemp;
	private Rect rectForZoom;
	private ArrayList<CasellaTavolo> listCaselleSottoFiche;
	private float scalingFactorForTable;

	public static final String MESSAGE_PUNTATA_ID = "messagePuntata";
	private PropertyChangeListener listener;
	public Bitmap imgTavoloView;
	private Rect rectForBackGround;
	private Rect rectDestTavoloView;

	
	/**
	 * Costruttore principale
	 * @param activity 
	 * @param surfaceHolder
	 * @param context
	 * @param handler
	 */
	public SurfaceThread(View activity, SurfaceHolder surfaceHolder, Context context, Handler handler) {
        this.scalingFactorForTable =  Constants.getScaleForTable(context);
        this.surfaceHolder = surfaceHolder;
        mContext = context;
		mTavolo = new Tavolo(context);
		listaCaselleEvidenziate = new ArrayList<CasellaTavolo>();
		listCaselleSottoFiche = new ArrayList<CasellaTavolo>();
		

		final BitmapFactory.Options options = new BitmapFactory.Options(); 
		// A purgeable bitmap lets the system reclaim its pixel memory and decode it again when it
		// is drawn.
		options.inPurgeable = true; 
	    imgTavoloView = BitmapFactory.decodeResource(
	    		mContext.getResources(),  
	    		R.drawable.bgr_default, 
	    		options);
	    
	    rectForBackGround = new Rect(0, 0, imgTavoloView.getWidth(), imgTavoloView.getHeight());
	    // The destination is the full display size, so the background is stretched to fill the
	    // screen.
	    rectDestTavoloView = new Rect(0, 0, 
	    		((Activity)mContext).getWindowManager().getDefaultDisplay().getWidth(), 
	    		((Activity)mContext).getWindowManager().getDefaultDisplay().getHeight() );
		
		mTavolo.Initialize();
	}
	
	/**
	 * @return the scalingFactorForTable
	 */
	synchronized public float getScalingFactorForTable() {
		return scalingFactorForTable;
	}

	/**
	 * @param scalingFactorForTable the scalingFactorForTable to set
	 */
	synchronized public void setScalingFactorForTable(float scalingFactorForTable) {
		this.scalingFactorForTable = scalingFactorForTable;
	}

	/**
	 * Metodo per gestire lo start/stop del Canvas
	 * @return
	 */
	synchronized private boolean isActive() {
		if(!mRun){
			try {
				// While paused, the thread waits on this object's monitor until resumeThread calls
				// notify. It then sleeps 100 ms before drawing again.
				wait();
				Thread.sleep(100);
			} catch (InterruptedException e) {
				// releaseResources interrupts the thread when the table is destroyed.
				return false;
			}
		}
		// The draw loop in run ends once releaseResources has interrupted the thread.
		return !isInterrupted();
	}

	public void run() {
		Canvas c = null;

		while (isActive()) {
			try {
				c = surfaceHolder.lockCanvas();
				if (c != null) {
					// Drawing holds the holder's lock for the whole frame.
					synchronized (surfaceHolder) {
						doDraw(c);
					}
				}
			}
			catch(Exception ex) { ex.printStackTrace(); }
			finally {
				// do this in a finally so that if an exception is thrown
				// during the above, we don't leave the Surface in an
				// inconsistent state
				if (c != null) {
					surfaceHolder.unlockCanvasAndPost(c);
				}
			}
		}
	}

	public Canvas getCanvas() {
		return canvas;
	}

	/**
	 * Metodo di utilita che si occupa di richiamare tutti i metodi per disegnare sul Canvas
	 * @param canvas
	 */
	private void doDraw(Canvas canvas) {
		this.canvas = canvas;
		
		drawSfondo(this.canvas);
		
	    // The outer save undoes the table scale at the end of the frame. The background before it
	    // is drawn unscaled.
	    canvas.save();
		
		canvas.scale(getScalingFactorForTable(), getScalingFactorForTable());
		drawTavolo(this.canvas);
		drawFiche(this.canvas);
		drawCaselleSelezionate(this.canvas);
		
		// The inner save limits the clip and the 1.4 zoom to the magnified redraw.
		canvas.save();
		
		// The same layers are drawn again, clipped to the zoom square and enlarged by 1.4 around
		// its centre. When there is no zoom square, they are redrawn at the normal table scale.
		// The touch thread may clear the field meanwhile, so it is read once.
		final Rect rectForZoom = this.rectForZoom;
		if(rectForZoom != null){
			canvas.clipRect(rectForZoom);
			//si deve suddividere l'effetto zoom in due parti
			canvas.scale(Constants.ZOOM_VALUE, Constants.ZOOM_VALUE, rectForZoom.centerX(), rectForZoom.centerY() );
		}
	    
		drawTavolo(this.canvas);
		drawFiche(this.canvas);
		drawCaselleSelezionate(this.canvas);
		
		canvas.restore();

		// The dragged fiche and the lens are drawn after the zoom restore, so they appear at table
		// scale above the magnified area.
		drawTempFiches(this.canvas);
		drawLente(this.canvas);
		
		canvas.restore();
	}
	
	public void drawSfondo(Canvas canvas){
		canvas.drawBitmap(imgTavoloView, rectForBackGround, rectDestTavoloView, null);
	}

	/**
	 * Metodo che disegna sul canvas le caselle del tavolo da gioco
	 * @param canvas
	 */
	public void drawCaselleSelezionate(Canvas canvas) {
		synchronized (semaforo) {
			for (CasellaTavolo ct : listaCaselleEvidenziate) {
				ct.draw(canvas);
			}
		}
	}
	
	public void drawTavolo(Canvas canvas){
		if(mTavolo != null){
			mTavolo.draw(canvas);
		}
	}

	/**
	 * Metodo che disegna sul canvas le fiches presenti nell'istanza del modello
	 * @param canvas
	 */
	public void drawFiche(Canvas canvas) {
		ModelGameRoulette model = (ModelGameRoulette)GamesAppStartupManager.getMvcFactory().getModelInstance();
		for (Fiche fiche : model.getAnimationFiches()) {
			fiche.draw(canvas);
		}
	}
	
	/**
	 * Metodo che disegna sul canvas la lente di ingrandimento
	 * @param canvas
	 */
	public void drawLente(Canvas canvas) {
		final LenteIngrandimento mLente = this.mLente;
		if(mLente != null){
			mLente.draw(canvas);
		}
	}

	/**
	 * Metodo che disegna sul canvas la fiche che l'utente sta "spostando"
	 * @param canvas
	 */
	public void drawTempFiches(Canvas canvas) {
		final Fiche ficheTemp = this.ficheTemp;
		if(ficheTemp != null){
			ficheTemp.draw(canvas);
		}
	}

	public void doTouch(MotionEvent event) {
				
		abs_x_Pos = event.getRawX();
		abs_y_Pos = event.getRawY();
		
		// Raw screen coordinates are divided by the table scale so they match the scaled drawing
		// space. For example, with a raw x of 300 and a scale of 1.5, the table x is 200.
		abs_x_Pos /= getScalingFactorForTable();
		abs_y_Pos /= getScalingFactorForTable();
		
		// Only release and move are handled. A touch-down alone draws nothing until the finger
		// moves.
		switch (event.getAction()) {
			case MotionEvent.ACTION_UP:
				//si aggiunge la puntata e si elimina la fiche e la lente.
				//Si aggiunge la puntata quando si rilascia il touch.
				if(fichesType != Fiche.FICHE_NOT_SELECTED){
					Fiche fiche = new Fiche(mContext);
					fiche.initialize(fichesType);
					fiche.setCenterXPos((int)abs_x_Pos);
					// The dropped fiche, the lens and the zoom square all sit 90 table units above
					// the touch point, centred as during the drag, so they stay aligned.
					fiche.setCenterYPos((int) abs_y_Pos - Constants.LENTE_Y_OFFSET);
					// This uses the cells found by the latest ACTION_MOVE. It does not recompute
					// them at the release point.
					aggiungiPuntata(fiche);					
				}
				clearAnimationZoom();
				break;
			case MotionEvent.ACTION_MOVE:
				// The lens is created once per drag and reused on later moves. clearAnimationZoom
				// drops it again.
				if (mLente == null) {
					mLente = new LenteIngrandimento(mContext);
					mLente.Initialize();
				}
				mLente.setXPos((int)abs_x_Pos);
				mLente.setYPos((int) abs_y_Pos - Constants.LENTE_Y_OFFSET);

				Fiche ficheTemp = new Fiche(mContext);
				ficheTemp.initialize(fichesType);
				ficheTemp.setCenterXPos((int)abs_x_Pos);
				ficheTemp.setCenterYPos((int) abs_y_Pos - Constants.LENTE_Y_OFFSET);
				
				this.ficheTemp = ficheTemp;
				creaRectFromCenter(abs_x_Pos, abs_y_Pos - Constants.LENTE_Y_OFFSET);
				
				// The draw thread walks listaCaselleEvidenziate under the same lock, so replacing
				// or filling it must happen inside this block.
				synchronized (semaforo) {
					if (ficheTemp.isInsideTable(mTavolo)) {
						listaCaselleEvidenziate = getCaselleEvidenziate(ficheTemp);
							if (listaCaselleEvidenziate != null) {
								Puntata puntata = new Puntata();
								puntata.setFiche(ficheTemp);
								puntata.setIdScommessaEQuota(listCaselleSottoFiche);
								// The listener is called directly, so addPropertyListener must
								// have run before the first drag over the table.
								listener.propertyChange(new PropertyChangeEvent(this, MESSAGE_PUNTATA_ID, null, puntata));
								for (CasellaTavolo casella : listaCaselleEvidenziate) {
									// Alpha 125 marks the highlight. clearAnimationZoom sets it
									// back to 0.
									casella.setAlpha(125);
								}
							}
					} else {
						listaCaselleEvidenziate.clear();
					}
				}	
				break;
		}
	}

	private void creaRectFromCenter(float xCenter, float yCenter){
		// This is a 90 by 90 square around the centre. A centre of (200, 110) gives (155, 65, 245,
		// 155).
		rectForZoom = new Rect( (int)(xCenter - 45), 
								(int)(yCenter - 45), 
								(int)(xCenter + 45), 
								(int)(yCenter + 45));
	}

	private void aggiungiPuntata(Fiche fiche) {
		synchronized (semaforo) {
			if (fiche.isInsideTable(mTavolo)) {
				if (!listCaselleSottoFiche.isEmpty()) {
					//Si suddivide la fiche tra tutte le caselle selezionate 
					fiche.setXYPos(listCaselleSottoFiche);
					Puntata puntata = new Puntata();
					puntata.setFiche(fiche);
					puntata.setIdScommessaEQuota(listCaselleSottoFiche);
					ModelGameRoulette model = (ModelGameRoulette)GamesAppStartupManager.getMvcFactory().getModelInstance();
					model.addPuntata(puntata);
				}
			}
		}
	}
	

	public void setRunning(boolean running) {
		mRun = running;
	}

	/**
	 * Metodo per resettare il canvas. Toglie le puntate, le fiches e la lente di ingrandimento
	 */
	public void clearFiches() {
		synchronized (semaforo) {
			clearAnimationZoom();
		}
	}

	public void clearAnimationZoom(){
		synchronized (semaforo) {
			// The alpha is reset under the lock. The lens, the temporary fiche and the zoom square
			// are cleared afterwards, outside it.
			for(CasellaTavolo casella : listaCaselleEvidenziate){
				casella.setAlpha(0);
			}
		}
		mLente = null;
		ficheTemp = null;
		rectForZoom = null;
	}
	
	public void setFichesType(final int fichesType) {
		this.fichesType = fichesType;
	}

	/**
	 * Metodo che restituisce un ArrayList di CasellaTavolo "selezionate" da una fiche
	 * @param fiche
	 * @return
	 */
	public ArrayList<CasellaTavolo> getCaselleEvidenziate(final Fiche fiche) {
		// This fills and returns the field list itself. It also replaces listCaselleSottoFiche, so
		// it must run under semaforo.
		listaCaselleEvidenziate.clear();
		
		listCaselleSottoFiche = getCasellaTavoloSottoFiche(fiche);
		final DrawerManagerRoulette drawerManagerRoulette = (DrawerManagerRoulette) GamesAppStartupManager.getMvcFactory().getDrawerInstance();
		
		for (CasellaTavolo casellaTavolo : listCaselleSottoFiche) {
			
			// esito 135: si evidenziano i primi quattro numeri
			if(casellaTavolo.getEsitoId() == Constants.PRIMI_QUATTRO_NUMERI){
				listaCaselleEvidenziate.addAll(drawerManagerRoulette.getCasellePrimiQuattroNumeri());
				return listaCaselleEvidenziate;
			} if (casellaTavolo.getScommessaId() == Constants.TIPO_SCOMMESSA_TERZINA) {
				// terzina
				this.listaCaselleEvidenziate.addAll(drawerManagerRoulette.getCaselleTerzina(casellaTavolo.getEsitoId()));
			} else {
				listaCaselleEvidenziate.add(casellaTavolo);				
			}
			
			// Esiti 37 to 48 also add every cell of their group on top of the cell itself.
			switch (casellaTavolo.getEsitoId()) {
				case Constants.CASELLA_2A1_THIRD:
					listaCaselleEvidenziate.addAll(drawerManagerRoulette.getThirdRow());
					break;
				case Constants.CASELLA_2A1_SECOND:
					listaCaselleEvidenziate.addAll(drawerManagerRoulette.getSecondRow());
					break;
				case Constants.CASELLA_2A1_FIRST:
					listaCaselleEvidenziate.addAll(drawerManagerRoulette.getFirstRow());
					break;
				case Constants.CASELLA_1_TO_12:
					listaCaselleEvidenziate.addAll(drawerManagerRoulette.get1to12());			
					break;
				case Constants.CASELLA_2_TO_12:
					listaCaselleEvidenziate.addAll(drawerManagerRoulette.get2to12());
					break;
				case Constants.CASELLA_3_TO_12:
					listaCaselleEvidenziate.addAll(drawerManagerRoulette.get3to12());
					break;
				case Constants.CASELLA_19_TO_36:
					listaCaselleEvidenziate.addAll(drawerManagerRoulette.get19to36());
					break;
				case Constants.CASELLA_ALL_PARI:
					listaCaselleEvidenziate.addAll(drawerManagerRoulette.getCasellePari());
					break;
				case Constants.CASELLA_ALL_BLACK:
					listaCaselleEvidenziate.addAll(drawerManagerRoulette.getAllBlack());
					break;
				case Constants.CASELLA_ALL_RED:
					listaCaselleEvidenziate.addAll(drawerManagerRoulette.getAllRed());
					break;
				case Constants.CASELLA_ALL_DISPARI:
					listaCaselleEvidenziate.addAll(drawerManagerRoulette.getCaselleDispari());
					break;
				case Constants.CASELLA_1_TO_18:
					listaCaselleEvidenziate.addAll(drawerManagerRoulette.get1to18());
					break;
					
			}
		}
		return listaCaselleEvidenziate;
	}

	/**
	 * Metodo che restituisce un ArrayList di CasellaTavolo presenti sotto le fiches
	 * @param fiche
	 * @return
	 */
	public ArrayList<CasellaTavolo> getCasellaTavoloSottoFiche(Fiche fiche) {

		listCaselleSottoFiche.clear();
		
		final DrawerManagerRoulette drawerManagerRoulette = (DrawerManagerRoulette) GamesAppStartupManager.getMvcFactory().getDrawerInstance();
		for (CasellaTavolo casellaTavolo : drawerManagerRoulette.getListCaselle(mContext)) {
			if (casellaTavolo.contains(fiche)) {
				listCaselleSottoFiche.add(casellaTavolo);
			}
		}
		// This can return the field list itself, a new single-cell list, or a new list of terzine
		// only.
		return eliminaCaselleIncompatibili(listCaselleSottoFiche);

	}

	private ArrayList<CasellaTavolo> eliminaCaselleIncompatibili(final ArrayList<CasellaTavolo> caselleSottoFiche) {
		/*
		 * Una casella con scommessa incompatibile resta da sola;
		 * altrimenti, se ci sono terzine, si tengono solo quelle.
		 */
		ArrayList<CasellaTavolo> result = new ArrayList<CasellaTavolo>();
		boolean terzine = false;
		ArrayList<CasellaTavolo> soloTerzine = new ArrayList<CasellaTavolo>();  
		// The first incompatible cell is returned alone, even if compatible cells came before it.
		// For example, with [terzina, incompatible], the result is [incompatible].
		for (CasellaTavolo casella : caselleSottoFiche) {
			if(Arrays.asList(Constants.CODICI_SCOMMESSA_INCOMPATIBILI).contains(casella.getScommessaId())){
				result.add(casella);
				return result;
			}
			if (casella.getScommessaId() == Constants.TIPO_SCOMMESSA_TERZINA) {
				terzine = true;
				soloTerzine.add(casella);
			}
		}
		if (terzine) {
			result = soloTerzine;
		}
		else {
			// With no terzine and no incompatible cell, the input list is returned as is, not
			// copied.
			result = caselleSottoFiche;
		}
		return result;
		
	}
	
	private void clearContainers() {
		listaCaselleEvidenziate.clear();
		listCaselleSottoFiche.clear();
	}

	public void resizeTable(float scale) {
		setScalingFactorForTable(scale);
	}

	public Tavolo getTavolo() {
		return mTavolo;
	}
	
	/**
	 * Metodo richiamato dall'activity per mettere in pausa il thread
	 */
	public synchronized void pauseThread() {
    	mRun = false;
    }
    
	/**
	 * Metodo richiamato dall'activity per riprendere il thread
	 */
	public synchronized void resumeThread() {
    	mRun = true;
    	notify();
    }

	/**
	 * Metodo per la gestione della comunicazione di nuova aggiunta di puntate con l'activity
	 * @param listener
	 */
	public void addPropertyListener(PropertyChangeListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Metodo richiamato all'evento di "onDestroy" per rilasciare le risorse utilizzate.
	 */
	public void releaseResources() {
		ModelGameRoulette model = (ModelGameRoulette)GamesAppStartupManager.getMvcFactory().getModelInstance();
		
		// After recycle, drawSfondo can no longer draw the bitmap: the interrupt ends the draw loop.
		interrupt();
		this.imgTavoloView.recycle();
		
		rectForBackGround = null;
		rectDestTavoloView = null;
		
		mTavolo.releaseReources();
		
		for (Fiche fiche : model.getAnimationFiches()) {			
			fiche.releaseResources();
		}
		
		for (CasellaTavolo ct : listaCaselleEvidenziate) {
			ct.releaseResources();
		}
		
		for (CasellaTavolo ct : listCaselleSottoFiche) {			
			ct.releaseResources();
		}
		
		if(mLente != null){
			mLente.releaseResources();
		}
		
	}

}

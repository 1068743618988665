package com.melletor.mobile.android.eurobet.vegas.roulette.graphic.opengl.utils;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melletor.mobile.android.eurobet.games.app.GamesAppStartupManager;
import com.melletor.mobile.android.eurobet.vegas.roulette.R;
import com.melletor.mobile.android.eurobet.vegas.roulette.manager.DrawerManagerRoulette;
import com.melletor.mobile.android.eurobet.vegas.roulette.ui.widgets.RouletteWheelDrawLayout;
import com.melletor.mobile.android.eurobet.vegas.roulette.util.SoundManagerRoulette;
import com.melletor.mobile.android.eurobet.vegas.roulette.util.SpinWheelData;
import com.melletor.mobile.android.eurobet.vegas.roulette.util.Util;

/**
 * Lancio della ruota dopo una giocata: la ruota entra (RouletteWheelDrawLayout, 750 ms), gira per
 * GIRO_MILLIS col suono della ruota, mostra il numero estratto con il suo suono e gli importi (e il
 * jingle "hai vinto" su una vincita), poi esce e il tavolo torna visibile. Tutto sta nei 14 s
 * (17 s con la vincita) dopo i quali GameManagerRoulette riporta il gioco in INIT.
 */
public class SpinWheelManager {

    private static final long GIRO_MILLIS = 5000;
    private static final long ESITO_MILLIS = 4000;
    private static final long JINGLE_MILLIS = 3000;

    private RouletteWheelDrawLayout wheel;
    private ImageView numeroEstratto;
    private ViewGroup infoVincita;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SpinWheelData data;

    public SpinWheelManager(RouletteWheelDrawLayout wheel, ImageView numeroEstratto, ViewGroup infoVincita) {
        this.wheel = wheel;
        this.numeroEstratto = numeroEstratto;
        this.infoVincita = infoVincita;
        wheel.setSpinWheelManager(this);
    }

    public void spin(SpinWheelData data) {
        Util.logDebug(getClass().getSimpleName(), "spin " + data);
        this.data = data;
        numeroEstratto.setImageDrawable(null);
        infoVincita.setVisibility(View.INVISIBLE);
        wheel.rouletteWheelDrawIn();
    }

    /**
     * La ruota e' entrata: gira, poi mostra l'esito.
     */
    public void onRouletteWheelIn() {
        final SoundManagerRoulette soundManager = getSoundManager();
        if (soundManager != null) {
            // il suono del numero si carica ora, per averlo pronto quando il numero si vede
            soundManager.addSoundForNumber(data.getNumber());
            soundManager.playSound(SoundManagerRoulette.ROULETTE_WHEEL);
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mostraEsito(soundManager);
            }
        }, GIRO_MILLIS);
    }

    private void mostraEsito(SoundManagerRoulette soundManager) {
        int numero = data.getNumber();
        Resources res = numeroEstratto.getResources();
        int colore = numero == 0 ? R.drawable.colore_verde_ultimi10
                : Util.isRed(numero) ? R.drawable.colore_rosso_ultimi10 : R.drawable.colore_nero_ultimi10;
        numeroEstratto.setImageResource(colore);
        numeroEstratto.setContentDescription(String.valueOf(numero));

        setText(R.id.info_vincita_numero, String.valueOf(numero));
        setText(R.id.info_vincita_puntata, res.getString(R.string.info_vincita_puntata, importo(res, data.getAmountBetted())));
        setText(R.id.info_vincita_possibile, res.getString(R.string.info_vincita_possibile, importo(res, data.getPossibleWinningAmount())));
        setText(R.id.info_vincita_esito, data.isWinner()
                ? res.getString(R.string.info_vincita_vinto, importo(res, data.getAmountWon()))
                : res.getString(R.string.info_vincita_perso));
        infoVincita.setVisibility(View.VISIBLE);

        if (soundManager != null) {
            soundManager.playSoundForNumber(numero);
        }
        if (data.isWinner()) {
            getDrawer().addJingleShowed();
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                chiudi();
            }
        }, data.isWinner() ? ESITO_MILLIS + JINGLE_MILLIS : ESITO_MILLIS);
    }

    /**
     * La ruota esce (alla fine il modello salda le puntate) e il tavolo torna come prima del lancio.
     */
    private void chiudi() {
        DrawerManagerRoulette drawer = getDrawer();
        if (data.isWinner()) {
            drawer.removeJingleShowed();
        }
        infoVincita.setVisibility(View.INVISIBLE);
        wheel.rouletteWheelDrawOut();
        drawer.spinRouletteEnd();
    }

    private void setText(int id, String text) {
        ((TextView) infoVincita.findViewById(id)).setText(text);
    }

    private static String importo(Resources res, long cents) {
        return res.getString(R.string.stringa_importo, Util.formatAsDecimal(cents));
    }

    private static DrawerManagerRoulette getDrawer() {
        return (DrawerManagerRoulette) GamesAppStartupManager.getMvcFactory().getDrawerInstance();
    }

    /**
     * null quando R.bool.sound_manager_active e' false.
     */
    private static SoundManagerRoulette getSoundManager() {
        return (SoundManagerRoulette) GamesAppStartupManager.getMvcFactory().getSoundManager();
    }
}

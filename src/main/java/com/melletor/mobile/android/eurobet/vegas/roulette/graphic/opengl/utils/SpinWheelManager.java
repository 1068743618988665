package com.melletor.mobile.android.eurobet.vegas.roulette.graphic.opengl.utils;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.melletor.mobile.android.eurobet.vegas.roulette.ui.widgets.RouletteWheelDrawLayout;
import com.melletor.mobile.android.eurobet.vegas.roulette.util.SpinWheelData;

/**
 * Lancio della ruota dopo una giocata (comportamento: issue "The table").
 */
public class SpinWheelManager {

    private RouletteWheelDrawLayout wheel;
    private ImageView numeroEstratto;
    private ViewGroup infoVincita;

    public SpinWheelManager(RouletteWheelDrawLayout wheel, ImageView numeroEstratto, ViewGroup infoVincita) {
        this.wheel = wheel;
        this.numeroEstratto = numeroEstratto;
        this.infoVincita = infoVincita;
    }

    public void spin(SpinWheelData data) {
    }

    public void onRouletteWheelIn() {
    }
}

package com.melletor.mobile.android.eurobet.vegas.roulette.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Bottone che ricorda l'id della risorsa di sfondo impostata con setBackgroundResource e se e'
 * attivo (una colonna di fiches piu' alta della posta non e' attiva).
 */
public class IdButton extends Button {

    private int backgroundResourceId;
    private boolean active = true;

    public IdButton(Context context) {
        super(context);
    }

    public IdButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IdButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setBackgroundResource(int resid) {
        backgroundResourceId = resid;
        super.setBackgroundResource(resid);
    }

    public int getBackgroundResourceId() {
        return backgroundResourceId;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}

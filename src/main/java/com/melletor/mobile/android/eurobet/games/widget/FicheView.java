/*
 * Shows one betting chip as an image inside a layout, chosen from the chip value in cents. Setting
 * the value redraws the chip at once. Each redraw reads the game model's last bet, and the chip is
 * hidden when its value matches that bet. The chip image keeps a drawing cache, and
 * getDrawingCache hands that bitmap out instead of the layout's own.
 */
package com.melletor.mobile.android.eurobet.games.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.melletor.mobile.android.eurobet.games.R;
import com.melletor.mobile.android.eurobet.games.app.GamesAppStartupManager;
import com.melletor.mobile.android.eurobet.games.mvc.ModelGame;

public class FicheView extends RelativeLayout {
    protected ImageView image;
    /**
     * Starts at 0, which matches no chip, so no image shows until a value is set.
     */
    protected int valueInCents;

    public FicheView(Context context) {
        super(context);
        inflate(context);
    }

    public FicheView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context);
    }

    public FicheView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context);
    }

    /**
     * The context must be an Activity, since its layout inflater is used; the layout is attached
     * to this view, so the image can then be found as a child.
     */
    private void inflate(Context context) {
        ((Activity) context).getLayoutInflater().inflate(R.layout.fiche_image_view, this, true);
        image = (ImageView) findViewById(R.id.imageFicheView);
        image.setDrawingCacheEnabled(true);
    }

    public int getValueInCents() {
        return valueInCents;
    }

    public void setValueInCents(int valueInCents) {
        this.valueInCents = valueInCents;
        invalidateData();
    }

    public void invalidateData(){
        int drawable = 0;
        ModelGame modelGame = GamesAppStartupManager.getMvcFactory().getModelInstance();
        // For example, 500 with a last bet of 100 picks fiches_singola_5, while 500 with a last
        // bet of 500 leaves 0; values outside the seven chips, such as 20, also leave 0.
        switch (valueInCents) {
            case 2:
                if(getValueInCents() == modelGame.getLastPuntata())
                    drawable = 0;
                else
                    drawable = R.drawable.fiches_singola_002;
                break;
            case 10:
                if(getValueInCents() == modelGame.getLastPuntata())
                    drawable = 0;
                else
                    drawable = R.drawable.fiches_singola_010;
                break;
            case 50:
                if(getValueInCents() == modelGame.getLastPuntata())
                    drawable = 0;
                else
                    drawable = R.drawable.fiches_singola_050;
                break;
            case 100:
                if(getValueInCents() == modelGame.getLastPuntata())
                    drawable = 0;
                else
                    drawable = R.drawable.fiches_singola_1;
                break;
            case 500:
                if(getValueInCents() == modelGame.getLastPuntata())
                    drawable = 0;
                else
                    drawable = R.drawable.fiches_singola_5;
                break;
            case 2500:
                if(getValueInCents() == modelGame.getLastPuntata())
                    drawable = 0;
                else
                    drawable = R.drawable.fiches_singola_25;
                break;
            case 10000:
                if(getValueInCents() == modelGame.getLastPuntata())
                    drawable = 0;
                else
                    drawable = R.drawable.fiches_singola_100;
                break;
            default:
                break;
        }
        // A resource id of 0 clears the image.
        image.setImageResource(drawable);
        image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        this.invalidate();
    }

    /**
     * Overrides the view's own cache so callers get the chip image's bitmap, which relies on the
     * cache enabled in inflate.
     */
    public Bitmap getDrawingCache() {
        return image.getDrawingCache();
    }

    public ImageView getImage() {
        return image;
    }

}

/*
 * Image button that hands out a single chip bitmap in place of its drawing cache. The bitmap is
 * decoded once from the raw resource in ficheSingolaId, scaled to a square sized from the button
 * width, and kept for later calls.
 */
package com.melletor.mobile.android.eurobet.games.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageButton;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stack Button.
 */
public class StackButton extends ImageButton {

    /**
     * Chip side as a share of button width: a 100 pixel wide button gives a 60 by 60 bitmap.
     */
    private static final double FACTOR_FICHE = 0.6;
    private int amountInCents;
    private Bitmap ficheSingolaAssociata;
    private int ficheSingolaId;

    public StackButton(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public StackButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public StackButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public int getAmountInCents() {
        return amountInCents;
    }

    @Override
    public Bitmap getDrawingCache() {
        // Built on the first call only, so a later width change keeps the old size.
        if ( ficheSingolaAssociata == null ) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            InputStream is = getResources().openRawResource(ficheSingolaId);
            Bitmap tmpBitmap = BitmapFactory.decodeStream(is, null, options);
            try {
                is.close();
            } catch (IOException e) {
                // the bitmap is already decoded
            }
            // Needs a laid-out button: a width of 0 gives a size of 0, which createScaledBitmap
            // rejects.
            ficheSingolaAssociata = Bitmap.createScaledBitmap(tmpBitmap, (int) (getWidth() * FACTOR_FICHE),
                    (int) (getWidth() * FACTOR_FICHE), true);
        }

        return ficheSingolaAssociata;
    }
}

/*
 * Draws the text of a stroke-and-fill text view wrapped over several lines and centred, by
 * replacing both drawing passes. Each pass lays the text out again at the view's width and draws
 * it shifted down 15 pixels, so the outline and the fill line up.
 */
package com.melletor.mobile.android.eurobet.games.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;

public class MultilineStrokeAndFillTextView extends StrokeAndFillTextView {

    public MultilineStrokeAndFillTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MultilineStrokeAndFillTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultilineStrokeAndFillTextView(Context context) {
        super(context);
    }

    @Override
    protected void drawFill(Canvas canvas) {
        getPaint().setStyle(Paint.Style.FILL);
        getPaint().setColor(fillColor);
        // Saving and restoring keeps the shift from carrying into the next pass.
        canvas.save();
        canvas.translate(0, 15);
        Rect r = new Rect(0, 0, getWidth(), getHeight());
        // Wraps at the full view width, with line spacing multiplier 1, extra spacing 1 and font
        // padding included.
        StaticLayout sl = new StaticLayout(getText(), getPaint(), r.width(), Layout.Alignment.ALIGN_CENTER, 1, 1, true);
        sl.draw(canvas);
        canvas.restore();
    }

    @Override
    protected void drawStroke(Canvas canvas) {
        getPaint().setStyle(Paint.Style.STROKE);
        getPaint().setStrokeWidth(strokeFactor);
        getPaint().setColor(strokeColor);
        getPaint().setTextSize(getTextSize());
        canvas.save();
        canvas.translate(0, 15);
        Rect r = new Rect(0, 0, getWidth(), getHeight());
        StaticLayout sl = new StaticLayout(getText(), getPaint(), r.width(), Layout.Alignment.ALIGN_CENTER, 1, 1, true);
        sl.draw(canvas);
        canvas.restore();


    }
}

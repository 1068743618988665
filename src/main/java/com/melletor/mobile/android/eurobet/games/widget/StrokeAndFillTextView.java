/*
 * Paints the text twice with the TextView's shared Paint: first an outline in strokeColor with
 * width strokeFactor, then a fill in fillColor on top. The constructors read both colours and the
 * width from the CustomTextView attributes. Only these two drawText calls paint the view, because
 * TextView's own onDraw is never invoked.
 */
package com.melletor.mobile.android.eurobet.games.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.melletor.mobile.android.eurobet.games.R;

/**
 * TextView che disegna il testo con un contorno (strokeColor, spessore strokeFactor) e sopra il
 * riempimento (fillColor). I colori e lo spessore vengono dagli attributi CustomTextView
 * (colorFill, colorStroke, strokeFactor).
 */
public class StrokeAndFillTextView extends TextView {

    /**
     * Defaults are the current text colour for the fill, black for the stroke and 0 for the width;
     * Paint draws a 0 width as a hairline.
     */
    protected int fillColor;
    protected int strokeColor;
    protected float strokeFactor;

    /**
     * A view created in code keeps strokeFactor at 0, which means a hairline outline.
     */
    public StrokeAndFillTextView(Context context) {
        super(context);
        fillColor = getCurrentTextColor();
        strokeColor = Color.BLACK;
    }

    public StrokeAndFillTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StrokeAndFillTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // defStyle is passed as the default style attribute. The TypedArray must be recycled once
        // it has been read, as it is below.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView, defStyle, 0);
        fillColor = a.getColor(R.styleable.CustomTextView_colorFill, getCurrentTextColor());
        strokeColor = a.getColor(R.styleable.CustomTextView_colorStroke, Color.BLACK);
        strokeFactor = a.getFloat(R.styleable.CustomTextView_strokeFactor, 0);
        a.recycle();
    }

    /**
     * Prima il contorno, poi il riempimento sopra.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // The fill is drawn last so that it covers the inner half of the outline, which straddles
        // the glyph edges, and only the outer border stays visible.
        drawStroke(canvas);
        drawFill(canvas);
    }

    protected void drawFill(Canvas canvas) {
        // The Paint is shared, so each pass sets its own style and colour. The stroke width left
        // over from drawStroke has no effect in FILL style.
        getPaint().setStyle(Paint.Style.FILL);
        getPaint().setColor(fillColor);
        // The text is drawn on one line, at the left compound padding and on the view's baseline.
        canvas.drawText(getText().toString(), getCompoundPaddingLeft(), getBaseline(), getPaint());
    }

    protected void drawStroke(Canvas canvas) {
        getPaint().setStyle(Paint.Style.STROKE);
        getPaint().setStrokeWidth(strokeFactor);
        getPaint().setColor(strokeColor);
        canvas.drawText(getText().toString(), getCompoundPaddingLeft(), getBaseline(), getPaint());
    }
}

package com.melletor.mobile.android.eurobet.vegas.roulette.graphic.surface.objects;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.melletor.mobile.android.eurobet.vegas.roulette.R;
import com.melletor.mobile.android.eurobet.vegas.roulette.util.Constants;

/**
 * A table cell: the rectangle drawn for it, a larger hit area, and the outcome and bet ids it
 * stands for.
 */
public class CasellaTavolo {

    private int esitoId;

    private int scommessaId;

    // Properties
    private int height = 0, width = 0;

    private Rect riquadro = null;

    // rettangolo piu' grande che contiene riquadro, usato per i test di contenimento
    private Rect riquadro_intersect;

    private Rect riquadro_zoom;

    private int offsetX = 0, offsetY = 0;

    private Paint paint = null;

    private int quota;

    public CasellaTavolo(int height, int width, int offsetX, int offsetY) {
        super();
        this.paint = new Paint();
        // Alpha 0, so the cell draws nothing until setAlpha or setARGB raises it.
        this.paint.setARGB(0, 255, 174, 0);
        this.height = height;
        this.width = width;

        // The offset parameters only position the rectangles; the offsetX and offsetY fields stay
        // 0 after construction.
        this.riquadro = new Rect(0, 0, this.width, this.height);
        this.riquadro.offset(offsetX, offsetY);

        // The hit area is 6 px larger on every side, so touches just outside the cell still count.
        // Example: a 40x30 cell at (100,50) gets a hit area of (94,44)-(146,86).
        riquadro_intersect = new Rect(0, 0, this.width + 12, this.height + 12);

        riquadro_intersect.offset(offsetX - 6, offsetY - 6);

        // Scaled by 1.4 and truncated, with the top-left corner kept rather than the centre.
        // Example: 40x30 becomes 56x42.
        riquadro_zoom = new Rect(0, 0, (int) (this.width * Constants.ZOOM_VALUE),
                (int) (this.height * Constants.ZOOM_VALUE));
        riquadro_zoom.offset(offsetX, offsetY);
    }

    public CasellaTavolo(Context mContext, int offsetX, int offsetY) {

        this(Constants.getPixelFromDimenResources(mContext,
                R.dimen.Tavolo_Rect_Height), Constants.getPixelFromDimenResources(
                mContext, R.dimen.Tavolo_Rect_Width), offsetX, offsetY);
    }

    public CasellaTavolo(Context mContext, int offsetX, int offsetY,
                         int idDimenResources, int sottodividiWidth) {
        // The width is the standard cell width divided as an integer, so 100/3 gives 33. A
        // sottodividiWidth of 0 throws ArithmeticException. The height comes in pixels (the
        // callers read it with getPixelFromDimenResources), so no density is applied to it.
        this(Constants.getDimenFromPixelValue(mContext, idDimenResources),
                Constants.getPixelFromDimenResources(mContext,
                        R.dimen.Tavolo_Rect_Width) / sottodividiWidth,
                offsetX, offsetY);
    }

    public final void draw(Canvas canvas) {
        // disegna il rettangolo
        canvas.drawRect(riquadro, this.paint);
    }

    public int getScommessaId() {
        return scommessaId;
    }

    public void setScommessaId(int scommessaId) {
        this.scommessaId = scommessaId;
    }

    public Paint getPaint() {
        return paint;
    }

    public void setPaint(Paint paint) {
        this.paint = paint;
    }

    public void setARGB(int a, int r, int g, int b) {
        this.paint.setARGB(a, r, g, b);
    }

    /**
     * @return the height
     */
    public int getHeight() {
        return height;
    }

    /**
     * @param height
     *            the height to set
     */
    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * @return the width
     */
    public int getWidth() {
        return width;
    }

    /**
     * @param width
     *            the width to set
     */
    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * @return the riquadro
     */
    public Rect getRect() {
        return riquadro;
    }

    /**
     * @param riquadro
     *            the riquadro to set
     */
    public void setRect(Rect riquadro) {
        // Replaces only the drawn rectangle; the hit area and zoom rectangle are unchanged.
        this.riquadro = riquadro;
    }

    /**
     * @return the offsetX
     */
    public int getOffsetX() {
        return offsetX;
    }

    /**
     * @param offsetX
     *            the offsetX to set
     */
    public void setOffsetX(int offsetX) {
        // Shifts riquadro from where it is now by both stored offsets, so calls add up. Example:
        // at (10,20) with offsetY 0, setOffsetX(5) moves it to (15,20), and calling it again moves
        // it to (20,20). The hit area does not move.
        this.offsetX = offsetX;
        riquadro.offset(offsetX, offsetY);
    }

    /**
     * @return the offsetY
     */
    public int getOffsetY() {
        return offsetY;
    }

    /**
     * @param offsetY
     *            the offsetY to set
     */
    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
        riquadro.offset(offsetX, offsetY);
    }

    public int getEsitoId() {
        return esitoId;
    }

    public void setEsitoId(int value) {
        this.esitoId = value;
    }

    public void releaseResources() {

    }

    public Rect getRiquadroIntersect() {
        return riquadro_intersect;
    }

    /**
     * Tests the enlarged hit area, not the drawn rectangle. Rect.contains excludes the right and
     * bottom edges.
     */
    public boolean contains(int x, int y) {
        return riquadro_intersect.contains(x, y);
    }

    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    public int getCenterX() {
        return riquadro.centerX();
    }

    public int getCenterY() {
        return riquadro.centerY();
    }

    public int getQuota() {
        return quota;
    }

    public void setQuota(int quota) {
        this.quota = quota;
    }

    /**
     * A chip counts as inside when its centre falls within the hit area.
     */
    public boolean contains(Fiche f) {
        return this.contains(f.getCenterXPos(), f.getCenterYPos());
    }
}

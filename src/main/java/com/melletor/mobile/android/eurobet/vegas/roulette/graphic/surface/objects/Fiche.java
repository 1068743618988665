/*
 * Represents one chip on the roulette table. It loads and scales its bitmap from a raw resource,
 * keeps its top-left corner and its center in step through paired setters, and draws itself on a
 * Canvas. An animation starts with setAnimationFrom or setAnimationTo; after that, each draw call
 * moves the chip up to 8 px per axis toward the end point until both coordinates match. Its
 * placement on a bet is computed from the table cells it covers. A drop counts as valid only when
 * its center lies inside the table rectangle and inside one of the cells supplied by the drawer
 * manager.
 */
package com.melletor.mobile.android.eurobet.vegas.roulette.graphic.surface.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.melletor.mobile.android.eurobet.games.app.GamesAppStartupManager;
import com.melletor.mobile.android.eurobet.vegas.roulette.R;
import com.melletor.mobile.android.eurobet.vegas.roulette.manager.DrawerManagerRoulette;
import com.melletor.mobile.android.eurobet.vegas.roulette.util.Constants;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class Fiche {

    /**
     * Sentinel type meaning that no resource is loaded; draw renders nothing while ficheType holds
     * this value.
     */
    public static final int FICHE_NOT_SELECTED = -1;

    private int ficheType = FICHE_NOT_SELECTED;
    /**
     * Set from the resource id in initialize, or directly through setValueInCents.
     */
    protected int valueInCents;

    /**
     * Target of the current animation, in top-left coordinates; it only matters while isPlaying is
     * true.
     */
    protected int endPointX;
    protected int endPointY;
    protected boolean isPlaying = false;

    /**
     * Copied by clone and by FicheTotalizzata.copyFromFiche, but not read anywhere in this class.
     */
    public boolean dispose;
    protected int ficheHeight;
    protected int ficheWidth;
    protected int yPos;
    protected int xPos;
    protected Bitmap img;
    /**
     * Source rectangle covering the whole scaled bitmap, from (0,0) to (dimen,dimen) once
     * initialize has run.
     */
    protected Rect sRectangle;
    /**
     * Destination rectangle, rebuilt on every draw; it is null until the first draw.
     */
    protected Rect dest;
    /**
     * Side of the square chip in pixels, read once from the dimension resource and used for both
     * width and height.
     */
    protected final int dimen;

    /**
     * Center coordinates, derived from xPos/yPos plus half the size. The position setters keep
     * both pairs in step, but the constructor and the animation steps change only xPos/yPos.
     */
    protected int centerXPos;
    protected int centerYPos;

    public Fiche(Context c) {
        sRectangle = new Rect(0, 0, 0, 0);
        xPos = 10;
        yPos = 10;
        // The dimension is resolved against the factory's activity rather than the Context passed
        // in, so the factory must already hold an activity.
        dimen = Constants.getPixelFromDimenResources(GamesAppStartupManager.getMvcFactory().getActivity(), R.dimen.Tavolo_Fiche_Dimens);
    }

    /**
     * Inizializza la fiche
     *
     * @param resourceId Identificativo della risorsa (e.g. R.drawable...)
     */
    public void initialize(int resourceId) {
        // Width and height must be set before any position setter, because the setters use them to
        // derive the center; a setter called earlier adds 0 as the half size.
        this.ficheHeight = dimen;
        this.ficheWidth = dimen;
        this.sRectangle.top = 0;
        this.sRectangle.bottom = this.ficheHeight;
        this.sRectangle.left = 0;
        this.sRectangle.right = this.ficheWidth;
        this.ficheType = resourceId;

        // With FICHE_NOT_SELECTED no bitmap is loaded and valueInCents keeps its previous value.
        if (resourceId != FICHE_NOT_SELECTED) {
            valueInCents = Constants.getFicheValueInCentFromTypeId(resourceId);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPurgeable = true; // Tell to gc that whether it needs free
            // memory, the Bitmap can be cleared
            Bitmap tmpMap = null;
            try (InputStream is = GamesAppStartupManager.getMvcFactory().getActivity().getResources().openRawResource(resourceId)) {
                tmpMap = BitmapFactory.decodeStream(is, null, options);
            } catch (IOException e) {
                // only closing the resource stream failed; the bitmap is decoded
            }
            // The decoded bitmap is scaled to a dimen by dimen square so that it matches
            // sRectangle.
            this.img = Bitmap.createScaledBitmap(tmpMap, dimen, dimen, true);
        }
    }

    /**
     * getter
     */
    public int getXPos() {
        return xPos;
    }

    public int getYPos() {
        return yPos;
    }

    public int getDimens() {
        return dimen;
    }

    public void setXPos(int value) {
        this.xPos = value;
        // For example, value 100 with ficheWidth 40 gives centerXPos 120.
        this.centerXPos = value + ficheWidth / 2;
    }

    public void setYPos(int value) {
        this.yPos = value;
        this.centerYPos = value + ficheHeight / 2;
    }

    /**
     * @return the centerYPos
     */
    public int getCenterYPos() {
        return centerYPos;
    }

    /**
     * @param centerYPos the centerYPos to set
     */
    public void setCenterYPos(int centerYPos) {
        this.centerYPos = centerYPos;
        // Inverse of setYPos: center 120 with height 40 gives yPos 100. Both directions halve with
        // integer division, so odd sizes round the same way.
        this.yPos = centerYPos - ficheHeight / 2;
    }

    /**
     * @param centerXPos the centerXPos to set
     */
    public void setCenterXPos(int centerXPos) {
        this.centerXPos = centerXPos;
        this.xPos = centerXPos - ficheWidth / 2;
    }

    /**
     * @return the centerXPos
     */
    public int getCenterXPos() {
        return centerXPos;
    }

    /**
     * @return the endPointX
     */
    public float getEndPointX() {
        return endPointX;
    }

    /**
     * @return the endPointY
     */
    public float getEndPointY() {
        return endPointY;
    }

    public void draw(Canvas canvas) {
        if (ficheType != FICHE_NOT_SELECTED) {
            // While animating, each frame first steps toward the end point and ends the animation
            // once both axes have arrived; the bitmap is then drawn at the updated spot.
            if (isPlaying) {
                adjustXcoord();
                adjustYcoord();
                if (xPos == endPointX && yPos == endPointY) {
                    isPlaying = false;
                }
            }

            // A new Rect and Paint are allocated every frame; the dest field still holds the last
            // bounds afterwards.
            dest = new Rect(this.getXPos(), this.getYPos(), this.getXPos() + ficheWidth, this.getYPos() + ficheHeight);
            Paint paint = new Paint();
            paint.setAntiAlias(false);
            paint.setFilterBitmap(true);
            canvas.drawBitmap(img, sRectangle, dest, paint);
        }
    }

    /**
     * Moves xPos one step of 8 px towards endPointX.
     */
    private void adjustXcoord() {
        int diff = endPointX - this.xPos;

        // Within one step the coordinate snaps to the target, so it never overshoots: from 0
        // toward 20 it goes 8, 16, 20.
        if (Math.abs(diff) <= 8) {
            this.xPos = endPointX;
        } else if (diff < 0) {
            this.xPos -= 8;
        } else {
            this.xPos += 8;
        }
    }

    /**
     * Moves yPos one step of 8 px towards endPointY.
     */
    private void adjustYcoord() {
        // Same stepping rule as adjustXcoord, applied to the vertical axis.
        int diff = endPointY - this.yPos;

        if (Math.abs(diff) <= 8) {
            this.yPos = endPointY;
        } else if (diff < 0) {
            this.yPos -= 8;
        } else {
            this.yPos += 8;
        }
    }

    /**
     * Returns the source rectangle, not the on-screen bounds; for the screen position use the
     * position getters.
     */
    public Rect getRect() {
        return sRectangle;
    }

    /**
     * Only the chip's center is tested, so a chip hanging over the table edge still counts as
     * inside when its center is within the table rectangle and within some cell.
     */
    public boolean isInsideTable(Tavolo tavolo) {
        int touchX = this.getCenterXPos();
        int touchY = this.getCenterYPos();

        Rect areaTavolo = tavolo.getRect();
        return areaTavolo.contains(touchX, touchY) && checkIfInsideCaselle();
    }

    private boolean checkIfInsideCaselle() {
        DrawerManagerRoulette drawerManagerRoulette = (DrawerManagerRoulette) GamesAppStartupManager.getMvcFactory().getDrawerInstance();

        // Scans the cells in order and stops at the first one containing the center; an empty list
        // yields false.
        for (CasellaTavolo casella : drawerManagerRoulette.getListCaselle(GamesAppStartupManager.getMvcFactory().getActivity())) {
            if (casella.contains(this.getCenterXPos(), this.getCenterYPos())) {
                return true;
            }
        }
        return false;
    }

    public int getHeight() {
        return ficheHeight;
    }

    public int getWidth() {
        return ficheWidth;
    }

    public int getValueInCents() {
        return valueInCents;
    }

    public void setValueInCents(int valueInCents) {
        this.valueInCents = valueInCents;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Builds a fresh Fiche and copies the fields by hand. The bitmap reference is shared, so
        // releasing resources on one copy recycles the other's image. Animation state (isPlaying
        // and the end points) stays at its defaults.
        Fiche cloned = new Fiche(GamesAppStartupManager.getMvcFactory().getActivity());
        cloned.dest = new Rect(this.dest);
        cloned.sRectangle = new Rect(this.sRectangle);
        cloned.dispose = dispose;
        cloned.ficheHeight = ficheHeight;
        cloned.ficheWidth = ficheWidth;
        cloned.ficheType = ficheType;
        cloned.xPos = xPos;
        cloned.yPos = yPos;
        cloned.centerXPos = centerXPos;
        cloned.centerYPos = centerYPos;
        cloned.img = img;
        cloned.valueInCents = valueInCents;
        return cloned;
    }

    /**
     * Sets the top-left corner; both center fields follow.
     */
    public void setXYPos(int x, int y) {
        this.setXPos(x);
        this.setYPos(y);
    }

    public void setCenterXYPos(int x, int y) {
        this.setCenterXPos(x);
        this.setCenterYPos(y);
    }

    /**
     * @param listCaselleInMovimento
     */
    public void setXYPos(ArrayList<CasellaTavolo> listCaselleInMovimento) {
        // Both coordinates default to 0, so list sizes outside 1 to 4 place the center at (0,0).
        int x = 0;
        int y = 0;
        int size = listCaselleInMovimento.size();
        switch (size) {
            case 1:
                x = (listCaselleInMovimento.get(0)).getCenterX();
                y = (listCaselleInMovimento.get(0)).getCenterY();
                break;
            case 2:
                CasellaTavolo casella1 = listCaselleInMovimento.get(0);
                CasellaTavolo casella2 = listCaselleInMovimento.get(1);
                // With two cells the chip goes to their midpoint: centers (100,200) and (140,200)
                // give (120,200). If either cell has esito id 0, its y is ignored and the other
                // cell's y is used.
                x = (int) ((casella1.getCenterX() + casella2.getCenterX()) / 2d);
                y = (int) ((casella1.getCenterY() + casella2.getCenterY()) / 2d);
                if (casella1.getEsitoId() == 0) {
                    y = casella2.getCenterY();
                }
                if (casella2.getEsitoId() == 0) {
                    y = casella1.getCenterY();
                }
                // The center is set here and set again after the switch, that time with absolute
                // values.
                this.setCenterXYPos(x, y);
                break;
            case 3:
                CasellaTavolo casellaDelloZERO = null;
                casella2 = null;
                CasellaTavolo casella3 = null;
                // Picks out the cells with esito ids 0, 1 and 3; if several cells share an id, the
                // last one wins.
                for (CasellaTavolo casellaTavolo : listCaselleInMovimento) {
                    if (casellaTavolo.getEsitoId() == 0) {
                        casellaDelloZERO = casellaTavolo;
                    }
                    if (casellaTavolo.getEsitoId() == 1) {
                        casella2 = casellaTavolo;
                    }
                    if (casellaTavolo.getEsitoId() == 3) {
                        casella3 = casellaTavolo;
                    }
                }
                // Without a zero cell the chip goes to the centroid of all three cells, truncated
                // toward zero.
                if (casellaDelloZERO == null) {//TRIS
                    casella1 = listCaselleInMovimento.get(0);
                    casella2 = listCaselleInMovimento.get(1);
                    casella3 = listCaselleInMovimento.get(2);

                    x = (int) ((casella1.getCenterX() + casella2.getCenterX() + casella3.getCenterX()) / 3d);
                    y = (int) ((casella1.getCenterY() + casella2.getCenterY() + casella3.getCenterY()) / 3d);
                } else {//ZEROCASELLA
                    // With a zero cell the chip goes to the midpoint between it and the esito 1
                    // cell, or else the esito 3 cell. If neither is present, x and y stay 0.
                    if (casella2 != null) {
                        x = (int) ((casella2.getCenterX() + casellaDelloZERO.getCenterX()) / 2d);
                        y = (int) ((casella2.getCenterY() + casellaDelloZERO.getCenterY()) / 2d);
                    } else if (casella3 != null) {
                        x = (int) ((casella3.getCenterX() + casellaDelloZERO.getCenterX()) / 2d);
                        y = (int) ((casella3.getCenterY() + casellaDelloZERO.getCenterY()) / 2d);
                    }
                }
                break;
            case 4:
                casella1 = listCaselleInMovimento.get(0);
                casella2 = listCaselleInMovimento.get(1);
                CasellaTavolo casella3_ = listCaselleInMovimento.get(2);
                CasellaTavolo casella4_ = listCaselleInMovimento.get(3);
                // With four cells the chip sits at the average of the four centers, truncated
                // toward zero.
                x = (int) ((casella1.getCenterX() + casella2.getCenterX() + casella3_.getCenterX() + casella4_.getCenterX()) / 4d);
                y = (int) ((casella1.getCenterY() + casella2.getCenterY() + casella3_.getCenterY() + casella4_.getCenterY()) / 4d);
                break;
            default:
                break;
        }
        // Math.abs keeps the resulting coordinates non-negative.
        this.setCenterXYPos(Math.abs(x), Math.abs(y));
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("Fiche");
        sb.append("{ valueInCents=").append(valueInCents);
        sb.append(", ficheType=").append(ficheType);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Animates into the current position: the present corner becomes the end point and the chip
     * jumps back to the start point. The final position must therefore be set before this call.
     */
    public void setAnimationFrom(int startPointX, int startPointY) {
        this.isPlaying = true;
        this.endPointX = this.getXPos();
        this.endPointY = this.getYPos();
        this.xPos = startPointX;
        this.yPos = startPointY;
    }

    /**
     * Animates from wherever the chip is now to the given corner; draw performs the movement frame
     * by frame.
     */
    public void setAnimationTo(int endPointX, int endPointY) {
        this.isPlaying = true;
        this.endPointX = endPointX;
        this.endPointY = endPointY;
        this.xPos = this.getXPos();
        this.yPos = this.getYPos();
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    /**
     * After this call the chip can't be drawn, since its bitmap is recycled; any clone shares that
     * same bitmap.
     */
    public void releaseResources() {
        this.img.recycle();
        this.sRectangle = null;
        this.dest = null;
    }

}

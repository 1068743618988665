/*
 * Roulette table image with two modes. Initialize shows the whole table scaled to the grid
 * dimensions, while initialize(x, y, zoom) crops a dimLente square around a point from a
 * pre-zoomed copy, for the magnifier. The constructor decodes the raw table bitmap and builds the
 * zoomed copy once. The crop helpers clamp the square at the zoomed image's edges and record how
 * much was cut at the left and top. draw then uses those amounts to shift the destination so the
 * visible part stays aligned.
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
import com.melletor.mobile.android.eurobet.vegas.roulette.util.Constants;

import java.io.IOException;
import java.io.InputStream;

public class Tavolo {

  private static final int dimLente = Constants.LENTE_DIMEN;
  private static final int tavoloId = R.drawable.bgr_tavolo_solo;

  /**
   * Bitmap used by draw: either the scaled full table or the current lens crop, depending on which
   * initializer ran last.
   */
  private Bitmap image;

  private Bitmap tmpImg;
  /**
   * Table scaled by Constants.ZOOM_VALUE, built once in the constructor and cropped by
   * initialize(x, y, zoom).
   */
  final Bitmap tavoloZoomato;
  /**
   * source rectangle
   */
  private Rect lente;

  /**
   * destination rectangle
   */
  private Rect destination;

  private Paint paint;

  /**
   * width
   */
  private int width;

  /**
   * height
   */
  private int height;

  /**
   * x position
   */
  private int xPos;

  /**
   * y position
   */
  private int yPos;
  private Bitmap map = null;

  /**
   * Size of the crop actually taken when clipped at the left or top edge. It equals dimLente when
   * nothing was cut, which gives a zero draw offset.
   */
  private int widthAvailableForZoom;

  private int heightAvailableForZoom;

  public Tavolo(Context context) {
    this.widthAvailableForZoom = dimLente;
    this.heightAvailableForZoom = dimLente;
    this.lente = new Rect(0, 0, 0, 0);

    this.xPos = Constants.TAVOLO_X_OFFSET;
    this.yPos = Constants.TAVOLO_Y_OFFSET;
    this.height = Constants.getPixelFromDimenResources(context, R.dimen.Tavolo_Griglia_Dimens_Height);
    this.width = Constants.getPixelFromDimenResources(context, R.dimen.Tavolo_Griglia_Dimens_Width);

    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inPurgeable = true;
    try (InputStream is = context.getResources().openRawResource(tavoloId)) {
      this.tmpImg = BitmapFactory.decodeStream(is, null, options);
    } catch (IOException e) {
      // only closing the resource stream failed; the bitmap is decoded
    }
    // The zoomed size comes from the grid dimension resources times the zoom, not from the decoded
    // bitmap's own size.
    tavoloZoomato = createScaledBitmapTable(tmpImg, Constants.ZOOM_VALUE);

  }

  public void Initialize() {
    this.lente.top = 0;
    this.lente.bottom = height;
    this.lente.left = 0;
    this.lente.right = width;

    image = Bitmap.createScaledBitmap(tmpImg, width, height, true);
    paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    paint.setAntiAlias(true);
    paint.setFilterBitmap(true);
    paint.setDither(true);
  }

  public void initialize(int tav_x_pos, int tav_y_pos, double zoom) {

    this.height = dimLente;
    this.width = dimLente;
    this.lente.top = 0;
    this.lente.left = 0;
    this.lente.bottom = dimLente;
    this.lente.right = dimLente;

    // The crop is cut from the zoomed copy, so the point is scaled by the zoom argument: 100 at
    // zoom 2 becomes 200.
    int xThumbPositionOnZoomedTable = (int)(tav_x_pos * zoom);
    int yThumbPositionOnZoomedTable = (int)(tav_y_pos * zoom);

    this.image = getImagePerLaLente(this.tavoloZoomato, xThumbPositionOnZoomedTable, yThumbPositionOnZoomedTable, dimLente);
  }

  private Bitmap getImagePerLaLente(Bitmap tavoloZoomato, int xThumbPositionOnZoomedTable, int yThumbPositionOnZoomedTable, int dimLente) {

    final int widthAvailableForZoom = this.getMeasureXAvailableForZoom(tavoloZoomato.getWidth(), xThumbPositionOnZoomedTable, dimLente);
    final int heightAvailableForZoom = this.getMeasureYAvailableForZoom(tavoloZoomato.getHeight(), yThumbPositionOnZoomedTable, dimLente);
    final int upperCornerXForZooming = this.getAvailablePositionForZoom(xThumbPositionOnZoomedTable, dimLente);
    final int upperCornerYForZooming = this.getAvailablePositionForZoom(yThumbPositionOnZoomedTable, dimLente);

    // The crop starts at the clamped corner and spans the measured size, which keeps it inside the
    // zoomed table near its edges.
    return Bitmap.createBitmap(tavoloZoomato, upperCornerXForZooming, upperCornerYForZooming, widthAvailableForZoom, heightAvailableForZoom);

  }

  private int getAvailablePositionForZoom(int posThumb, int dimLente) {

    // Top-left corner of the crop, clamped to 0: with dimLente 100, a point at 30 gives 0 and a
    // point at 200 gives 150.
    return posThumb - (dimLente / 2) < 0 ? 0 : posThumb - (dimLente / 2);

  }

  // only a lens clipped at the left edge changes the stored width used to offset the drawing
  private int getMeasureXAvailableForZoom(int latoRettangolo, int valoreAsse, int dimLente) {
    this.widthAvailableForZoom = dimLente;
    int result;
    // With dimLente 100, a point at 30 keeps 50 + 30 = 80 pixels. A point at 480 on a 500-wide
    // image keeps 50 - (480 - 500) = 70. A point with at least 50 px free on both sides keeps the
    // full 100.
    if (valoreAsse - (dimLente / 2) < 0) {
      result = Math.abs((dimLente / 2) + valoreAsse);
      this.widthAvailableForZoom = result;
    } else if ((dimLente / 2) + valoreAsse <= latoRettangolo) {
      result = dimLente;
    } else {
      result = (dimLente / 2) - (valoreAsse - latoRettangolo);
    }

    return result;
  }

  // only a lens clipped at the top edge changes the stored height used to offset the drawing
  private int getMeasureYAvailableForZoom(int latoRettangolo, int valoreAsse, int dimLente) {
    // Same three cases as the horizontal measure, applied to the height.
    this.heightAvailableForZoom = dimLente;
    int result;
    if (valoreAsse - (dimLente / 2) < 0) {
      result = Math.abs((dimLente / 2) + valoreAsse);
      this.heightAvailableForZoom = result;
    } else if ((dimLente / 2) + valoreAsse <= latoRettangolo) {
      result = dimLente;
    } else {
      result = (dimLente / 2) - (valoreAsse - latoRettangolo);
    }
    return result;
  }

  private Bitmap createScaledBitmapTable(Bitmap tmpImg, double zoom) {

    // The scaled table is cached in map, so later calls return it whatever arguments they pass.
    if (this.map == null) {
      int orgH = Constants.getPixelFromDimenResources(GamesAppStartupManager.getMvcFactory().getActivity(), R.dimen.Tavolo_Griglia_Dimens_Height);
      int orgW = Constants.getPixelFromDimenResources(GamesAppStartupManager.getMvcFactory().getActivity(), R.dimen.Tavolo_Griglia_Dimens_Width);
      this.map = Bitmap.createScaledBitmap(tmpImg, (int)(orgW * zoom), (int)(orgH * zoom), true);
    }
    return this.map;

  }

  public int getXPos() {
    return this.xPos;
  }

  public int getYPos() {
    return this.yPos;
  }

  /**
   * setter
   * 
   * @param value
   */
  public void setXPos(int value) {
    // Treats the value as the center, using the current width; after initialize(x, y, zoom) that
    // width is dimLente.
    this.xPos = value - (width / 2);
  }

  public void setYPos(int value) {
    this.yPos = value - (height / 2);
  }

  /**
   * 
   * @param canvas
   * 
   * draws current bitmap
   */
  public void draw(Canvas canvas) {
    destination = new Rect(this.getXPos(), this.getYPos(), this.getXPos() + width, this.getYPos() + height);
    // Shifts the destination right and down by the amount cut at the left and top. For example, a
    // crop 80 wide moves 20 px right, so its pixels fill the lens's right side. The shift comes
    // from the last lens crop and is zero when no crop was clipped.
    this.destination.offset(dimLente - this.widthAvailableForZoom, dimLente - this.heightAvailableForZoom);
    canvas.drawBitmap(image, lente, destination, paint);
  }

  public Bitmap getTexture() {
    return this.image;
  }

  public Rect getRect() {
    // Screen bounds from the last draw, including the offset; null before the first draw.
    return this.destination;
  }

  public Rect getLenteRect() {
    return this.lente;
  }

  /**
   * Recycles every bitmap, so the table can't be drawn again afterwards.
   */
  public void releaseReources() {
    this.image.recycle();
    this.tmpImg.recycle();
    this.lente = null;
    this.destination = null;
    this.map.recycle();
    this.tavoloZoomato.recycle();
    this.paint = null;
  }
}

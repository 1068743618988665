/*
 * A chip that shows a stake total. It draws the inherited chip bitmap with the formatted value
 * written across its middle, and only while its status is visible. It can follow another Fiche,
 * taking that chip's landing position and size, and stays hidden while that chip is still
 * animating.
 */
package com.melletor.mobile.android.eurobet.vegas.roulette.graphic.surface.objects;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;

import com.melletor.mobile.android.eurobet.vegas.roulette.util.Util;

public class FicheTotalizzata extends Fiche {

	public static final int STATO_INVISIBLE = 0;
	public static final int STATO_VISIBLE = 1;

	private int statusId = STATO_INVISIBLE;
	/**
	 * The chip this total follows; when it is null, the total is drawn whenever it is visible.
	 */
	private Fiche dependingOnFiche;
	
	
	
	public FicheTotalizzata(Context c) {
		super(c);
	}

	/**
	 * @return the statusId
	 */
	public int getStatusId() {
		return statusId;
	}

	/**
	 * @param statusId the statusId to set
	 */
	public void setStatusId(int statusId) {
		this.statusId = statusId;
	}

	@Override
	public void draw(Canvas canvas) {
		if ((statusId == STATO_VISIBLE && dependingOnFiche == null) || (statusId == STATO_VISIBLE && !dependingOnFiche.isPlaying)) {		
			super.draw(canvas);
			canvas.save();
			canvas.translate(xPos, yPos);

			String txt = Util.getFicheValue(getValueInCents());

			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setStyle(Paint.Style.FILL);
			paint.setTypeface(Typeface.DEFAULT_BOLD);
			boolean isFinish = false;
			// The text size starts at 11 and drops by one until the measured text fits the chip
			// width; every draw re-measures from 11.
			float size = 11;

			paint.setColor(Color.BLACK);

			paint.setTextAlign(Paint.Align.CENTER);

			// shrink the text until it fits the fiche width
			while(!isFinish) {

				paint.setTextSize(size);
				float sizeText = paint.measureText(txt);

				if(sizeText <= ficheWidth){
					isFinish = true;
				}				
				size--;
			}


			Path path = new Path();
			// After the translate, this path runs across the chip's vertical middle in local
			// coordinates, and center alignment places the text at the horizontal middle.
			path.moveTo(0, ficheHeight/2);
			path.lineTo(ficheWidth,ficheHeight/2);

			canvas.drawTextOnPath(txt, path, 0, 0, paint);
			canvas.restore();
		}
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		FicheTotalizzata cloned = (FicheTotalizzata) super.clone();
		cloned.setStatusId(this.getStatusId());
		return cloned;
	}

	public void copyFromFiche(Fiche f) {
		this.dest = f.dest;
		this.dispose = f.dispose;
		this.ficheHeight = f.ficheHeight;
		this.ficheWidth = f.ficheWidth;
		this.sRectangle = f.sRectangle;
		this.dependingOnFiche = f;
		// An animating chip is followed to its end point, so the total appears where the chip
		// lands. The bitmap, type and value are not copied; they come from this object's own
		// initialize and setValueInCents.
		if (f.isPlaying) {
			this.setXPos(f.endPointX);
			this.setYPos(f.endPointY);
		}else{
			this.setXPos(f.xPos);
			this.setYPos(f.yPos);
		}
	}
	
	
	public void setFicheDependingOn(Fiche f) {
		this.dependingOnFiche = f;
	}
	
}

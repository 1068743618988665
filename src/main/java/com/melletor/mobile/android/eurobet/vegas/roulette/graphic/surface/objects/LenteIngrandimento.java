/*
 * Magnifier lens overlay. It decodes a square bitmap once, caches it, and draws its top-left
 * LENTE_DIMEN square centered on the point given to the position setters. Initialize must run
 * before positioning, because the setters subtract half of the size it sets.
 */
package com.melletor.mobile.android.eurobet.vegas.roulette.graphic.surface.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.melletor.mobile.android.eurobet.vegas.roulette.R;
import com.melletor.mobile.android.eurobet.vegas.roulette.util.Constants;

import java.io.IOException;
import java.io.InputStream;

public class LenteIngrandimento {
	
	private Bitmap img;
	
	/**
	 * Bitmap with original dimensions
	 */
	private Bitmap tmpMap;
	
	private Context mContext;
	
	private int objHeight;
	
	private int objWidth;
	
	private int xPos;
	
	private int yPos;
	
	private Rect sRectangle;
	
	public LenteIngrandimento(Context c) {
		mContext = c;
		this.sRectangle = new Rect(0, 0, 0, 0);
		this.xPos = 10;
		this.yPos = 10;
	}
	
	public Rect getRectangle() {
		return new Rect(this.getXPos(), this.getYPos(), this.getXPos() + objWidth, this.getYPos() + objHeight);
	}
	
	public void Initialize() {
		this.objHeight = Constants.LENTE_DIMEN;
		this.objWidth = Constants.LENTE_DIMEN;
		this.sRectangle.top = 0;
		this.sRectangle.bottom = this.objHeight;
		this.sRectangle.left = 0;
		this.sRectangle.right = this.objWidth;
		
		// The bitmap is used at its decoded size: sRectangle crops its top-left LENTE_DIMEN
		// square, which draw places into a destination of the same size.
		this.img = createBitmapLenteIngrandimento();
	}
	
	private Bitmap createBitmapLenteIngrandimento() {
		
		// Decoding happens only on the first call; later calls return the cached bitmap, so img
		// and tmpMap refer to the same object.
		if (tmpMap == null) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inPurgeable = true; 
			try (InputStream is = mContext.getResources().openRawResource(R.drawable.lente_quadrata)) {
				tmpMap = BitmapFactory.decodeStream(is, null, options);
			} catch (IOException e) {
				// only closing the resource stream failed; the bitmap is decoded
			}
		}
		
		return tmpMap;
		
	}
	
	/**
	 * getter
	 */
	public int getXPos() {
		return this.xPos;
	}
	
	public int getYPos() {
		return this.yPos;
	}
	
	/**
	 * setter
	 * @param value
	 */
	public void setXPos(int value) {
		// The argument is the desired center: with objWidth 80, a value of 200 gives xPos 160.
		this.xPos = value - (objWidth / 2);
	}
	public void setYPos(int value) {
		this.yPos = value - objHeight / 2;
	}
	
	/**
	 * 
	 * @param canvas
	 * 
	 * draws current bitmap
	 */
	public void draw(Canvas canvas) {
		Rect dest = new Rect(this.getXPos(), this.getYPos(), this.getXPos() + objWidth, this.getYPos() + objHeight);
		// These checks skip drawing before Initialize (img is null) and after releaseResources
		// (sRectangle is null).
		if (canvas != null && this.sRectangle != null && img != null) {
			canvas.drawBitmap(img, sRectangle, dest, null);
		}
	}
	
	public void releaseResources(){
		this.img.recycle();
		this.sRectangle = null;
		this.mContext = null;
		this.tmpMap.recycle();
	}
}

/*
 * Slides a roulette wheel panel between a small corner position and its full on-screen position,
 * using sizes captured in onMeasure. rouletteWheelDrawIn and rouletteWheelDrawOut start the
 * translate animations, and onAnimationEnd flips the State field and runs the matching handler.
 * The in handler pins the layout to the parent's right edge, vertically centred, and notifies the
 * SpinWheelManager. The out handler hides the view and calls gestisciEsitoGiocata and
 * enablePuntate on the game model. Callers must alternate in and out calls, because State assumes
 * each finished animation is the opposite of the last.
 */
package com.melletor.mobile.android.eurobet.vegas.roulette.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.melletor.mobile.android.eurobet.games.app.GamesAppStartupManager;
import com.melletor.mobile.android.eurobet.vegas.roulette.graphic.opengl.utils.SpinWheelManager;
import com.melletor.mobile.android.eurobet.vegas.roulette.manager.ModelGameRoulette;
import com.melletor.mobile.android.eurobet.vegas.roulette.util.Util;

public class RouletteWheelDrawLayout extends RelativeLayout {
	/**
	 * Pixel size of the wheel in its corner position, used in both slide calculations.
	 */
	private static final int WHEEL_OUT_WIDTH = 174;
	private static final int WHEEL_OUT_HEIGHT = 131;
	private static final long WHEEL_IN_ANIMATION_DURATION = 750;
	private static final long WHEEL_OUT_ANIMATION_DURATION = 750;
	
	private enum State {IN, OUT};
	
	private int width;
	private int height;
	private int displayWidth;
	private int displayHeight;
	private SpinWheelManager spinWheelManager;
	/**
	 * Starts as OUT, so the first animation end is treated as a finished slide-in.
	 */
	private State state = State.OUT;
	
	public RouletteWheelDrawLayout(Context context) {
		super(context);		
	}

	public RouletteWheelDrawLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RouletteWheelDrawLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setSpinWheelManager(SpinWheelManager spinWheelManager) {
		this.spinWheelManager = spinWheelManager;
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Stores the spec sizes rather than the measured size. The animation fractions divide by
		// these and the display sizes, so slides should only start after a measure pass.
		width = MeasureSpec.getSize(widthMeasureSpec);
		height = MeasureSpec.getSize(heightMeasureSpec);
		WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		displayWidth = display.getWidth();
		displayHeight = display.getHeight();
		Util.logDebug(getClass().toString(), "onMeasure()");
	}

	private void printLog(float fromXValue, float fromYValue, float toXValue, float toYValue) {
		Util.logDebug(getClass().toString(), "display height=" + displayHeight);
		Util.logDebug(getClass().toString(), "display width=" + displayWidth);
		Util.logDebug(getClass().toString(), "height=" + height);
		Util.logDebug(getClass().toString(), "width=" + width);
		Util.logDebug(getClass().toString(), "fromXValue=" + fromXValue);
		Util.logDebug(getClass().toString(), "fromYValue=" + fromYValue);
		Util.logDebug(getClass().toString(), "toXValue=" + toXValue);
		Util.logDebug(getClass().toString(), "toYValue=" + toYValue);
	}
	
	public void rouletteWheelDrawIn() {
		// Fractions of the parent size. With a display 800x480 and a view 300x300, fromX =
		// (800-174)/800 = 0.7825 and toX = (800-300)/800 = 0.625.
		float fromXValue = (float) (displayWidth - WHEEL_OUT_WIDTH) / displayWidth;
		float fromYValue = (float)(displayHeight - WHEEL_OUT_HEIGHT) / displayHeight;
		float toXValue = (float) (displayWidth - width) / displayWidth;
		// The halving is integer division before the float cast. With the same numbers,
		// (480-300)/2 = 90 and toY = 90/480 = 0.1875.
		float toYValue = (float) ((displayHeight - height) / 2) / displayHeight;

		printLog(fromXValue, fromYValue, toXValue, toYValue);
		
		TranslateAnimation translateAnimation = new TranslateAnimation (TranslateAnimation.RELATIVE_TO_PARENT, fromXValue, 
				TranslateAnimation.RELATIVE_TO_PARENT, toXValue,
				TranslateAnimation.RELATIVE_TO_PARENT, fromYValue, 
				TranslateAnimation.RELATIVE_TO_PARENT, toYValue);
		translateAnimation.setDuration(WHEEL_IN_ANIMATION_DURATION);
		// With fill disabled, the view returns to its layout position when the animation ends, so
		// onRouletteWheelDrawIn must move the layout to the final place.
		translateAnimation.setFillEnabled(false);
		translateAnimation.setFillAfter(false);
		translateAnimation.setInterpolator(getContext(), android.R.anim.accelerate_interpolator);
		startAnimation(translateAnimation);
		// Made visible after the animation starts, since the out handler leaves the view
		// invisible.
		setVisibility(View.VISIBLE);
	}
	
	public void rouletteWheelDrawOut() {
		// Stops any running animation before the slide-out starts.
		clearAnimation();
		// Fractions of the view's own size. For a 300x300 view on a 480-high display, toX =
		// (300-174)/300 = 0.42 and toY = (300-(131-90))/300 = 259/300, about 0.863.
		float toXValue = (float) (width - WHEEL_OUT_WIDTH) / width;
		float toYValue = (float) (height - (WHEEL_OUT_HEIGHT - ((displayHeight - height)  / 2))) / height;
		printLog(0, 0, toXValue, toYValue);
		TranslateAnimation translateAnimation = new TranslateAnimation (TranslateAnimation.RELATIVE_TO_SELF, 0f, 
				TranslateAnimation.RELATIVE_TO_SELF, toXValue,
				TranslateAnimation.RELATIVE_TO_SELF, 0, 
				TranslateAnimation.RELATIVE_TO_SELF, toYValue);
		translateAnimation.setDuration(WHEEL_OUT_ANIMATION_DURATION);
		translateAnimation.setFillBefore(false);
		translateAnimation.setFillAfter(false);
		translateAnimation.setInterpolator(getContext(), android.R.anim.decelerate_interpolator);
		startAnimation(translateAnimation);
	}
	
	@Override
	protected void onAnimationEnd() {
		super.onAnimationEnd();
		if(state.equals(State.IN)) {
			state = State.OUT;
			onRouletteWheelDrawOut();
		} else {
			state = State.IN;
			onRouletteWheelDrawIn();
		}
	}

	private void onRouletteWheelDrawIn() {
		// Fixes the view at the slid-in place with layout rules, replacing the translation that
		// was not kept after the animation.
		RelativeLayout.LayoutParams relativelayoutParams = new RelativeLayout.LayoutParams(width, height);
		relativelayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		relativelayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		
		setLayoutParams(relativelayoutParams);
		requestLayout();
        // spinWheelManager must have been set through setSpinWheelManager before the first
        // slide-in finishes.
        spinWheelManager.onRouletteWheelIn();
	}
	
	private void onRouletteWheelDrawOut() {
		// Fetches the model from the app-wide MVC factory and casts it, so the model instance must
		// be a ModelGameRoulette.
		ModelGameRoulette model = (ModelGameRoulette) GamesAppStartupManager.getMvcFactory().getModelInstance();
	    setVisibility(View.INVISIBLE);
	    // New params with no rules drop the right-aligned and centred placement set by the in
	    // handler.
	    RelativeLayout.LayoutParams relativelayoutParams = new RelativeLayout.LayoutParams(width, height);
	    setLayoutParams(relativelayoutParams);
		requestLayout();
		// The model is told only after the view is hidden and its layout reset.
		model.gestisciEsitoGiocata();
		model.enablePuntate();
	}
}

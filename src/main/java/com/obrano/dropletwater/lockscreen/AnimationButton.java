/*
 * Draws one image asset at a time from a list of frame names and steps through them on a Handler
 * timer. setFrames stores the names, sets delayMillis and installs an AnimationClickListener on
 * this view. advanceFrame disables the view, moves currentIndex forward, redraws and posts an
 * AnimationFrameRunnable; restartAnimation only posts. Static accessors let those helpers read and
 * change currentIndex, frames and the callback.
 */
package com.obrano.dropletwater.lockscreen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import unnamed.AnimationClickListener;
import unnamed.AnimationFrameRunnable;
import unnamed.LockScreenUtils;
import unnamed.StepCallback;

@SuppressLint("DrawAllocation")
public class AnimationButton extends View {
	private int defaultDelay = 50; // frame delay in ms
	private int fallbackDelay = 50;
	/**
	 * A one-element placeholder, so onDraw never indexes a null array; while index 0 holds this
	 * marker, nothing is drawn.
	 */
	private String[] frames = { "DEFAULT_STRING" };
	/**
	 * setCurrentFrameIndex writes this value unchecked, and an index outside frames makes the load
	 * in onDraw fail inside its try, leaving the view blank.
	 */
	private int currentIndex;
	private StepCallback clickListener;
	private Handler handler = new Handler();
	private int width;
	private int delayMillis;

	public AnimationButton(Context context) {
		super(context, null);

	}

	public AnimationButton(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public static String[] getFrames(AnimationButton animationButton) {
		return animationButton.frames;

	}

	public static int getCurrentFrameIndex(AnimationButton animationButton) {
		return animationButton.currentIndex;

	}

	public static void setCurrentFrameIndex(AnimationButton animationButton,
			int index) {
		animationButton.currentIndex = index;

	}

	public static StepCallback getClickListener(AnimationButton animationButton) {
		return animationButton.clickListener;

	}

	public void setAnimationOnClickListener(StepCallback callback) {
		clickListener = callback;

	}

	public final void setFrames(String[] frames) {
		this.frames = frames;
		this.delayMillis = this.defaultDelay;
		this.setOnClickListener(new AnimationClickListener(this));
		invalidate();

	}

	public void setWidth(int width) {
		this.width = width;

	}

	public void setHeight(int h) {

	}

	@SuppressLint("NewApi")
	@Override
	protected void onDraw(Canvas canvas) {

		super.onDraw(canvas);
		if (currentIndex == 0
				&& frames[currentIndex].equals("DEFAULT_STRING")) {
			// no frames set yet, nothing to draw
		} else {
			try {
				Paint paint = new Paint();
				paint.setAntiAlias(true);
				paint.setFilterBitmap(true);
				Bitmap bitmap = LockScreenUtils.loadScaledAssetBitmap(
						this.getContext(), frames[currentIndex], width);
				if (width == 0) {
					width = bitmap.getWidth();
					canvas.drawBitmap(bitmap, 0f, 0f, paint);
				} else {
					// Centres the frame horizontally: a width of 200 and a 160-pixel bitmap give
					// startPos 20. width then becomes 160, so the next frame is centred against
					// 160.
					int startPos = (width - bitmap.getWidth()) / 2;
					canvas.drawBitmap(bitmap, startPos, 0f, paint);
					width = bitmap.getWidth();
				}
			} catch (Exception e) {

				// A failed load or draw only prints the trace and leaves this frame blank.
				e.printStackTrace();
			}

		}

	}

	public static void advanceFrame(AnimationButton animationButton) {
		animationButton.setEnabled(false);

		// With four frames the index goes 0, 1, 2, 3 and then stays at 3, yet the redraw and the
		// next post still happen.
		if (animationButton.currentIndex < animationButton.frames.length - 1) {
			animationButton.currentIndex++;
		}

		animationButton.invalidate();
		// schedule the next frame
		animationButton.scheduleNextFrame();

	}

	public static void restartAnimation(AnimationButton animationButton) {

		animationButton.scheduleNextFrame();

	}

	private void scheduleNextFrame() {
		handler.postDelayed(new AnimationFrameRunnable(this), delayMillis);

	}

	@Override
	protected void onDetachedFromWindow() {

		super.onDetachedFromWindow();
		Log.e("onDetachedFromWindow", "onDetachedFromWindow");

	}
}

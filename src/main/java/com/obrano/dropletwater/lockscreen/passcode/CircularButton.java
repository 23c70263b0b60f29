/*
 * Draws a filled circle behind the ImageView's own image, sized to fit the view, with a soft
 * shadow around it. A single Paint holds both the fill colour and the shadow layer. Colours come
 * from the CircularButton styleable attributes when the view is inflated from XML; otherwise they
 * default to white and grey. The radius is known only after onSizeChanged, so the shadow is
 * applied there rather than at construction.
 */
package com.obrano.dropletwater.lockscreen.passcode;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.obrano.dropletwater.lockscreen.R;

/**
 * This class represents a view of a circular button.
 */
public class CircularButton extends ImageView {

	/**
	 * Share of the radius kept for the shadow: radius 100 draws a circle of radius 85 with a blur
	 * radius of 15.
	 */
	private static float shadowRatio = 0.15f;
	
	private Paint paint;
	private float centerX;
	private float centerY;
	private int radius;
	private int buttonColor = Color.WHITE;
	private int shadowColor = Color.GRAY;
	
	public CircularButton(Context context) {
		super(context);
		initView(context, null);
	}

	public CircularButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
	}

	public CircularButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context, attrs);
	}

	/**
	 * Initialises the view.
	 * 
	 * @param context
	 *            The view context.
	 * @param attrs
	 *            The view attributes.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void initView(Context context, AttributeSet attrs) {
		
		setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		
		// Software rendering required for drop shadow
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// setLayerType only exists from API 11, which is why the call sits behind the version
			// check.
			setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.FILL);
		
		// attrs is null when the view is built from code, so the default colours stay; the
		// TypedArray is recycled once both colours have been read.
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircularButton);
			
			buttonColor = a.getColor(R.styleable.CircularButton_buttonColor, buttonColor);
			shadowColor = a.getColor(R.styleable.CircularButton_shadowColor, shadowColor);
			
			a.recycle();
		}
		
		// Pushes the colour into the paint; the shadow is not set here because radius is still 0
		// before the first layout.
		setButtonColor(buttonColor);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		// The circle is drawn first so the image from super.onDraw sits on top of it.
		canvas.drawCircle(centerX, centerY, radius - (radius * shadowRatio), paint);
		super.onDraw(canvas);
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Integer division before the float assignment: w=101 and h=60 give centerX 50, centerY 30
		// and radius min(101,60)/2 = 30.
		centerX = w / 2;
		centerY = h / 2;
		radius = Math.min(w, h) / 2;
		
		// Reapplied on each size change so the shadow blur follows the new radius.
		setShadowColor(shadowColor);
	}
	
	/**
	 * Sets the button color.
	 * @param color the button color
	 */
	public void setButtonColor(int color) {
		this.buttonColor = color;
		paint.setColor(buttonColor);
		invalidate();
	}
	
	/**
	 * Sets the shadow color.
	 * @param color the shadow color
	 */
	public void setShadowColor(int color) {
		this.shadowColor = color;
		// Zero x and y offsets spread the shadow evenly on all sides of the circle.
		paint.setShadowLayer(radius * shadowRatio, 0, 0, shadowColor);
		invalidate();
	}
}

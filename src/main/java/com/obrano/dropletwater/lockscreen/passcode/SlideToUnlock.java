/*
 * A RelativeLayout compound view that inflates a label, a SeekBar and a background view, and
 * styles them from the SlideToUnlockView attributes. The slider's touch and progress events go to
 * SlideTouchListener and SlideSeekBarListener. Both receive this view and reach its state through
 * the static accessors at the end of the class: the listener set by setOnUnlockListener, the label
 * and the thumb width. In the layout editor, init and onMeasure return early, so the child fields
 * stay null there.
 */
package com.obrano.dropletwater.lockscreen.passcode;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obrano.dropletwater.lockscreen.R;

import unnamed.SlideCompleteListener;
import unnamed.SlideSeekBarListener;
import unnamed.SlideTouchListener;

public class SlideToUnlock extends RelativeLayout{
	
	private SeekBar slider;
	private TextView label;
	private View backgroundView;

	private SlideCompleteListener unlockListener;
	
	/**
	 * The thumb drawable's intrinsic width. It is used as the label's left padding so the text
	 * starts to the right of the resting thumb.
	 */
	private int thumbWidth;

	private Drawable backgroundDrawable;
	
	public SlideToUnlock(Context context) {
		super(context);
		init(context,null);
	}
	
	public SlideToUnlock(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context,attrs);
	}
	
	public SlideToUnlock(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context,attrs);
	}
	
	public void setOnUnlockListener(SlideCompleteListener listener) {
		unlockListener = listener;
	}
	
	private void init(Context context, AttributeSet attrs) {
		
		if(isInEditMode()) return;
		
		LayoutInflater inflater 
				= (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.slidetounlock_lt, this, true);
		
		label = (TextView)findViewById(R.id.slider_label);
		slider = (SeekBar)findViewById(R.id.slider_seekbar);
		backgroundView = findViewById(R.id.slider_bg);
		
		TypedArray ta = context.obtainStyledAttributes(attrs, 
				R.styleable.SlideToUnlockView);
		
		String labelText = ta.getString(R.styleable.SlideToUnlockView_slideText);
		Drawable sliderThumb = ta.getDrawable(R.styleable.SlideToUnlockView_slideThumb);
		// A thumb is always set. The bundled drawable is used when the attribute is absent.
		if(sliderThumb==null) {
			sliderThumb = getResources().getDrawable(R.drawable.slidetounlock_thumb);
		}
		
		backgroundDrawable = ta.getDrawable(R.styleable.SlideToUnlockView_slideBackground);
		// Every attribute value is read before recycling, because the TypedArray must not be used
		// after this call.
		ta.recycle();
		thumbWidth = sliderThumb.getIntrinsicWidth();
		
		if(backgroundDrawable != null) {
			backgroundView.setBackgroundDrawable(backgroundDrawable);
		}
		
		if(labelText != null) label.setText(labelText);
		label.setPadding(thumbWidth, 0, 0, 0);
		
		// The current offset is read before setThumb and reapplied after it, because
		// SeekBar.setThumb recomputes the offset from the new drawable's width.
		int offset = slider.getThumbOffset();
		
		slider.setThumb(sliderThumb);
		slider.setThumbOffset(offset);
		
		slider.setOnTouchListener(new SlideTouchListener(this));
		slider.setOnSeekBarChangeListener(new SlideSeekBarListener(this));
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		if(isInEditMode()) return;
		
		// The resize applies only when this view wraps its content. It sets the background to the
		// slider's height from the last layout plus 3dp, truncated to whole pixels; for example, a
		// 48px slider at density 2.0 gives 48 + 6 = 54px. On the first pass the slider height can
		// still be 0.
		if(getLayoutParams().height == LayoutParams.WRAP_CONTENT) {
			backgroundView.getLayoutParams().height = 
					slider.getHeight()
					+
					(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
			
		}
	}


	/**
	 * The static accessors are the way the slide listeners read this view's private state.
	 */
	public static SlideCompleteListener getUnlockListener(SlideToUnlock arg) {
		return arg.unlockListener;
	}



	public static TextView getLabel(SlideToUnlock arg) {
		return arg.label;
	}

	public static int getThumbWidth(SlideToUnlock arg) {
		return arg.thumbWidth;
	}
}

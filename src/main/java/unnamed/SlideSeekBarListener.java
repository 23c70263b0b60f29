/*
 * Drives the slide-to-unlock bar: it fades the label as the thumb moves, springs back on a short
 * release and reports a full slide.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.SeekBar;

import com.obrano.dropletwater.lockscreen.passcode.SlideToUnlock;

public final class SlideSeekBarListener
		implements SeekBar.OnSeekBarChangeListener
{
  private SlideToUnlock slideToUnlock;

  public SlideSeekBarListener(SlideToUnlock slideToUnlock)
  {
    this.slideToUnlock = slideToUnlock;
  }

  @Override
  public final void onProgressChanged(SeekBar bar, int progress, boolean fromUser)
  {
	  // The alpha falls 0.02 per step: progress 0 gives 1.0, progress 25 gives 0.5 and progress 50
	  // gives 0.
	  SlideToUnlock.getLabel(this.slideToUnlock).setAlpha(1.0F - 0.02F * progress);
  }

  @Override
  public final void onStartTrackingTouch(SeekBar seekBar)
  {
  }

  @Override
  public final void onStopTrackingTouch(SeekBar seekBar)
  {
    // Below 85 the thumb animates back to 0 over the platform's short animation time.
    if (seekBar.getProgress() < 85)
    {
      ObjectAnimator animator = ObjectAnimator.ofInt(seekBar, "progress", 
        new int[] { 0 });
      animator.setInterpolator(new AccelerateDecelerateInterpolator());
      animator.setDuration(this.slideToUnlock.getResources().getInteger(
        android.R.integer.config_shortAnimTime));
      animator.start();
    }
    else {
    	 // At 85 or more, the listener is called only if one is set.
    	 if(SlideToUnlock.getUnlockListener(slideToUnlock)!= null){
    		 SlideToUnlock.getUnlockListener(this.slideToUnlock).onSlideComplete();
    	}
    }
  }
}

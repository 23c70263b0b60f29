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
  public final void onProgressChanged(SeekBar bar, int paramInt, boolean paramBoolean)
  {
	  SlideToUnlock.getLabel(this.slideToUnlock).setAlpha(1.0F - 0.02F * paramInt);
  }

  @Override
  public final void onStartTrackingTouch(SeekBar paramSeekBar)
  {
  }

  @Override
  public final void onStopTrackingTouch(SeekBar paramSeekBar)
  {
    if (paramSeekBar.getProgress() < 85)
    {
      ObjectAnimator localObjectAnimator = ObjectAnimator.ofInt(paramSeekBar, "progress", 
        new int[] { 0 });
      localObjectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
      localObjectAnimator.setDuration(this.slideToUnlock.getResources().getInteger(
        17694720));
      localObjectAnimator.start();
    }
    else {
    	 if(SlideToUnlock.getUnlockListener(slideToUnlock)!= null){
    		 SlideToUnlock.getUnlockListener(this.slideToUnlock).onSlideComplete();
    	}
    }
  }
}

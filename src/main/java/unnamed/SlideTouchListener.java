package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.obrano.dropletwater.lockscreen.passcode.SlideToUnlock;

public final class SlideTouchListener
		implements View.OnTouchListener
{
  private boolean paramBoolean;
  private SlideToUnlock paramSlideToUnlock;

  public SlideTouchListener(SlideToUnlock paramSlideToUnlock)
  {
    this.paramSlideToUnlock = paramSlideToUnlock;
  }

  @Override
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    switch (paramMotionEvent.getAction())
    {
    default:
      return false;
    case 0:
      float i = paramMotionEvent.getX();
      int j = SlideToUnlock.getThumbWidth(paramSlideToUnlock);
      if (i > j)
        this.paramBoolean = true;
      else
        this.paramBoolean = false;
      return paramBoolean;
    case 1:  
    case 2:     
      
    }
     return paramBoolean;
  }
}

/*
 * Lets a slide gesture reach the seek bar only when it starts on the thumb.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.obrano.dropletwater.lockscreen.passcode.SlideToUnlock;

public final class SlideTouchListener
		implements View.OnTouchListener
{
  private boolean consumed;
  private SlideToUnlock slideToUnlock;

  public SlideTouchListener(SlideToUnlock slideToUnlock)
  {
    this.slideToUnlock = slideToUnlock;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    switch (event.getAction())
    {
    // Other actions, such as cancel, are never consumed.
    default:
      return false;
    case MotionEvent.ACTION_DOWN:
      float x = event.getX();
      int thumbWidth = SlideToUnlock.getThumbWidth(slideToUnlock);
      // A press to the right of the thumb width is consumed, so the bar never jumps to a tapped
      // spot.
      if (x > thumbWidth)
        this.consumed = true;
      else
        this.consumed = false;
      return consumed;
    case MotionEvent.ACTION_UP:  
    case MotionEvent.ACTION_MOVE:     
      
    }
     // Move and up events repeat the decision made at the press, so a whole gesture is either
     // blocked or passed through.
     return consumed;
  }
}

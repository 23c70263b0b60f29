/*
 * Appends one keypad digit to the passcode buffer unless it is already full, then schedules the
 * activity's dismiss check.
 */
package unnamed;

import android.os.Handler;

import com.obrano.dropletwater.lockscreen.passcode.CopyOfUnlockPassCodeActivity;

public final class DigitAppendCallback
		implements StepCallback
{
  private CopyOfUnlockPassCodeActivity activity;
  private final String digit;

  public DigitAppendCallback(CopyOfUnlockPassCodeActivity activity, String digit)
  {
    this.activity = activity;
    this.digit = digit;
  }

  @Override
  public final void call()
  {
    activity.inputLength = activity.inputLength + 1;
    // Example: with passcodeLength 4 and four digits already entered, the counter reaches 5, fails
    // the test and is rolled back, so the digit is dropped.
    if (activity.inputLength <= activity.passcodeLength)
    {
      activity.updateIndicators(activity.inputLength);
      activity.passcodeInput.append(this.digit);
    }
    else 
    {
    	activity.inputLength = activity.inputLength - 1;
    }
      // The dismiss check is posted 10 ms later whether or not the digit was kept. new Handler
      // needs a looper on the calling thread.
      new Handler().postDelayed(this.activity.dismissRunnable, 10L);
    
  }
}

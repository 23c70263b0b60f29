package unnamed;

import android.os.Handler;

import com.obrano.dropletwater.lockscreen.passcode.CopyOfUnlockPassCodeActivity;

public final class DigitAppendCallback
		implements StepCallback
{
  private CopyOfUnlockPassCodeActivity activity;
  private final String digit;

  public DigitAppendCallback(CopyOfUnlockPassCodeActivity activity, String paramString)
  {
    this.activity = activity;
    this.digit = paramString;
  }

  @Override
  public final void call()
  {
    CopyOfUnlockPassCodeActivity localUnlockPassCodeActivity = this.activity;
    String str = this.digit;
    localUnlockPassCodeActivity.inputLength= 1 + localUnlockPassCodeActivity.inputLength;
    if (localUnlockPassCodeActivity.inputLength <= localUnlockPassCodeActivity.passcodeLength)
    {
      localUnlockPassCodeActivity.updateIndicators(Integer.valueOf(localUnlockPassCodeActivity.inputLength));
      localUnlockPassCodeActivity.passcodeInput.append(str);
    }
    else 
    {
    	localUnlockPassCodeActivity.inputLength =-1 + localUnlockPassCodeActivity.inputLength;
    }
      new Handler().postDelayed(this.activity.dismissRunnable, 10L);
    
  }
}

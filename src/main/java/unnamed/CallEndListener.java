package unnamed;

import android.telephony.PhoneStateListener;

import com.obrano.dropletwater.lockscreen.passcode.CopyOfUnlockPassCodeActivity;

public final class CallEndListener extends
		  PhoneStateListener
		{
	  private CopyOfUnlockPassCodeActivity activity;

	  public CallEndListener(CopyOfUnlockPassCodeActivity activity)
	  {
	    this.activity = activity;
	  }

	  @Override
	  public final void onCallStateChanged(int state, String paramString)
	  {
	    super.onCallStateChanged(state, paramString);
	    switch (state)
	    {
	    default:
	      return;
	    case 2:
	      this.activity.finish();
	      this.activity.onDestroy();
	      return;
	    case 1:
	      this.activity.finish();
	      this.activity.onDestroy();
	    }
	  }
	}

/*
 * Closes the passcode activity as soon as the phone starts ringing or a call goes off hook.
 */
package unnamed;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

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
	  public final void onCallStateChanged(int state, String incomingNumber)
	  {
	    super.onCallStateChanged(state, incomingNumber);
	    switch (state)
	    {
	    // Idle and any unlisted states leave the activity open.
	    default:
	      return;
	    case TelephonyManager.CALL_STATE_OFFHOOK:
	      // The off-hook and ringing cases take the same steps in the same order: finish, then a
	      // direct onDestroy call.
	      this.activity.finish();
	      this.activity.onDestroy();
	      return;
	    case TelephonyManager.CALL_STATE_RINGING:
	      this.activity.finish();
	      this.activity.onDestroy();
	    }
	  }
	}

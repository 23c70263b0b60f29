package unnamed;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.obrano.dropletwater.lockscreen.passcode.UnlockPassCodeIMGActivity;

// Listener External Class
public final class CallEndFinishListener extends PhoneStateListener{
    
	//Store data to be called in this external class
	private UnlockPassCodeIMGActivity activity;
	
	public CallEndFinishListener(UnlockPassCodeIMGActivity activity){
		
		this.activity = activity;
	}
    
    @Override
    public final void onCallStateChanged(int state, String incomingNumber) {
    	
    	// Device RINGING state start
    	if (state == TelephonyManager.CALL_STATE_RINGING) {
    		// Only the ringing state finishes the activity; idle and off-hook changes, including a
    		// call ending, are ignored.
    		activity.finish();
    	}
    }
}

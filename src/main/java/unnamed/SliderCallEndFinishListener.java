package unnamed;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.obrano.dropletwater.lockscreen.passcode.UnlockSliderActivity;

// Listener External Class
public final class SliderCallEndFinishListener extends PhoneStateListener{
    
	//Store data to be called in this external class
	private UnlockSliderActivity sliderActivity;
	
	public SliderCallEndFinishListener(UnlockSliderActivity sliderActivity){
		
		this.sliderActivity = sliderActivity;
	}
    
    @Override
    public final void onCallStateChanged(int state, String incomingNumber) {
    	
    	// Device RINGING state start
    	if (state == TelephonyManager.CALL_STATE_RINGING) {
    		// Only the ringing state finishes the slider activity; idle and off-hook changes,
    		// including a call ending, are ignored.
    		sliderActivity.finish();
    	}
    }
}

package unnamed;

import android.view.View;

import com.obrano.dropletwater.lockscreen.passcode.UnlockPassCodeIMGActivity;

// Listener External Class
public final class Digit0ClickListener implements View.OnClickListener {
    
	//Store data to be called in this external class
	private UnlockPassCodeIMGActivity activity;
	
	public Digit0ClickListener(UnlockPassCodeIMGActivity activity){
		
		this.activity = activity;
	}
    
    @Override
    public final void onClick(View v) {

    	// The digit is appended before onPasscodeChanged runs, so the check sees the passcode with
    	// this key included.
    	activity.appendDigit("0");
    	activity.onPasscodeChanged();
    }
}

package unnamed;

import android.view.View;

import com.obrano.dropletwater.lockscreen.passcode.UnlockPassCodeIMGActivity;

// Listener External Class
public final class Digit1ClickListener implements View.OnClickListener {
    
	//Store data to be called in this external class
	private UnlockPassCodeIMGActivity activity;
	
	public Digit1ClickListener(UnlockPassCodeIMGActivity activity){
		
		this.activity = activity;
	}
    
    @Override
    public final void onClick(View v) {

    	// The digit is appended before onPasscodeChanged runs, so the check sees the passcode with
    	// this key included.
    	activity.appendDigit("1");
    	activity.onPasscodeChanged();
    }
}

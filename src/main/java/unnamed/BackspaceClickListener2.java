/*
 * Handles a backspace tap on the passcode keypad by editing the activity's shared passcode buffer,
 * its length counter and its displayed text, then notifying the activity.
 */
package unnamed;

import android.view.View;

import com.obrano.dropletwater.lockscreen.passcode.UnlockPassCodeIMGActivity;

// Listener External Class
public final class BackspaceClickListener2 implements View.OnClickListener {
    
	//Store data to be called in this external class
	private UnlockPassCodeIMGActivity activity;
	
	public BackspaceClickListener2(UnlockPassCodeIMGActivity activity){
		
		this.activity = activity;
	}
    
    @Override
    public final void onClick(View v) {

        // An empty buffer skips the edit, since deleteCharAt(-1) would throw; the change callback
        // still runs either way.
        if (activity.passcode.length() > 0){
        	activity.passcodeLength--;
        	activity.passcode.deleteCharAt(activity.passcode.length() - 1);
        	activity.passcodeView.setText(activity.passcode.toString());
        }
        activity.onPasscodeChanged();
    }
}

package unnamed;

import android.view.View;

import com.obrano.dropletwater.lockscreen.passcode.UnlockPassCodeIMGActivity;

//Listener External Class
public final class ClearLongClickListener2 implements View.OnLongClickListener{
    
	//Store data to be called in this external class
	private UnlockPassCodeIMGActivity activity;
	
	public ClearLongClickListener2(UnlockPassCodeIMGActivity activity){
		
		this.activity = activity;
	}
    
    @Override
    public final boolean onLongClick(View v) {
        activity.passcodeLength = 0;
    	activity.passcode = new StringBuilder();
        activity.passcodeView.setText("");
        // Returning false leaves the long press unconsumed, so a click listener on the same view
        // may also fire.
        return false;
    }
}

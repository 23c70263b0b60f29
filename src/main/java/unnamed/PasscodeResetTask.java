/*
 * Empties the entered passcode, sets the indicators to zero digits and zeroes the input counter.
 */
package unnamed;

import com.obrano.dropletwater.lockscreen.passcode.CopyOfUnlockPassCodeActivity;

/*
 * Is called by android handler to reset passcode
 */
public final class PasscodeResetTask implements Runnable {
	
	  private CopyOfUnlockPassCodeActivity activity;

	  public PasscodeResetTask(CopyOfUnlockPassCodeActivity activity)
	  {
	    this.activity = activity;
	  }

	  @Override
	  public final void run() {	 
		  // setLength(0) empties the existing builder in place, unlike ClearLongClickListener,
		  // which swaps in a new one.
		  CopyOfUnlockPassCodeActivity.getPasscodeInput(activity).setLength(0);
		  activity.updateIndicators(0);
		  CopyOfUnlockPassCodeActivity.setInputLength(this.activity,0);
	  }
	}

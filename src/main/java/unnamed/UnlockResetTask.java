/*
 * Clears the entered passcode on UnlockPassCodeActivity, shows zero digits and zeroes its count.
 */
package unnamed;

import com.obrano.dropletwater.lockscreen.passcode.UnlockPassCodeActivity;

/*
 * Resets the entered passcode and its count
 */
public final class UnlockResetTask implements Runnable {
	
	  private UnlockPassCodeActivity activity;

	  public UnlockResetTask(UnlockPassCodeActivity activity)
	  {
	    this.activity = activity;
	  }

	  @Override
	  public final void run()
	  {
		  // The builder is emptied in place, so anything else holding the same builder sees the
		  // reset.
		  UnlockPassCodeActivity.getPasscodeBuilder(activity).setLength(0);
		  activity.showPasscodeState(0);
		  UnlockPassCodeActivity.setEnteredCount(this.activity, 0);
	  }
	}

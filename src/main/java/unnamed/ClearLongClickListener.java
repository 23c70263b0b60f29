/*
 * Clears all entered passcode digits on a long press.
 */
package unnamed;

import android.view.View;

import com.obrano.dropletwater.lockscreen.passcode.CopyOfUnlockPassCodeActivity;

public final class ClearLongClickListener
		implements View.OnLongClickListener
	{
	  private CopyOfUnlockPassCodeActivity thisActivity;

	  public ClearLongClickListener(CopyOfUnlockPassCodeActivity activity)
	  {
	    this.thisActivity = activity;
	  }

	  @Override
	  public final boolean onLongClick(View view)
	  {
		CopyOfUnlockPassCodeActivity.setInputLength(this.thisActivity,0);
		// A fresh builder replaces the old one instead of emptying it in place.
		CopyOfUnlockPassCodeActivity.setPasscodeInput(this.thisActivity,new StringBuilder());
	    this.thisActivity.updateIndicators(CopyOfUnlockPassCodeActivity.getInputLength(this.thisActivity));
	    // Returning false leaves the long press unconsumed, so the view may still deliver a normal
	    // click when released.
	    return false;
	  }
	}

/*
 * Removes the last entered passcode digit on a backspace tap, keeps the input counter and the
 * buffer in step, and refreshes the indicators.
 */
package unnamed;

import android.view.View;

import com.obrano.dropletwater.lockscreen.passcode.CopyOfUnlockPassCodeActivity;

public final class BackspaceClickListener
		implements View.OnClickListener
{
  private CopyOfUnlockPassCodeActivity thisActivity;

  public BackspaceClickListener(CopyOfUnlockPassCodeActivity activity)
  {
    this.thisActivity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    // With an empty buffer the tap does nothing, so the counter never goes below zero.
    if (CopyOfUnlockPassCodeActivity.getPasscodeInput(this.thisActivity).length() > 0)
    {
    	CopyOfUnlockPassCodeActivity.setInputLength(this.thisActivity, CopyOfUnlockPassCodeActivity.getInputLength(this.thisActivity) - 1);
      CopyOfUnlockPassCodeActivity.getPasscodeInput(this.thisActivity).deleteCharAt(CopyOfUnlockPassCodeActivity.getPasscodeInput(this.thisActivity).length() - 1);
      // The indicators are refreshed only after both the counter and the buffer have shrunk.
      this.thisActivity.updateIndicators(CopyOfUnlockPassCodeActivity.getInputLength(this.thisActivity));
    }
  }
}

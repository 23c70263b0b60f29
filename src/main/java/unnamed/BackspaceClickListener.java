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
  public final void onClick(View paramView)
  {
    if (CopyOfUnlockPassCodeActivity.getPasscodeInput(this.thisActivity).length() > 0)
    {
    	CopyOfUnlockPassCodeActivity.setInputLength(this.thisActivity, -1 + CopyOfUnlockPassCodeActivity.getInputLength(this.thisActivity));
      CopyOfUnlockPassCodeActivity.getPasscodeInput(this.thisActivity).deleteCharAt(-1 + CopyOfUnlockPassCodeActivity.getPasscodeInput(this.thisActivity).length());
      this.thisActivity.updateIndicators(Integer.valueOf(CopyOfUnlockPassCodeActivity.getInputLength(this.thisActivity)));
    }
  }
}

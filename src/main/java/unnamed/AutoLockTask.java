package unnamed;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;

import com.obrano.dropletwater.lockscreen.listener.LockDeviceAdminReceiver;
import com.obrano.dropletwater.lockscreen.passcode.CopyOfUnlockPassCodeActivity;

import java.util.Calendar;

public final class AutoLockTask
    implements Runnable
{
  private CopyOfUnlockPassCodeActivity activity;

  public AutoLockTask(CopyOfUnlockPassCodeActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void run()
  {
    CopyOfUnlockPassCodeActivity thisActivity = this.activity;
    int i = thisActivity.prefs.getInt("recent_unlock", 0);
    int j = thisActivity.prefs.getInt("recent_resume", 0);
    Calendar localCalendar = Calendar.getInstance();
    int k = localCalendar.get(10) * 3600 + localCalendar.get(12) * 60 + localCalendar.get(13);
    if ((k - i < 2 + thisActivity.relockDelaySeconds) || (k - j < thisActivity.idleSeconds))
      return;
    thisActivity.devicePolicyManager = ((DevicePolicyManager)thisActivity.getSystemService("device_policy"));
    thisActivity.adminComponent = new ComponentName(thisActivity, LockDeviceAdminReceiver.class);
    thisActivity.unlockPending = thisActivity.devicePolicyManager.isAdminActive(thisActivity.adminComponent);
    if (thisActivity.unlockPending)
    {
      thisActivity.devicePolicyManager = ((DevicePolicyManager)thisActivity.getSystemService("device_policy"));
      thisActivity.devicePolicyManager.lockNow();
    }
  }
}

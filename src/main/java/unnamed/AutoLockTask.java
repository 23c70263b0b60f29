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
    // The seconds count wraps at noon and midnight, so the elapsed times are taken modulo 12 hours.
    if (((k - i + 43200) % 43200 < 2 + thisActivity.relockDelaySeconds) || ((k - j + 43200) % 43200 < thisActivity.idleSeconds))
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

/*
 * Locks the device through the device policy service unless the passcode screen was unlocked or
 * resumed recently. All times are seconds since the last noon or midnight, read from the
 * activity's preferences. The lock happens only when the app's device admin receiver is active.
 */
package unnamed;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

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
    // Both keys default to 0. PasscodeCheckTask writes recent_unlock with the same clock-second
    // formula used for now.
    int recentUnlock = activity.prefs.getInt("recent_unlock", 0);
    int recentResume = activity.prefs.getInt("recent_resume", 0);
    Calendar calendar = Calendar.getInstance();
    int now = calendar.get(Calendar.HOUR) * 3600 + calendar.get(Calendar.MINUTE) * 60 + calendar.get(Calendar.SECOND);
    // The seconds count wraps at noon and midnight, so the elapsed times are taken modulo 12 hours.
    if (((now - recentUnlock + 43200) % 43200 < 2 + activity.relockDelaySeconds) || ((now - recentResume + 43200) % 43200 < activity.idleSeconds))
      return;
    activity.devicePolicyManager = (DevicePolicyManager) activity.getSystemService(Context.DEVICE_POLICY_SERVICE);
    activity.adminComponent = new ComponentName(activity, LockDeviceAdminReceiver.class);
    // The result of the admin check is also left in unlockPending for the activity to read.
    activity.unlockPending = activity.devicePolicyManager.isAdminActive(activity.adminComponent);
    if (activity.unlockPending)
    {
      activity.devicePolicyManager = (DevicePolicyManager) activity.getSystemService(Context.DEVICE_POLICY_SERVICE);
      activity.devicePolicyManager.lockNow();
    }
  }
}

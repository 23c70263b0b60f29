/*
 * Starts the lock screen service and shows the unlock screen, but only when the PREF_CB_ENABLE
 * preference is on.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.obrano.dropletwater.lockscreen.listener.LockScreenReceiver;
import com.obrano.dropletwater.lockscreen.listener.LockScreenService;

public final class ServiceStartTask
		implements Runnable
{
  private LockScreenReceiver lockScreenReceiver;
  private final Context context;

  public ServiceStartTask(LockScreenReceiver lockScreenReceiver, Context context)
  {
    this.lockScreenReceiver = lockScreenReceiver;
    this.context = context;
  }

  @Override
  public final void run()
  {
    // The preference defaults to false, so nothing starts until it has been saved as true.
    boolean serviceEnabled = this.lockScreenReceiver.prefs.getBoolean("PREF_CB_ENABLE", false);
    try
    {
      System.out.print("LockScreenReceiver: service_enabled" + serviceEnabled);
    }
    catch (Exception e) {
    	e.printStackTrace();
    }
    if (serviceEnabled)
    {
	  System.out.print("LockScreenReceiver: if (service_enabled)");
      // The service is started through the context passed in, not through the receiver, and before
      // the unlock screen is shown.
      this.context.startService(new Intent(this.context, LockScreenService.class));
      System.out.print("LockScreenReceiver: context.startService");
      LockScreenReceiver.startUnlockScreen(this.lockScreenReceiver,this.context);
      System.out.print("LockScreenReceiver: startUnlockScreen");
    }
  }
}

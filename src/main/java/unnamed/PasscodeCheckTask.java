package unnamed;

import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Vibrator;

import com.obrano.dropletwater.lockscreen.passcode.CopyOfUnlockPassCodeActivity;

import java.util.Calendar;

/*
 * Checks the entered passcode and unlocks on a match
 */
public final class PasscodeCheckTask
    implements Runnable
{
  private CopyOfUnlockPassCodeActivity activity;

  public PasscodeCheckTask(CopyOfUnlockPassCodeActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void run()
  {
    CopyOfUnlockPassCodeActivity act = this.activity;
    Vibrator vibrator = (Vibrator)act.getSystemService("vibrator");
    String str = act.prefs.getString("password", "");
    if (act.passcodeInput.toString().equals(str))
    {
    	SharedPreferences prefs = act.prefs;
    	int i = prefs.getInt("current_volume", 1001);
      if ((i != 1001) && (i != 0))
        ((AudioManager)act.getSystemService("audio")).setStreamVolume(1, i, 0);
      Calendar localCalendar = Calendar.getInstance();
      int j = localCalendar.get(10) * 3600 + localCalendar.get(12) * 60 + localCalendar.get(13);
      SharedPreferences.Editor editor = act.prefs.edit();
      editor.putString("current_state", "unlock");
      editor.putBoolean("incomming_state", false);
      editor.putInt("recent_unlock", j);
      editor.commit();
      LockScreenUtils.saveLockedState(act, false);
      act.finish();
      act.onDestroy();
      return;
    }
    if (act.passcodeInput.length() == 4)
    {
      vibrator.vibrate(100L);
      new Handler().postDelayed(act.pollRunnable, 10L);
    }
  }
}

/*
 * Compares the keypad input with the stored password. A match restores the saved system volume,
 * records the unlock time and state, and closes the passcode activity.
 */
package unnamed;

import android.content.Context;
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
    Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
    String password = activity.prefs.getString("password", "");
    if (activity.passcodeInput.toString().equals(password))
    {
    	// 1001 is the fallback when no volume is stored. Both 1001 and 0 leave the volume
    	// unchanged.
    	int volume = activity.prefs.getInt("current_volume", 1001);
      if ((volume != 1001) && (volume != 0))
        ((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_SYSTEM, volume, 0);
      Calendar calendar = Calendar.getInstance();
      // The time is counted in seconds since the last noon or midnight, the same scale
      // AutoLockTask reads. For example, 3:25:10 gives 3*3600 + 25*60 + 10 = 12310.
      int now = calendar.get(Calendar.HOUR) * 3600 + calendar.get(Calendar.MINUTE) * 60 + calendar.get(Calendar.SECOND);
      SharedPreferences.Editor editor = activity.prefs.edit();
      editor.putString("current_state", "unlock");
      editor.putBoolean("incomming_state", false);
      editor.putInt("recent_unlock", now);
      editor.commit();
      // The locked flag is cleared after the preferences are committed and before the activity
      // finishes.
      LockScreenUtils.saveLockedState(activity, false);
      activity.finish();
      activity.onDestroy();
      return;
    }
    // A wrong entry triggers a reaction only at exactly four digits: a 100 ms vibration, then
    // pollRunnable 10 ms later. Shorter input simply waits for more digits.
    if (activity.passcodeInput.length() == 4)
    {
      vibrator.vibrate(100L);
      new Handler().postDelayed(activity.pollRunnable, 10L);
    }
  }
}

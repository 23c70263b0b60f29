/*
 * Checks the typed passcode against the stored password. On a match it writes the unlock state,
 * clears the saved locked state, restores the screen timeout and closes the activity. A
 * four-character mismatch vibrates for 200 ms and posts restoreTimeoutTask after 10 ms; a shorter
 * mismatch does nothing.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Vibrator;

import com.obrano.dropletwater.lockscreen.passcode.UnlockPassCodeActivity;

public final class PasswordCheckTask implements Runnable {
    private UnlockPassCodeActivity activity;

    public PasswordCheckTask(UnlockPassCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        String string = this.activity.prefs.getString("password", "");
        // Plain equals, so case matters; with no stored password the default "" matches an empty
        // entry.
        if (this.activity.passcodeBuilder.toString().equals(string)) {
            SharedPreferences.Editor editor = this.activity.prefs.edit();
            editor.putString("current_state", "unlock");
            editor.putBoolean("incomming_state", false);
            // Prefs are committed before the activity closes, so the unlocked state is on disk
            // first.
            editor.commit();
            LockScreenUtils.saveLockedState(this.activity, false);
            this.activity.restoreScreenTimeout();
            this.activity.finish();
            this.activity.onDestroy();
        } else if (this.activity.passcodeBuilder.length() == 4) {
            // full-length code that does not match
            ((Vibrator) this.activity.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(200);
            // new Handler() binds to the calling thread's Looper, so run must execute on a thread
            // that has one, such as the main thread.
            new Handler().postDelayed(this.activity.restoreTimeoutTask, 10);
        }
    }
}

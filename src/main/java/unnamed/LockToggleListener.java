/*
 * Reacts to the screen-lock toggle. Turning it on with no stored password opens
 * ActivityPassCodeNew and closes this screen instead of locking; otherwise it starts the lock.
 * Turning it off stops the lock. In both of those cases the toggle is set to the new state.
 */
package unnamed;

import android.content.Intent;
import android.widget.CompoundButton;

import com.obrano.dropletwater.lockscreen.MainPreferenceActivity;
import com.obrano.dropletwater.lockscreen.passcode.ActivityPassCodeNew;

public final class LockToggleListener implements CompoundButton.OnCheckedChangeListener {
    private MainPreferenceActivity activity;

    public LockToggleListener(MainPreferenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        MainPreferenceActivity.getPrefs(this.activity).getString("typelock", "");
        if (isChecked) {
            // equalsIgnoreCase("") is true only for an empty string, and the default "" covers an
            // unset key.
            if (MainPreferenceActivity.getPrefs(this.activity).getString("password", "").equalsIgnoreCase("")) {
                Intent mIntent = new Intent(MainPreferenceActivity.getHostContext(this.activity), ActivityPassCodeNew.class);
                this.activity.startActivity(mIntent);
                // The settings screen is closed, so the toggle is not set on this path.
                this.activity.finish();
            } else {
                MainPreferenceActivity.startLock(this.activity);
                // When this toggle is the one that fired, it already holds this value, and
                // CompoundButton does not notify again for an unchanged state.
                MainPreferenceActivity.getScreenLockToggle(this.activity).setChecked(isChecked);
            }
        } else {
            MainPreferenceActivity.stopLock(this.activity);
            MainPreferenceActivity.getScreenLockToggle(this.activity).setChecked(isChecked);
        }
    }
}

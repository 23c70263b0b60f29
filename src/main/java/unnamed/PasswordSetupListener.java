/*
 * On click, opens ActivityPassCodeChange when a password is stored and ActivityPassCodeNew when it
 * is empty or unset.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.obrano.dropletwater.lockscreen.MainPreferenceActivity;
import com.obrano.dropletwater.lockscreen.passcode.ActivityPassCodeChange;
import com.obrano.dropletwater.lockscreen.passcode.ActivityPassCodeNew;

public final class PasswordSetupListener implements View.OnClickListener {
    private MainPreferenceActivity activity;

    public PasswordSetupListener(MainPreferenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent mIntent;
        // The empty default means an unset key counts as no password, and equalsIgnoreCase("")
        // holds only for an empty string.
        if (!MainPreferenceActivity.getPrefs(this.activity).getString("password", "").equalsIgnoreCase("")) {
            mIntent = new Intent(MainPreferenceActivity.getHostContext(this.activity), ActivityPassCodeChange.class);
            this.activity.startActivity(mIntent);
            return;
        }
        mIntent = new Intent(MainPreferenceActivity.getHostContext(this.activity), ActivityPassCodeNew.class);
        this.activity.startActivity(mIntent);
    }
}

/*
 * A SelectionTask whose onSelected compares the activity's getChoiceNone value with four choice
 * values in order, and the first equal one decides. Choice one turns off device admin and sets
 * "uninstall", or shows the toast message when admin is inactive. Choice two does nothing, choice
 * three opens Wallpaper and choice four opens ChangeButtonImageActivity. requestAd runs after
 * every branch, including when nothing matches.
 */
package unnamed;

import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.obrano.dropletwater.lockscreen.ChangeButtonImageActivity;
import com.obrano.dropletwater.lockscreen.MainPreferenceActivity;
import com.obrano.dropletwater.lockscreen.Wallpaper;

public final class PreferenceItemAction extends SelectionTask {
    private MainPreferenceActivity activity;
    private final String message;

    public PreferenceItemAction(MainPreferenceActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void onSelected() {
        Intent mIntent;
        // This is an else-if chain, so if two choice values were equal only the earlier branch
        // would run.
        if (MainPreferenceActivity.getChoiceNone(this.activity) == MainPreferenceActivity.getChoiceOne(this.activity)) {
            // The same admin path as DeviceAdminToggleListener: remove the active admin and commit
            // "uninstall" as true, or toast when inactive.
            if (MainPreferenceActivity.getDevicePolicyManager(this.activity).isAdminActive(MainPreferenceActivity.getAdminComponent(this.activity))) {
                ((DevicePolicyManager) this.activity.getSystemService(Context.DEVICE_POLICY_SERVICE)).removeActiveAdmin(MainPreferenceActivity.getAdminComponent(this.activity));
                MainPreferenceActivity.getPrefsEditor(this.activity).putBoolean("uninstall", true);
                MainPreferenceActivity.getPrefsEditor(this.activity).commit();
            } else {
                        MainPreferenceActivity.setToast(this.activity, Toast.makeText(MainPreferenceActivity.getHostContext(this.activity), this.message, Toast.LENGTH_LONG));
                MainPreferenceActivity.getToast(this.activity).show();
            }
        } else if (MainPreferenceActivity.getChoiceNone(this.activity) == MainPreferenceActivity.getChoiceTwo(this.activity)) {
            
        } else if (MainPreferenceActivity.getChoiceNone(this.activity) == MainPreferenceActivity.getChoiceThree(this.activity)) {
            mIntent = new Intent(MainPreferenceActivity.getHostContext(this.activity), Wallpaper.class);
            this.activity.startActivity(mIntent);
        } else if (MainPreferenceActivity.getChoiceNone(this.activity) == MainPreferenceActivity.getChoiceFour(this.activity)) {
            mIntent = new Intent(MainPreferenceActivity.getHostContext(this.activity), ChangeButtonImageActivity.class);
            this.activity.startActivity(mIntent);
        }
        // Runs after whichever branch was taken, and also when no choice matched.
        MainPreferenceActivity.requestAd(this.activity);
    }
}

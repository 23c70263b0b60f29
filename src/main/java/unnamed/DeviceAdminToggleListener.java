/*
 * Handles a toggle's checked change by turning off this app's device admin if it is active and
 * saving "uninstall" as true. If admin is not active, it shows a long toast with the message given
 * at construction. isChecked is never read, so checking and unchecking take the same path.
 */
package unnamed;

import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.obrano.dropletwater.lockscreen.MainPreferenceActivity;

public final class DeviceAdminToggleListener implements CompoundButton.OnCheckedChangeListener {
    private MainPreferenceActivity activity;
    private final String message;

    public DeviceAdminToggleListener(MainPreferenceActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The admin component is checked through the activity's DevicePolicyManager but removed
        // through a freshly fetched system service.
        if (MainPreferenceActivity.getDevicePolicyManager(this.activity).isAdminActive(MainPreferenceActivity.getAdminComponent(this.activity))) {
            ((DevicePolicyManager) this.activity.getSystemService(Context.DEVICE_POLICY_SERVICE)).removeActiveAdmin(MainPreferenceActivity.getAdminComponent(this.activity));
            MainPreferenceActivity.getPrefsEditor(this.activity).putBoolean("uninstall", true);
            // commit writes synchronously; its boolean result is ignored.
            MainPreferenceActivity.getPrefsEditor(this.activity).commit();
            return;
        }
        // The toast is stored on the activity through setToast and then shown through getToast.
        MainPreferenceActivity.setToast(this.activity, Toast.makeText(MainPreferenceActivity.getHostContext(this.activity), this.message, Toast.LENGTH_LONG));
        MainPreferenceActivity.getToast(this.activity).show();
    }
}

package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Prepares what the lock needs from the system. The unlock screen is an overlay window, so when
 * the app may not draw over other apps the overlay permission screen for this package is opened.
 */
public final class SystemHelper {

    public static void prepare(Context context) {
        if (!Settings.canDrawOverlays(context)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + context.getPackageName()));
            context.startActivity(intent);
        }
    }
}

/*
 * Opens this app's own store page by building a market link from the package name.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens this app's page in the store.
 */
public final class RateAppHelper {

    public static void rateApp(Context context) {
        // The market scheme resolves only through an installed store app.
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + context.getPackageName()));
        context.startActivity(intent);
    }
}

package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Offers a mail to the app's contact address on leaving, at most a given number of times in all.
 */
public final class AppLinkHelper {

    /**
     * Opens a mail to email with appName as its subject while fewer than times mails were opened
     * and an app can send it. Returns whether one was opened.
     */
    public static boolean checkLink(Context context, int times, String email, String appName) {
        SharedPreferences prefs = context.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);
        int opened = prefs.getInt("KEY_LINK_OPENED", 0);
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        intent.putExtra(Intent.EXTRA_SUBJECT, appName);
        if (opened >= times || intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        prefs.edit().putInt("KEY_LINK_OPENED", opened + 1).commit();
        context.startActivity(intent);
        return true;
    }
}

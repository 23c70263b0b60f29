/*
 * On click, opens a fixed web page through an ACTION_VIEW intent in whichever app handles it.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.obrano.dropletwater.lockscreen.MainPreferenceActivity;

public final class OpenPrivacyPolicyListener implements View.OnClickListener {
    private MainPreferenceActivity activity;

    public OpenPrivacyPolicyListener(MainPreferenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Uri webpage = Uri.parse("https://privacy-policy.example/");
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        // Starting only when an activity resolves avoids ActivityNotFoundException on devices with
        // no browser; then the click does nothing.
        if (intent.resolveActivity(this.activity.getPackageManager()) != null) {
            this.activity.startActivity(intent);
        }
    }
}

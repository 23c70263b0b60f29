/*
 * On click, passes the activity's host context to RateAppHelper.rateApp; this listener does no
 * other work.
 */
package unnamed;

import android.view.View;

import com.obrano.dropletwater.lockscreen.MainPreferenceActivity;

public final class RateAppListener implements View.OnClickListener {
    private MainPreferenceActivity activity;

    public RateAppListener(MainPreferenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        RateAppHelper.rateApp(MainPreferenceActivity.getHostContext(this.activity));
    }
}

/*
 * On each click, opens ChangeButtonImageActivity from the activity's host context; isAdFree is
 * called first, but the screen opens on every click.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.obrano.dropletwater.lockscreen.ChangeButtonImageActivity;
import com.obrano.dropletwater.lockscreen.MainPreferenceActivity;

public final class OpenButtonImageListener implements View.OnClickListener {
    private MainPreferenceActivity activity;

    public OpenButtonImageListener(MainPreferenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LockScreenUtils.isAdFree();
        Intent mIntent = new Intent(MainPreferenceActivity.getHostContext(this.activity), ChangeButtonImageActivity.class);
        this.activity.startActivity(mIntent);
    }
}

/*
 * On each click, opens the Wallpaper screen from the activity's host context; isAdFree is called
 * first, but the screen opens on every click.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.obrano.dropletwater.lockscreen.MainPreferenceActivity;
import com.obrano.dropletwater.lockscreen.Wallpaper;

public final class OpenWallpaperListener implements View.OnClickListener {
    private MainPreferenceActivity activity;

    public OpenWallpaperListener(MainPreferenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LockScreenUtils.isAdFree();
        Intent mIntent = new Intent(MainPreferenceActivity.getHostContext(this.activity), Wallpaper.class);
        this.activity.startActivity(mIntent);
    }
}

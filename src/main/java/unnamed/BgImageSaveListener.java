/*
 * Saves the chosen bundled background image name in the "MY_PREFS" preferences, confirms it with a
 * toast and closes the chooser.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.obrano.dropletwater.lockscreen.R;
import com.obrano.dropletwater.lockscreen.gallery.ActivityBgImageChoose;

public final class BgImageSaveListener
		implements View.OnClickListener
{
  private ActivityBgImageChoose activity;

  public BgImageSaveListener(ActivityBgImageChoose context)
  {
    this.activity = context;
  }

  @Override
  public final void onClick(View view)
  {
    ActivityBgImageChoose.setPrefs(activity,
    		this.activity.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE));
    SharedPreferences.Editor editor = ActivityBgImageChoose.getPrefs(activity).edit();
    editor.putString("imagebackground", this.activity.selectedImage);
    editor.commit();
    // The device image entry is emptied after the bundled choice is stored.
    editor.putString("deviceimagebackground", "");
    // commit writes synchronously, so both values are on disk before the host activity finishes.
    editor.commit();
    Toast.makeText(this.activity.context, this.activity.getString(R.string.b4), Toast.LENGTH_SHORT).show();
    // hostActivity is the one finished, not the chooser activity itself.
    this.activity.hostActivity.finish();
  }
}

/*
 * Preference click handler that opens the gallery grid screen and closes the current Wallpaper
 * screen.
 */
package unnamed;

import android.content.Intent;
import android.preference.Preference;

import com.obrano.dropletwater.lockscreen.Wallpaper;
import com.obrano.dropletwater.lockscreen.gallery.MyActivityGrid;

public final class WallpaperGalleryClickListener implements Preference.OnPreferenceClickListener
{
	private Wallpaper wallpaper;

	public WallpaperGalleryClickListener(Wallpaper wallpaper)
	{		
		this.wallpaper = wallpaper;
	}

	@Override
	public final boolean onPreferenceClick(Preference preference)
	{
		Intent goToGallery = new Intent(wallpaper.context, MyActivityGrid.class);  
		wallpaper.startActivity(goToGallery);
		// Finishing after starting the gallery removes this screen from the back stack, so
		// pressing back in the gallery does not return here.
		wallpaper.finish();     

		// Returning false reports the click as not handled to the preference framework.
		return false;
	}
}

/*
 * Preference click handler that forwards each click on its preference to the held Wallpaper's
 * back-press handling.
 */
package unnamed;

import android.preference.Preference;

import com.obrano.dropletwater.lockscreen.Wallpaper;

public final class BackPressClickListener implements Preference.OnPreferenceClickListener
{
	private Wallpaper wallpaper;

	public BackPressClickListener(Wallpaper wallpaper)
	{		
		this.wallpaper = wallpaper;
	}

	@Override
	public final boolean onPreferenceClick(Preference preference)
	{
		wallpaper.onBackPressed();

		// Returning true reports the click as handled to the preference framework.
		return true;
	}
}

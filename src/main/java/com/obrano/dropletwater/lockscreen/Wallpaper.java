/*
 * Preference screen with two entries: it inflates R.xml.wallpaper, then binds one click listener
 * to the "wallpaper_gallery" key and one to the "wallpaper_back" key.
 */
package com.obrano.dropletwater.lockscreen;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import unnamed.BackPressClickListener;
import unnamed.WallpaperGalleryClickListener;

/**
 * Wallpaper screen: one preference opens the gallery of bundled backgrounds, the other goes back.
 */
public class Wallpaper extends PreferenceActivity {
	public Context context;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		// This must run before findPreference, because the keys only exist once the XML is
		// inflated.
		addPreferencesFromResource(R.xml.wallpaper);
		findPreference("wallpaper_gallery").setOnPreferenceClickListener(
				new WallpaperGalleryClickListener(this));
		findPreference("wallpaper_back").setOnPreferenceClickListener(
				new BackPressClickListener(this));
	}
}

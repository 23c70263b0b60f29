/*
 * Previews one bundled background. The file name comes from the launching intent's
 * "EXTRA_IMAGE_NAME" extra, and "imagebackground/<name>" is decoded from assets, scaled to the
 * display size. The save button gets a BgImageSaveListener that holds this activity.
 */
package com.obrano.dropletwater.lockscreen.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.obrano.dropletwater.lockscreen.R;

import unnamed.BgImageSaveListener;
import unnamed.LockScreenUtils;

/**
 * Shows the bundled background named by EXTRA_IMAGE_NAME; save makes it the unlock screen's
 * background.
 */
public class ActivityBgImageChoose extends Activity {
	public String selectedImage;
	public Context context;
	public Activity hostActivity;
	/**
	 * Only the static setPrefs/getPrefs pair sets and reads this field; onCreate never assigns it,
	 * so it stays null until setPrefs runs.
	 */
	private SharedPreferences prefs;

	public static void setPrefs(ActivityBgImageChoose activity, SharedPreferences prefs) {
		activity.prefs = prefs;

	}

	public static SharedPreferences getPrefs(ActivityBgImageChoose activity) {
		return activity.prefs;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		hostActivity = this;
		setContentView(R.layout.activity_bg_image_choose);
		selectedImage = getIntent().getStringExtra("EXTRA_IMAGE_NAME");

		// The screen's width and height in pixels are the target size for the decoded bitmap, for
		// example 1080 by 1920.
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		ImageView imageView = (ImageView) findViewById(R.id.img_bg_choose);
		imageView.setImageBitmap(LockScreenUtils.decodeAssetScaled(this,
				"imagebackground/" + selectedImage,
				displaymetrics.widthPixels, displaymetrics.heightPixels));
		findViewById(R.id.btn_save_bg).setOnClickListener(
				new BgImageSaveListener(this));
	}
}

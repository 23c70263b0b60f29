/*
 * Checks the background-image path end to end: the wallpaper list leads to a grid of the bundled
 * imagebackground assets, a tap there opens the choose screen with a file name built from the
 * tapped position, and saving stores that name so the unlock screen shows the image. The
 * customisation preview is checked for which of the two stored backgrounds it shows. Bitmaps on
 * screen are compared with sameAs against the same files decoded straight from the assets through
 * the asset and shown helpers.
 */
package com.obrano.dropletwater.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.obrano.dropletwater.lockscreen.gallery.ActivityBgImageChoose;
import com.obrano.dropletwater.lockscreen.gallery.MyActivityGrid;
import com.obrano.dropletwater.lockscreen.passcode.UnlockPassCodeActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The wallpaper screen, the gallery grid and the choose-background screen. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

	/**
	 * Same preferences store the screens read and write.
	 */
	private SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);
	}

	@Test
	public void wallpaperGalleryPreferenceOpensGridAndCloses() {
		Wallpaper wallpaper = Robolectric.buildActivity(Wallpaper.class).setup().get();
		ListView list = wallpaper.getListView();
		// Two rows: row 0 opens the gallery grid and closes the wallpaper screen, row 1 only
		// closes it.
		assertEquals(2, list.getAdapter().getCount());
		list.performItemClick(null, 0, 0);
		Intent next = shadowOf(wallpaper).getNextStartedActivity();
		assertEquals(MyActivityGrid.class.getName(), next.getComponent().getClassName());
		assertTrue(wallpaper.isFinishing());
	}

	@Test
	public void wallpaperBackPreferenceLeaves() {
		Wallpaper wallpaper = Robolectric.buildActivity(Wallpaper.class).setup().get();
		wallpaper.getListView().performItemClick(null, 1, 1);
		// The back row starts nothing but still finishes the screen.
		assertNull(shadowOf(wallpaper).getNextStartedActivity());
		assertTrue(wallpaper.isFinishing());
	}

	@Test
	public void gridTapOpensChooseScreenNamedByPosition() throws Exception {
		MyActivityGrid grid = Robolectric.buildActivity(MyActivityGrid.class).setup().get();
		GridView view = (GridView) grid.findViewById(R.id.grid_view);
		// One grid cell per file in the imagebackground assets folder.
		assertEquals(grid.getAssets().list("imagebackground").length, view.getAdapter().getCount());
		View third = view.getAdapter().getView(2, null, view);
		// Position 2 is titled "03": the name is the position plus one padded to two digits, which
		// the 10.jpg case below confirms past nine.
		assertEquals("03", ((TextView) third.findViewById(R.id.title)).getText().toString());
		assertNotNull(((ImageView) third.findViewById(R.id.image)).getDrawable());

		view.performItemClick(third, 2, 2);
		Intent next = shadowOf(grid).getNextStartedActivity();
		assertEquals(ActivityBgImageChoose.class.getName(), next.getComponent().getClassName());
		// The extra passed on is the title with ".jpg" added.
		assertEquals("03.jpg", next.getStringExtra("EXTRA_IMAGE_NAME"));
		// From the tenth item on the name has no leading zero.
		view.performItemClick(null, 9, 9);
		assertEquals("10.jpg", shadowOf(grid).getNextStartedActivity().getStringExtra("EXTRA_IMAGE_NAME"));
	}

	@Test
	public void saveStoresTheBackgroundAndCloses() throws Exception {
		// A device image is stored first so the test can see that saving an asset background
		// clears it to an empty string.
		prefs().edit().putString("deviceimagebackground", "/sdcard/mine.png").commit();
		Intent intent = new Intent().putExtra("EXTRA_IMAGE_NAME", "03.jpg");
		ActivityBgImageChoose choose = Robolectric.buildActivity(ActivityBgImageChoose.class, intent)
				.setup().get();
		assertNotNull(((ImageView) choose.findViewById(R.id.img_bg_choose)).getDrawable());
		choose.findViewById(R.id.btn_save_bg).performClick();

		// Saving must toast b4, store the asset name, clear the device image and close the screen.
		assertEquals(choose.getString(R.string.b4), ShadowToast.getTextOfLatestToast());
		assertEquals("03.jpg", prefs().getString("imagebackground", null));
		assertEquals("", prefs().getString("deviceimagebackground", null));
		assertTrue(choose.isFinishing());

		// The unlock screen then shows it.
		UnlockPassCodeActivity unlock = Robolectric.buildActivity(UnlockPassCodeActivity.class).setup().get();
		Field root = UnlockPassCodeActivity.class.getDeclaredField("rootView");
		root.setAccessible(true);
		// Guards the comparison below: the two assets differ, so sameAs can tell which one is
		// shown.
		assertFalse(asset("03.jpg").sameAs(asset("09.jpg")));
		assertTrue(asset("03.jpg").sameAs(shown(((View) root.get(unlock)).findViewById(R.id.img_unlock))));
	}

	@Test
	public void previewShowsDeviceImageOrDefaultWhenBothAreSet() throws Exception {
		File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "mine.png");
		// A real 7 by 5 PNG in the files directory gives the preview a device image to load
		// through its file path; width 7 identifies it.
		ImageIO.write(new BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB), "png", file);
		// With an empty asset name and a device image set, the preview shows the device image.
		prefs().edit().putString("imagebackground", "").putString("deviceimagebackground", "file://" + file.getPath()).commit();
		assertEquals(7, shown(preview()).getWidth());

		// With both set, the preview shows asset 09.jpg, neither the saved 03.jpg nor the device
		// image.
		prefs().edit().putString("imagebackground", "03.jpg").commit();
		assertTrue(asset("09.jpg").sameAs(shown(preview())));
	}

	/**
	 * Builds a fresh customisation screen on each call so it reads the preferences as they are
	 * now.
	 */
	private View preview() {
		return Robolectric.buildActivity(ChangeButtonImageActivity.class).setup().get().findViewById(R.id.img_unlock);
	}

	/**
	 * Expects the ImageView to hold a BitmapDrawable; any other drawable fails the cast.
	 */
	private static Bitmap shown(View image) {
		return ((BitmapDrawable) ((ImageView) image).getDrawable()).getBitmap();
	}

	private static Bitmap asset(String name) throws Exception {
		return BitmapFactory.decodeStream(RuntimeEnvironment.getApplication().getAssets().open("imagebackground/" + name));
	}
}

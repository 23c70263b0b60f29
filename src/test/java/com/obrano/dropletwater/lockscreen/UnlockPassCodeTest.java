/*
 * Drives the passcode unlock screen under Robolectric with a password of 1234 stored in MY_PREFS.
 * open() builds the activity and pulls its private rootView overlay by reflection. Every view
 * lookup goes through that overlay, so open() must run before type(), dots() or shown(). Tests
 * cover right and wrong codes, backspace, a fifth quick tap, a ringing call, keypad spacing, the
 * choice of background and the hidden ad. One test also covers AutoLockTask relocking through
 * CopyOfUnlockPassCodeActivity across the 12-hour wrap.
 */
package com.obrano.dropletwater.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obrano.dropletwater.lockscreen.listener.LockDeviceAdminReceiver;
import com.obrano.dropletwater.lockscreen.passcode.CopyOfUnlockPassCodeActivity;
import com.obrano.dropletwater.lockscreen.passcode.UnlockPassCodeActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVibrator;

import unnamed.AutoLockTask;
import unnamed.LockScreenUtils;

/** The passcode unlock screen with its animated keypad. */
@RunWith(RobolectricTestRunner.class)
public class UnlockPassCodeTest {
	private static final int[] KEYS = {R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4,
			R.id.btn_5, R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.btn_9};
	private Context app;
	private SharedPreferences prefs;
	private UnlockPassCodeActivity activity;
	private ViewGroup overlay;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		prefs = app.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);
		prefs.edit().putString("password", "1234").commit();
	}

	/** Starts the screen as the receiver does and finds the overlay that it adds to the window. */
	private void open() throws Exception {
		activity = Robolectric.buildActivity(UnlockPassCodeActivity.class).setup().get();
		// rootView is private, so reflection reads it; if the field is renamed, this throws
		// NoSuchFieldException.
		Field root = UnlockPassCodeActivity.class.getDeclaredField("rootView");
		root.setAccessible(true);
		overlay = (ViewGroup) root.get(activity);
	}

	/** Taps each key, letting its animation end before the next tap. */
	private void type(String digits) {
		for (char c : digits.toCharArray()) {
			overlay.findViewById(KEYS[c - '0']).performClick();
			// The 300 ms step must outlast one key animation; if the animation grows longer, taps
			// overlap as they do in fifthDigitIsIgnored.
			ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
		}
	}

	/**
	 * Counts how many of the four dots show feelpass, judged by the resource id each drawable was
	 * created from; after typing "123", three are filled.
	 */
	private int dots() {
		int filled = 0;
		for (int id : new int[] {R.id.imgpass1, R.id.imgpass2, R.id.imgpass3, R.id.imgpass4}) {
			ImageView dot = overlay.findViewById(id);
			if (shadowOf(dot.getDrawable()).getCreatedFromResId() == R.drawable.feelpass) {
				filled++;
			}
		}
		return filled;
	}

	@Test
	public void rightCodeUnlocksAndRestoresTimeout() throws Exception {
		// Sets a known screen-off timeout first, so the test can check that the same 60000 is back
		// after unlocking.
		Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 60000);
		open();
		assertTrue(LockScreenUtils.isLockedLastState(app));
		assertTrue(overlay.isAttachedToWindow());
		type("123");
		assertEquals(3, dots());
		type("4");
		assertTrue(activity.isFinishing());
		assertEquals("unlock", prefs.getString("current_state", ""));
		assertFalse(LockScreenUtils.isLockedLastState(app));
		assertEquals(60000, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, -1));
		// Unlocking must also take the overlay off the window, not just finish the activity.
		assertFalse(overlay.isAttachedToWindow());
	}

	@Test
	public void wrongCodeVibratesAndResets() throws Exception {
		open();
		type("9999");
		ShadowVibrator vibrator = shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE));
		assertEquals(200, vibrator.getMilliseconds());
		assertEquals(0, dots());
		// passcodeBuilder is read directly to confirm that the typed digits were cleared as well
		// as the dots.
		assertEquals("", activity.passcodeBuilder.toString());
		assertFalse(activity.isFinishing());
		type("1234");
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backspaceRemovesOneAndLongPressClears() throws Exception {
		open();
		type("123");
		View back = overlay.findViewById(R.id.back_btn);
		// With digits entered the back key is visible; after the long press empties the code, it
		// turns GONE.
		assertEquals(View.VISIBLE, back.getVisibility());
		back.performClick();
		assertEquals(2, dots());
		back.performLongClick();
		assertEquals(0, dots());
		assertEquals(View.GONE, back.getVisibility());
		type("1234");
		assertTrue(activity.isFinishing());
	}

	@Test
	public void fifthDigitIsIgnored() throws Exception {
		open();
		// Five keys tapped before any animation ends: the fifth must not spoil the code.
		for (char c : "12345".toCharArray()) {
			overlay.findViewById(KEYS[c - '0']).performClick();
		}
		// A single 300 ms advance lets all queued animations finish; the code must then hold
		// exactly the first four digits and unlock.
		ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
		assertEquals("1234", activity.passcodeBuilder.toString());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void ringingCallClosesScreen() throws Exception {
		open();
		TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
		ShadowLooper.idleMainLooper();
		assertTrue(activity.isFinishing());
		assertFalse(overlay.isAttachedToWindow());
		// The closed screen no longer listens for calls.
		assertEquals(PhoneStateListener.LISTEN_NONE, shadowOf(telephony).getEventFlags());
	}

	@Test
	public void keypadLeavesGapsBesideTheOuterKeys() throws Exception {
		open();
		View one = overlay.findViewById(R.id.btn_1);
		// The first-column key must have a positive left margin, and three key widths must fit
		// inside the overlay width, which leaves room for gaps.
		assertTrue(((ViewGroup.MarginLayoutParams) one.getLayoutParams()).leftMargin > 0);
		assertTrue(3 * one.getLayoutParams().width < overlay.getWidth());
	}

	@Test
	public void relockCountsAcrossTheTwelveHourWrap() {
		// Built without being set up, so none of its lifecycle runs; prefs is assigned directly so
		// that AutoLockTask reads the test's MY_PREFS.
		CopyOfUnlockPassCodeActivity old = Robolectric.buildActivity(CopyOfUnlockPassCodeActivity.class).get();
		old.prefs = prefs;
		// Registers LockDeviceAdminReceiver as an active admin before AutoLockTask runs, since the
		// final check expects the keyguard to be locked.
		shadowOf((DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE))
				.setActiveAdmin(new ComponentName(app, LockDeviceAdminReceiver.class));
		Calendar now = Calendar.getInstance();
		// Seconds since the start of the current 12-hour half, 0 to 43199, because Calendar.HOUR
		// runs 0 to 11.
		int seconds = now.get(Calendar.HOUR) * 3600 + now.get(Calendar.MINUTE) * 60 + now.get(Calendar.SECOND);
		// Recorded some eleven and a half hours ago, before the 12-hour count wrapped.
		int recorded = (seconds + 1000) % 43200;
		// At 2:00:00, for example, seconds is 7200 and recorded is 8200, which is ahead of now;
		// counted across the wrap it lies 7200 - 8200 + 43200 = 42200 seconds back, so the task
		// must relock.
		prefs.edit().putInt("recent_unlock", recorded).putInt("recent_resume", recorded).commit();
		new AutoLockTask(old).run();
		assertTrue(((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).isKeyguardLocked());
	}

	private Bitmap shown() {
		return ((BitmapDrawable) ((ImageView) overlay.findViewById(R.id.img_unlock)).getDrawable()).getBitmap();
	}

	private Bitmap asset(String name) throws Exception {
		// Decodes a bundled background from assets/imagebackground; open throws if no asset has
		// that name.
		return BitmapFactory.decodeStream(app.getAssets().open("imagebackground/" + name));
	}

	@Test
	public void backgroundIsAssetDevicePathOrDefault() throws Exception {
		// The two assets must differ, or the sameAs checks below could not tell which one was
		// shown.
		assertFalse(asset("01.jpg").sameAs(asset("09.jpg")));
		open();
		// With no imagebackground preference set, the screen shows 09.jpg.
		assertTrue(asset("09.jpg").sameAs(shown()));

		prefs.edit().putString("imagebackground", "01.jpg").commit();
		open();
		assertTrue(asset("01.jpg").sameAs(shown()));

		File file = new File(app.getFilesDir(), "device.png");
		ImageIO.write(new BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB), "png", file);
		prefs.edit().putString("imagebackground", "").putString("deviceimagebackground", "file://" + file.getPath()).commit();
		open();
		assertEquals(7, shown().getWidth());
	}

	@Test
	public void fifthOpeningShowsNoAd() throws Exception {
		// A stored count of 4 makes this opening the fifth, on which the ad view must stay GONE.
		prefs.edit().putLong("KEY_NUMBER_UNLOCK_APPEAR", 4).commit();
		open();
		assertEquals(View.GONE, activity.adView.getVisibility());
	}
}

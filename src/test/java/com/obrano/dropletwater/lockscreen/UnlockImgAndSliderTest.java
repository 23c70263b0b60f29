/*
 * Drives the image-keypad and slide unlock screens under Robolectric against a password of 2468
 * stored in MY_PREFS. Each test builds a fresh activity and feeds it clicks or touch events. A
 * right entry is checked through assertUnlocked, a wrong code for a 200 ms vibration and a cleared
 * field, and a ringing call for finishing the screen and dropping its phone listener.
 */
package com.obrano.dropletwater.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.os.Vibrator;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obrano.dropletwater.lockscreen.passcode.CircularButton;
import com.obrano.dropletwater.lockscreen.passcode.UnlockPassCodeIMGActivity;
import com.obrano.dropletwater.lockscreen.passcode.UnlockSliderActivity;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.LockScreenUtils;

/** The image-keypad and the slide unlock screens. */
@RunWith(RobolectricTestRunner.class)
public class UnlockImgAndSliderTest {
	/**
	 * Indexed by digit, so KEYS[c - '0'] maps '7' to R.id.img_btn_7; the order must stay 0 to 9.
	 */
	private static final int[] KEYS = {R.id.img_btn_0, R.id.img_btn_1, R.id.img_btn_2, R.id.img_btn_3,
			R.id.img_btn_4, R.id.img_btn_5, R.id.img_btn_6, R.id.img_btn_7, R.id.img_btn_8, R.id.img_btn_9};
	private Context app;
	private SharedPreferences prefs;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		prefs = app.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);
		// commit writes synchronously, so the password is stored before the activity under test
		// reads it.
		prefs.edit().putString("password", "2468").commit();
	}

	private static void type(Activity activity, String digits) {
		for (char c : digits.toCharArray()) {
			// Only '0' to '9' are valid here; any other character gives an index outside KEYS and
			// throws.
			activity.findViewById(KEYS[c - '0']).performClick();
		}
	}

	/**
	 * A successful unlock must show three effects together: the activity finishing, current_state
	 * set to "unlock", and LockScreenUtils no longer reporting the last state as locked.
	 */
	private void assertUnlocked(Activity activity) {
		assertTrue(activity.isFinishing());
		assertEquals("unlock", prefs.getString("current_state", ""));
		assertFalse(LockScreenUtils.isLockedLastState(app));
	}

	@Test
	public void imageKeypadUnlocksWithRightCode() {
		UnlockPassCodeIMGActivity activity = Robolectric.buildActivity(UnlockPassCodeIMGActivity.class).setup().get();
		assertTrue(LockScreenUtils.isLockedLastState(app));
		TextView field = activity.findViewById(R.id.passcode_field);
		type(activity, "246");
		assertEquals("246", field.getText().toString());
		// One back click drops only the last digit ("246" becomes "24"), while the long click
		// below empties the field.
		activity.findViewById(R.id.img_btn_back).performClick();
		assertEquals("24", field.getText().toString());
		activity.findViewById(R.id.img_btn_back).performLongClick();
		assertEquals("", field.getText().toString());
		type(activity, "2468");
		assertUnlocked(activity);
	}

	@Test
	public void imageKeysTakeTheirColoursFromTheirAttributes() throws Exception {
		CircularButton key = Robolectric.buildActivity(UnlockPassCodeIMGActivity.class).setup().get()
				.findViewById(R.id.img_btn_1);
		assertEquals(0xFF4A90D9, colour(key, "buttonColor"));
		assertEquals(0xFF000000, colour(key, "shadowColor"));
	}

	/**
	 * Reads the named private int field of CircularButton by reflection; if the field is renamed,
	 * getDeclaredField throws NoSuchFieldException and the test fails.
	 */
	private static int colour(CircularButton key, String name) throws Exception {
		Field field = CircularButton.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.getInt(key);
	}

	@Test
	public void imageKeypadWrongCodeVibratesAndClears() {
		UnlockPassCodeIMGActivity activity = Robolectric.buildActivity(UnlockPassCodeIMGActivity.class).setup().get();
		TextView field = activity.findViewById(R.id.passcode_field);
		type(activity, "1111");
		// The shadow vibrator records the requested duration, so 200 shows that the wrong code set
		// off the buzz.
		assertEquals(200, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		assertEquals("", field.getText().toString());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void imageKeypadClosesOnRingingCall() {
		ActivityController<UnlockPassCodeIMGActivity> screen = Robolectric.buildActivity(UnlockPassCodeIMGActivity.class).setup();
		TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
		// Runs the queued main-looper work so that the call-state change reaches the screen's
		// phone listener before the check.
		ShadowLooper.idleMainLooper();
		assertTrue(screen.get().isFinishing());
		// Destroying the screen must unregister its listener, which leaves the telephony shadow at
		// LISTEN_NONE.
		screen.destroy();
		assertEquals(PhoneStateListener.LISTEN_NONE, shadowOf(telephony).getEventFlags());
	}

	/** Drags the thumb from its rest place to the given progress and lets it go. */
	private static void slide(SeekBar bar, int progress) {
		// The touch x lies along the track inside the padding. For example, width 400, padding 20
		// on each side, max 100 and progress 90 give a track of 360 and x = 20 + 324 = 344.
		float y = bar.getHeight() / 2f;
		int track = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
		float x = bar.getPaddingLeft() + track * progress / (float) bar.getMax();
		long t = SystemClock.uptimeMillis();
		// The down event lands at x = 1, near the thumb's rest place at the left; the move and up
		// events at x, 50 ms apart, then make up one drag.
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, y, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y, 0));
	}

	@Test
	public void slideUnlocksOnlyPastThreshold() {
		UnlockSliderActivity activity = Robolectric.buildActivity(UnlockSliderActivity.class).setup().get();
		assertTrue(LockScreenUtils.isLockedLastState(app));
		TextView label = activity.findViewById(R.id.slider_label);
		assertEquals(app.getString(R.string.unlock_slide_text), label.getText().toString());
		SeekBar bar = activity.findViewById(R.id.slider_seekbar);

		// Halfway is below the unlock threshold. The label's alpha drops under 0.1, and after two
		// seconds of looper time the thumb is back at 0 with the screen still locked.
		slide(bar, 50);
		assertTrue(label.getAlpha() < 0.1f);
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		assertEquals(0, bar.getProgress());
		assertFalse(activity.isFinishing());
		assertTrue(LockScreenUtils.isLockedLastState(app));

		// 90 lies past the threshold, so the same drag now unlocks.
		slide(bar, 90);
		assertUnlocked(activity);
	}
}

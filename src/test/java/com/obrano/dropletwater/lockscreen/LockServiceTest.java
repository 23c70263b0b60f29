/*
 * Exercises the lock service and the broadcasts it reacts to: screen off, calls, boot and
 * phone-state changes. lockOn turns the lock on through the settings toggle and runs the service
 * that settings started, send delivers a broadcast and returns the activity it caused, and
 * callState changes the telephony call state. Every step idles the main looper so receivers and
 * listeners run before the assertions read the started activity or the saved state.
 */
package com.obrano.dropletwater.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.obrano.dropletwater.lockscreen.listener.LockScreenService;
import com.obrano.dropletwater.lockscreen.passcode.UnlockPassCodeActivity;
import com.obrano.dropletwater.lockscreen.passcode.UnlockPassCodeIMGActivity;
import com.obrano.dropletwater.lockscreen.passcode.UnlockSliderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSettings;

import unnamed.LockScreenUtils;

/** The lock service, its receiver, boot and calls. */
@RunWith(RobolectricTestRunner.class)
public class LockServiceTest {
	private static final String PASSCODE = UnlockPassCodeActivity.class.getName();
	private Application app;
	private SharedPreferences prefs;

	/**
	 * Each test starts with password 1234 and overlay drawing allowed, so turning the lock on goes
	 * straight to the service instead of the overlay permission page.
	 */
	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		prefs = app.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);
		prefs.edit().putString("password", "1234").commit();
		ShadowSettings.setCanDrawOverlays(true);
	}

	/** Turns the lock on from settings and runs the service that settings started. */
	private ServiceController<LockScreenService> lockOn() {
		// Robolectric only records the started service, so the recorded intent is run by hand:
		// create, then startCommand with flags 0 and start id 1.
		MainPreferenceActivity a = Robolectric.buildActivity(MainPreferenceActivity.class).setup().get();
		a.findViewById(R.id.cb_enable_Screen_lock).performClick();
		Intent started = shadowOf(app).getNextStartedService();
		return Robolectric.buildService(LockScreenService.class, started).create().startCommand(0, 1);
	}

	/** Sends the broadcast and returns the class of the next started activity, or null. */
	private String send(Intent intent) {
		app.sendBroadcast(intent);
		// Idling delivers the broadcast to registered receivers before the next started activity
		// is read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(app).getNextStartedActivity();
		return next == null ? null : next.getComponent().getClassName();
	}

	private String screenOff() {
		return send(new Intent(Intent.ACTION_SCREEN_OFF));
	}

	private void callState(int state) {
		// Idling after setting the call state lets the change reach the lock before the next step.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(state);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void screenOffStartsTheUnlockScreenForTypelock() {
		lockOn();
		// With no typelock stored the passcode screen opens and current_state becomes "lock".
		assertEquals(PASSCODE, screenOff());
		assertEquals("lock", prefs.getString("current_state", ""));
		// Typelock "3" selects the image passcode screen and "1" the slider screen.
		prefs.edit().putString("typelock", "3").commit();
		assertEquals(UnlockPassCodeIMGActivity.class.getName(), screenOff());
		prefs.edit().putString("typelock", "1").commit();
		assertEquals(UnlockSliderActivity.class.getName(), screenOff());
	}

	@Test
	public void lockOffStartsNothing() {
		ServiceController<LockScreenService> service = lockOn();
		MainPreferenceActivity a = Robolectric.buildActivity(MainPreferenceActivity.class).setup().get();
		a.findViewById(R.id.cb_enable_Screen_lock).performClick();
		// A second toggle stops the service, after which screen off starts nothing.
		assertEquals(LockScreenService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertNull(screenOff());
		// Even with the service destroyed and the enable flag written back, screen off starts
		// nothing; the flag alone does not restore the lock.
		service.destroy();
		prefs.edit().putBoolean("PREF_CB_ENABLE", true).commit();
		assertNull(screenOff());
	}

	@Test
	public void callPausesTheLockAndItsEndShowsTheUnlockScreenAgain() {
		lockOn();
		// While ringing, screen off opens no unlock screen, and a key is saved in
		// PREF_SAVE_STATE_SCREEN.
		callState(TelephonyManager.CALL_STATE_RINGING);
		assertNull(screenOff());
		assertTrue(app.getSharedPreferences("PREF_SAVE_STATE_SCREEN", Context.MODE_PRIVATE).contains("KEY_PREF_SAVE_STATE_SCREEN"));
		callState(TelephonyManager.CALL_STATE_OFFHOOK);
		assertNull(screenOff());
		// Marks the lock as locked so that the call ending reopens the passcode screen; screen off
		// then works again.
		LockScreenUtils.saveLockedState(app, true);
		callState(TelephonyManager.CALL_STATE_IDLE);
		assertEquals(PASSCODE, shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		assertEquals(PASSCODE, screenOff());
	}

	@Test
	public void bootStartsServiceAndUnlockScreenOnlyWhenLockOn() {
		// Without PREF_CB_ENABLE, boot starts neither an activity nor the service; with it, both
		// start.
		assertNull(send(new Intent(Intent.ACTION_BOOT_COMPLETED)));
		assertNull(shadowOf(app).getNextStartedService());
		prefs.edit().putBoolean("PREF_CB_ENABLE", true).commit();
		assertEquals(PASSCODE, send(new Intent(Intent.ACTION_BOOT_COMPLETED)));
		assertEquals(LockScreenService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void callEndedWhileLockedShowsPasscodeScreen() {
		// Phone-state broadcasts carry the state in an extra and go through the receiver directly,
		// without the telephony shadow.
		Intent ringing = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
				.putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING);
		Intent idle = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
				.putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE);
		// With current_state lock, ringing sets incomming_state and idle clears it and opens the
		// passcode screen; with unlock, idle opens nothing.
		prefs.edit().putString("current_state", "lock").commit();
		assertNull(send(ringing));
		assertTrue(prefs.getBoolean("incomming_state", false));
		assertEquals(PASSCODE, send(idle));
		assertFalse(prefs.getBoolean("incomming_state", true));
		prefs.edit().putString("current_state", "unlock").commit();
		assertNull(send(idle));
	}
}

package com.obrano.dropletwater.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.ToggleButton;

import com.obrano.dropletwater.lockscreen.listener.LockDeviceAdminReceiver;
import com.obrano.dropletwater.lockscreen.listener.LockScreenService;
import com.obrano.dropletwater.lockscreen.passcode.ActivityPassCodeChange;
import com.obrano.dropletwater.lockscreen.passcode.ActivityPassCodeNew;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/** The settings screen and the passcode screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	private Application app;
	private SharedPreferences prefs;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		prefs = app.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);
		// Overlay drawing is allowed unless a test turns it off, so the permission page does not
		// interfere.
		ShadowSettings.setCanDrawOverlays(true);
	}

	private MainPreferenceActivity settings() {
		return Robolectric.buildActivity(MainPreferenceActivity.class).setup().get();
	}

	private static void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/**
	 * The screen opens the policy and mail intents only when something resolves them, so tests
	 * that expect them register a made-up handler first.
	 */
	private void addHandler(Intent intent) {
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = "handler";
		info.activityInfo.name = "handler.Main";
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, info);
	}

	@Test
	public void startShowsLockToggleAndAsksOverlayPermission() {
		// With overlay drawing refused and the flag stored true, settings must uncheck the toggle,
		// clear the flag, open the overlay permission page and stop the service.
		ShadowSettings.setCanDrawOverlays(false);
		prefs.edit().putBoolean("PREF_CB_ENABLE", true).commit();
		MainPreferenceActivity a = settings();
		assertFalse(((ToggleButton) a.findViewById(R.id.cb_enable_Screen_lock)).isChecked());
		assertFalse(prefs.getBoolean("PREF_CB_ENABLE", true));
		assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(a).getNextStartedActivity().getAction());
		assertEquals(LockScreenService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

		// With a password and the flag, settings opens toggled on and starts the service.
		prefs.edit().putString("password", "1234").putBoolean("PREF_CB_ENABLE", true).commit();
		a = settings();
		assertTrue(((ToggleButton) a.findViewById(R.id.cb_enable_Screen_lock)).isChecked());
		assertEquals(LockScreenService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void lockToggleWithoutPasswordOpensNewPasscodeAndStoresIt() {
		MainPreferenceActivity a = settings();
		// With no password the toggle closes settings and opens the new-passcode screen.
		click(a, R.id.cb_enable_Screen_lock);
		assertTrue(a.isFinishing());
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(ActivityPassCodeNew.class.getName(), next.getComponent().getClassName());

		ActivityPassCodeNew n = Robolectric.buildActivity(ActivityPassCodeNew.class, next).setup().get();
		// A mismatched pair and an empty pair are both refused: toast c2, nothing stored, screen
		// stays open.
		String[][] bad = {{"1234", "1243"}, {"", ""}};
		for (String[] codes : bad) {
			type(n, R.id.password, codes[0]);
			type(n, R.id.passwordconfirm, codes[1]);
			click(n, R.id.ok);
			assertEquals(n.getString(R.string.c2), ShadowToast.getTextOfLatestToast());
			assertNull(prefs.getString("password", null));
			assertFalse(n.isFinishing());
		}
		// A matching pair stores the password, sets the enable flag, closes the screen and returns
		// to settings.
		type(n, R.id.password, "1234");
		type(n, R.id.passwordconfirm, "1234");
		click(n, R.id.ok);
		assertEquals("1234", prefs.getString("password", null));
		assertTrue(prefs.getBoolean("PREF_CB_ENABLE", false));
		assertTrue(n.isFinishing());
		assertEquals(MainPreferenceActivity.class.getName(), shadowOf(n).getNextStartedActivity().getComponent().getClassName());

		// Back from the new-passcode screen also returns to settings.
		ActivityPassCodeNew back = Robolectric.buildActivity(ActivityPassCodeNew.class).setup().get();
		back.onBackPressed();
		assertEquals(MainPreferenceActivity.class.getName(), shadowOf(back).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void lockToggleWithPasswordStartsAndStopsService() {
		prefs.edit().putString("password", "1234").commit();
		MainPreferenceActivity a = settings();
		// With a password the toggle works in place: on sets the flag and starts the service, off
		// clears it and stops the service, and settings stays open.
		click(a, R.id.cb_enable_Screen_lock);
		assertTrue(prefs.getBoolean("PREF_CB_ENABLE", false));
		assertEquals(LockScreenService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		click(a, R.id.cb_enable_Screen_lock);
		assertFalse(prefs.getBoolean("PREF_CB_ENABLE", true));
		assertEquals(LockScreenService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertFalse(a.isFinishing());
	}

	@Test
	public void changePasscodeChecksOldAndConfirm() {
		MainPreferenceActivity a = settings();
		// Change passcode opens the new-passcode screen while no password exists and the change
		// screen once one does.
		click(a, R.id.btn_change_pass);
		assertEquals(ActivityPassCodeNew.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		prefs.edit().putString("password", "1234").commit();
		click(a, R.id.btn_change_pass);
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(ActivityPassCodeChange.class.getName(), next.getComponent().getClassName());

		ActivityPassCodeChange c = Robolectric.buildActivity(ActivityPassCodeChange.class, next).setup().get();
		// A wrong old passcode is refused with toast c2 and the stored password is kept.
		type(c, R.id.passwordold, "1111");
		type(c, R.id.passwordnew, "5678");
		type(c, R.id.passwordnewconfirm, "5678");
		click(c, R.id.ok);
		assertEquals(c.getString(R.string.c2), ShadowToast.getTextOfLatestToast());
		assertEquals("1234", prefs.getString("password", null));

		// Right old passcode but confirm 5679 differs from new 5678: a second toast, nothing
		// stored, and the old and confirm fields are emptied.
		type(c, R.id.passwordold, "1234");
		type(c, R.id.passwordnewconfirm, "5679");
		click(c, R.id.ok);
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals("1234", prefs.getString("password", null));
		assertEquals("", ((EditText) c.findViewById(R.id.passwordold)).getText().toString());
		assertEquals("", ((EditText) c.findViewById(R.id.passwordnewconfirm)).getText().toString());

		// All three fields are retyped because the refusal above emptied two of them.
		type(c, R.id.passwordold, "1234");
		type(c, R.id.passwordnew, "5678");
		type(c, R.id.passwordnewconfirm, "5678");
		click(c, R.id.ok);
		assertEquals("5678", prefs.getString("password", null));
		assertTrue(c.isFinishing());
	}

	@Test
	public void deviceAdminToggleRemovesActiveAdminElseToasts() {
		MainPreferenceActivity a = settings();
		// When this app is not an active device admin the toggle only toasts b8.
		click(a, R.id.cb_enable_admin);
		assertEquals(a.getString(R.string.b8), ShadowToast.getTextOfLatestToast());

		DevicePolicyManager dpm = (DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE);
		ComponentName admin = new ComponentName(app, LockDeviceAdminReceiver.class);
		// When it is active the toggle removes it and stores true under "uninstall".
		shadowOf(dpm).setActiveAdmin(admin);
		click(a, R.id.cb_enable_admin);
		assertFalse(dpm.isAdminActive(admin));
		assertTrue(prefs.getBoolean("uninstall", false));
	}

	@Test
	public void moreAppOpensStorePageAndPolicyOpensOnlyWhenHandled() {
		MainPreferenceActivity a = settings();
		// Opens a view intent whose data is the store details URI for this package.
		click(a, R.id.btn_more_app);
		Intent store = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(Uri.parse("market://details?id=" + app.getPackageName()), store.getData());

		// The policy button starts nothing until a handler for its view intent is registered.
		click(a, R.id.btn_one_app1);
		assertNull(shadowOf(a).getNextStartedActivity());
		addHandler(new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy-policy.example/")));
		click(a, R.id.btn_one_app1);
		assertEquals(Intent.ACTION_VIEW, shadowOf(a).getNextStartedActivity().getAction());
	}

	@Test
	public void backOpensMailOnceThenFinishesOnResume() {
		// With a mail handler, the first back opens a send-to intent and keeps the screen; pausing
		// and resuming then finishes it.
		addHandler(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:contact@mail.example")));
		ActivityController<MainPreferenceActivity> c = Robolectric.buildActivity(MainPreferenceActivity.class).setup();
		c.get().onBackPressed();
		assertEquals(Intent.ACTION_SENDTO, shadowOf(c.get()).getNextStartedActivity().getAction());
		assertFalse(c.get().isFinishing());
		c.pause().resume();
		assertTrue(c.get().isFinishing());

		// A second settings screen in the same run opens no mail on back and finishes at once, so
		// the mail step happens only the first time.
		MainPreferenceActivity again = settings();
		again.onBackPressed();
		assertNull(shadowOf(again).getNextStartedActivity());
		assertTrue(again.isFinishing());
	}
}

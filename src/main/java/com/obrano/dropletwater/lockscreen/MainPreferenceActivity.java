/*
 * Settings screen for the lock screen, with toggles for the lock service and device admin, buttons
 * leading to password, wallpaper and button-image settings, a privacy-policy button and a
 * full-screen ad helper. The PREF_CB_ENABLE flag in MY_PREFS ties it together. startLockService
 * and stopLockService write the flag before starting or stopping LockScreenService, onCreate and
 * onResume copy it to the toggle, and onActivityResult sets both from a result. Listener classes
 * reach its fields through the static getters and act through startLock, stopLock and requestAd,
 * so onCreate must have set prefs, prefsEditor and adHelper first.
 */
package com.obrano.dropletwater.lockscreen;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.obrano.dropletwater.lockscreen.listener.LockDeviceAdminReceiver;
import com.obrano.dropletwater.lockscreen.listener.LockScreenService;

import unnamed.AdHelper;
import unnamed.AdRequest;
import unnamed.AdRequestBuilder;
import unnamed.AppLinkHelper;
import unnamed.DeviceAdminToggleListener;
import unnamed.LockScreenUtils;
import unnamed.LockToggleListener;
import unnamed.OpenButtonImageListener;
import unnamed.OpenPrivacyPolicyListener;
import unnamed.OpenWallpaperListener;
import unnamed.PasswordSetupListener;
import unnamed.PreferenceItemAction;
import unnamed.RateAppListener;
import unnamed.SystemHelper;

/**
 * The actual preferences activity
 */
public class MainPreferenceActivity extends Activity {
	private ToggleButton screenLockToggle;
	private ToggleButton adminToggle;
	private Button moreAppButton;
	private Button changePassButton;
	private Button changeWallpaperButton;
	private Button changeImageButton;
	private DevicePolicyManager devicePolicyManager;
	private ComponentName adminComponent;
	private SharedPreferences prefs;
	private SharedPreferences.Editor prefsEditor;
	private Context context;
	private AdHelper adHelper;
	private Toast toast;

	/**
	 * Set by onBackPressed when the link check returns true; onResume then finishes the activity.
	 */
	private boolean exitRequested = false;

	/**
	 * These are fixed values with no setters here, read by other classes through the getChoice
	 * methods.
	 */
	private int choiceOne = 1;
	private int choiceTwo = 2;
	private int choiceThree = 3;
	private int choiceFour = 4;

	private int choiceNone = 0;

	public static Context getHostContext(MainPreferenceActivity activity) {
		return activity.context;

	}

	public static SharedPreferences getPrefs(MainPreferenceActivity activity) {
		return activity.prefs;

	}

	public static SharedPreferences.Editor getPrefsEditor(
			MainPreferenceActivity activity) {
		return activity.prefsEditor;

	}

	public static DevicePolicyManager getDevicePolicyManager(
			MainPreferenceActivity activity) {
		return activity.devicePolicyManager;

	}

	public static ComponentName getAdminComponent(MainPreferenceActivity activity) {
		return activity.adminComponent;

	}

	public static void setToast(MainPreferenceActivity activity, Toast toast) {
		activity.toast = toast;

	}

	public static Toast getToast(MainPreferenceActivity activity) {
		return activity.toast;

	}

	public static int getChoiceOne(MainPreferenceActivity activity) {
		return activity.choiceOne;
	}

	public static int getChoiceTwo(MainPreferenceActivity activity) {
		return activity.choiceTwo;

	}

	public static int getChoiceThree(MainPreferenceActivity activity) {
		return activity.choiceThree;

	}

	public static int getChoiceFour(MainPreferenceActivity activity) {
		return activity.choiceFour;

	}

	public static int getChoiceNone(MainPreferenceActivity activity) {
		return activity.choiceNone;

	}

	public static ToggleButton getScreenLockToggle(MainPreferenceActivity activity) {
		return activity.screenLockToggle;

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		this.prefs = getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);
		context = this;
		// The saved enabled flag is read before anything below rewrites it.
		boolean pref = prefs.getBoolean("PREF_CB_ENABLE", false);
		this.screenLockToggle = (ToggleButton) findViewById(R.id.cb_enable_Screen_lock);
		this.adminToggle = (ToggleButton) findViewById(R.id.cb_enable_admin);
		this.changePassButton = (Button) findViewById(R.id.btn_change_pass);
		this.changeWallpaperButton = (Button) findViewById(R.id.btn_change_wallpaper);
		this.changeImageButton = (Button) findViewById(R.id.btn_change_image);
		this.moreAppButton = (Button) findViewById(R.id.btn_more_app);

		// Set before the listener is attached, so restoring the state fires no callback.
		screenLockToggle.setChecked(pref);

		this.devicePolicyManager = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
		this.adminComponent = new ComponentName(this, LockDeviceAdminReceiver.class);

		prefsEditor = prefs.edit();
		// typelock is forced to "2" on every start, so the type check below always passes.
		prefsEditor.putString("typelock", "2");
		prefsEditor.putBoolean("incomming_state", false);
		prefsEditor.commit();
		moreAppButton.setOnClickListener(new RateAppListener(
				MainPreferenceActivity.this));

		try {
			// Any exception from prepare is ignored, so the settings screen still opens.
			SystemHelper.prepare(this.context);
		} catch (Exception ex) {
		}

		String type = prefs.getString("typelock", "");

		if (type.equals("2") || type.equals("3")) {

			prefs = getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);

			// With a saved password and the flag on, the service is started again. Without a
			// password, the toggle is unchecked and the flag cleared, still before the listener
			// exists.
			String password = prefs.getString("password", null);
			if (password != null) {

				if (pref) {
					this.startLockService();
				}

			} else {
				this.screenLockToggle.setChecked(false);
				this.stopLockService();
			}
		}

		// listeners
		this.screenLockToggle.setOnCheckedChangeListener(new LockToggleListener(
				MainPreferenceActivity.this));
		this.changePassButton.setOnClickListener(new PasswordSetupListener(
				MainPreferenceActivity.this));
		this.changeWallpaperButton
				.setOnClickListener(new OpenWallpaperListener(
						MainPreferenceActivity.this));

		// The same b8 string goes to both the admin toggle listener and the ad action listener.
		final String retryText = this.getString(R.string.b8);

		this.adminToggle.setOnCheckedChangeListener(new DeviceAdminToggleListener(
				MainPreferenceActivity.this, retryText));
		this.changeImageButton.setOnClickListener(new OpenButtonImageListener(
				MainPreferenceActivity.this));

		@SuppressWarnings("unused")
		boolean active = this.devicePolicyManager
				.isAdminActive(this.adminComponent);

		@SuppressWarnings("unused")
		String disablePolicy = getIntent().getStringExtra("disable_policy");
		this.adHelper = new AdHelper(this);

		String fullAd = getString(R.string.admob_fullads_id);
		this.adHelper.setAdUnitId(fullAd);
		AdRequestBuilder builder = new AdRequestBuilder();
		builder.build();
		LockScreenUtils.isAdFree();
		this.adHelper.setActionListener(new PreferenceItemAction(
				MainPreferenceActivity.this, retryText));

		Button twoApp = (Button) findViewById(R.id.btn_one_app1);
		Button oneApp = (Button) findViewById(R.id.btn_one_app2);
		// Either button may be absent from the layout, hence the null checks; btn_one_app2 is
		// hidden.
		if (oneApp != null) {
			oneApp.setVisibility(View.GONE);
		}
		// twoApp, whenever it exists, shows the privacy policy text.
		if (twoApp != null) {
			twoApp.setVisibility(View.VISIBLE);
			twoApp.setText(getString(R.string.privacy_policy_text));
			twoApp.setOnClickListener(new OpenPrivacyPolicyListener(this));
		}
	}

	/**
	 * Builds a fresh request on each call; adHelper is only set in onCreate.
	 */
	public static void requestAd(MainPreferenceActivity activity) {
		AdRequestBuilder builder = new AdRequestBuilder();
		AdRequest anyRequest = builder.build();
		activity.adHelper.loadAd(anyRequest);
	}

	public static void stopLock(MainPreferenceActivity activity) {
		activity.stopLockService();

	}

	/**
	 * commit writes the flag synchronously before stopService, so the stored state already reads
	 * off when the service stops.
	 */
	private void stopLockService() {
		this.prefsEditor.putBoolean("PREF_CB_ENABLE", false);
		this.prefsEditor.commit();
		stopService(new Intent(this, LockScreenService.class));

	}

	public static void startLock(MainPreferenceActivity activity) {
		activity.startLockService();

	}

	/**
	 * startService on an already running service delivers another start command rather than
	 * creating a second instance.
	 */
	private void startLockService() {
		this.prefsEditor.putBoolean("PREF_CB_ENABLE", true);
		this.prefsEditor.commit();
		Intent i = new Intent(this, LockScreenService.class);
		startService(i);

	}

	@Override
	public void onBackPressed() {
		// When checkLink returns false, the activity closes normally. Otherwise it stays open, and
		// exitRequested makes the next onResume finish it.
		if (!AppLinkHelper.checkLink(this.context, 1, "contact@mail.example",
				"waterlockscreenkeypad")) {
			super.onBackPressed();
		} else {
			this.exitRequested = true;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	protected void onResume() {
		super.onResume();
		/**
		 * restore state of toggle button
		 */
		boolean isLocked = this.prefs.getBoolean(
				"PREF_CB_ENABLE", false);
		// This only switches the toggle on; a false flag leaves it as it is. The listener is
		// attached by now, so a change here reaches LockToggleListener.
		if (isLocked) {
			this.screenLockToggle.setChecked(true);
		}

		if (this.exitRequested) {
			this.finish();
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		// Request code 47 is ignored. Only 2355 is handled, and it makes the toggle and
		// PREF_CB_ENABLE match whether the result was RESULT_OK.
		if (requestCode != 47) {
			if (requestCode == 2355) {
				if (resultCode == RESULT_OK) {
					// setChecked notifies LockToggleListener when the state changes, in addition
					// to the flag written next.
					this.screenLockToggle.setChecked(true);
					this.prefsEditor.putBoolean("PREF_CB_ENABLE", true);
					this.prefsEditor.commit();
				} else {
					this.screenLockToggle.setChecked(false);
					this.prefsEditor.putBoolean("PREF_CB_ENABLE", false);
					this.prefsEditor.commit();
				}

			}
		}

	}

}

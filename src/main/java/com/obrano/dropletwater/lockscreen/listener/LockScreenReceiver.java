package com.obrano.dropletwater.lockscreen.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.PowerManager;

import com.obrano.dropletwater.lockscreen.passcode.UnlockPassCodeActivity;
import com.obrano.dropletwater.lockscreen.passcode.UnlockPassCodeIMGActivity;
import com.obrano.dropletwater.lockscreen.passcode.UnlockSliderActivity;

import unnamed.PrefsEditorHolder;
import unnamed.ServiceStartTask;

/**
 * Shows the unlock screen when the screen goes off while the lock is on and no call pauses it.
 * After boot it starts the lock service through ServiceStartTask.
 */
public class LockScreenReceiver extends BroadcastReceiver {

	public Context context;
	public SharedPreferences prefs;
	public PrefsEditorHolder prefsHolder;
	private boolean lockPaused = false;

	public LockScreenReceiver() {
	}

	public LockScreenReceiver(Context context) {
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		this.prefs = context.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);
		this.prefsHolder = new PrefsEditorHolder(context);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (this.context == null) {
			init(context);
		}
		String action = intent.getAction();
		if (Intent.ACTION_BOOT_COMPLETED.equals(action)) {
			new Handler().post(new ServiceStartTask(this, context));
		} else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
			if (prefs.getBoolean("PREF_CB_ENABLE", false) && !lockPaused) {
				startUnlockScreen(this, context);
			}
		}
	}

	/**
	 * Stores "current_state" "lock" and starts the unlock screen chosen by "typelock": "1" slide,
	 * "3" image keypad, anything else the passcode keypad.
	 */
	public static void startUnlockScreen(LockScreenReceiver receiver, Context context) {
		receiver.prefs.edit().putString("current_state", "lock").commit();
		String type = receiver.prefs.getString("typelock", "");
		Class<?> screen = UnlockPassCodeActivity.class;
		if (type.equals("1")) {
			screen = UnlockSliderActivity.class;
		} else if (type.equals("3")) {
			screen = UnlockPassCodeIMGActivity.class;
		}
		Intent intent = new Intent(context, screen);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public static void pauseLock(LockScreenReceiver receiver) {
		receiver.lockPaused = true;
	}

	public static void resumeLock(LockScreenReceiver receiver) {
		receiver.lockPaused = false;
	}

	/**
	 * Whether the screen is on.
	 */
	public static boolean readScreenState(Context context) {
		return ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).isInteractive();
	}
}

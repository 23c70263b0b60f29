/*
 * onCreate makes one LockScreenReceiver, registers it for screen-off broadcasts and wraps it in a
 * phone state listener for call state; onDestroy removes both.
 */
package com.obrano.dropletwater.lockscreen.listener;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import unnamed.LockScreenPhoneStateListener;

/**
 * Runs while the lock is on: a LockScreenReceiver hears the screen going off and the call state.
 */
public class LockScreenService extends Service {

	private LockScreenReceiver receiver;
	private LockScreenPhoneStateListener phoneStateListener;

	@Override
	public void onCreate() {
		super.onCreate();
		receiver = new LockScreenReceiver(this);
		// It is registered at runtime because screen-off broadcasts are not delivered to receivers
		// declared only in the manifest.
		registerReceiver(receiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
		phoneStateListener = new LockScreenPhoneStateListener(receiver);
		((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(phoneStateListener,
				PhoneStateListener.LISTEN_CALL_STATE);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// START_STICKY asks the system to recreate the service after it is killed, which runs
		// onCreate and registers again.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(phoneStateListener,
				PhoneStateListener.LISTEN_NONE);
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Only started, never bound.
		return null;
	}
}

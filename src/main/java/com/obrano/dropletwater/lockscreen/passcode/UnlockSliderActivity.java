/*
 * Slide unlock screen: onCreate marks the device locked and registers this activity as the
 * SlideToUnlock listener, and onSlideComplete stores the unlocked state and finishes. A call state
 * listener is added in onCreate and removed in onDestroy.
 */
package com.obrano.dropletwater.lockscreen.passcode;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.obrano.dropletwater.lockscreen.R;

import unnamed.LockScreenUtils;
import unnamed.SlideCompleteListener;
import unnamed.SliderCallEndFinishListener;

/**
 * Unlock screen without a passcode: sliding the SlideToUnlock control to the end unlocks.
 */
public class UnlockSliderActivity extends Activity implements SlideCompleteListener {

    private PhoneStateListener phoneStateListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locked state is saved before the layout is set; onSlideComplete reverses it.
        LockScreenUtils.saveLockedState(this, true);
        setContentView(R.layout.activity_unlock_slider);

        ((SlideToUnlock) findViewById(R.id.slide_to_unlock)).setOnUnlockListener(this);

        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        phoneStateListener = new SliderCallEndFinishListener(this);
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    @Override
    protected void onDestroy() {
        ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        super.onDestroy();
    }

    @Override
    public void onSlideComplete() {
        // These are the same keys and values the passcode screen writes on a correct code,
        // including the "current_state" key that LockScreenReceiver sets to "lock".
        SharedPreferences.Editor editor = getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).edit();
        editor.putString("current_state", "unlock");
        editor.putBoolean("incomming_state", false);
        // commit is synchronous, so the state is written before finish.
        editor.commit();
        LockScreenUtils.saveLockedState(this, false);
        finish();
    }
}

/*
 * Image-keypad unlock screen. It marks the device locked, then binds ten CircularButton keys and a
 * backspace key to listener classes; these call back into appendDigit and onPasscodeChanged. The
 * typed digits live in passcode, and passcodeLength counts them; both are public so that the
 * listeners can change them. A call state listener is registered in onCreate and removed in
 * onDestroy.
 */
package com.obrano.dropletwater.lockscreen.passcode;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Vibrator;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;

import com.obrano.dropletwater.lockscreen.R;

import unnamed.BackspaceClickListener2;
import unnamed.CallEndFinishListener;
import unnamed.ClearLongClickListener2;
import unnamed.Digit0ClickListener;
import unnamed.Digit1ClickListener;
import unnamed.Digit2ClickListener;
import unnamed.Digit3ClickListener;
import unnamed.Digit4ClickListener;
import unnamed.Digit5ClickListener;
import unnamed.Digit6ClickListener;
import unnamed.Digit7ClickListener;
import unnamed.Digit8ClickListener;
import unnamed.Digit9ClickListener;
import unnamed.LockScreenUtils;

/**
 * Passcode unlock screen with round image keys; the typed digits are shown in a field.
 */
public class UnlockPassCodeIMGActivity extends Activity {

    /**
     * On a wrong code this field is replaced with a new builder rather than cleared.
     */
    public StringBuilder passcode = new StringBuilder();
    /**
     * Mirrors passcode.length() and is capped at four, so it must be reset together with passcode.
     */
    public int passcodeLength;
    public EditTextNoKeyBoard passcodeView;

    private SharedPreferences prefs;
    private PhoneStateListener phoneStateListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locked state is recorded before the layout appears; onPasscodeChanged records the
        // unlocked state just before finish.
        LockScreenUtils.saveLockedState(this, true);
        setContentView(R.layout.activity_unlock_passcode_img);
        prefs = getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);

        passcodeView = (EditTextNoKeyBoard) findViewById(R.id.passcode_field);

        // keyIds and listeners are parallel arrays indexed by digit, so position i pairs
        // R.id.img_btn_i with the Digit-i listener; reordering one array without the other would
        // make a key type the wrong digit.
        int[] keyIds = {R.id.img_btn_0, R.id.img_btn_1, R.id.img_btn_2, R.id.img_btn_3, R.id.img_btn_4,
                R.id.img_btn_5, R.id.img_btn_6, R.id.img_btn_7, R.id.img_btn_8, R.id.img_btn_9};
        View.OnClickListener[] listeners = {new Digit0ClickListener(this), new Digit1ClickListener(this),
                new Digit2ClickListener(this), new Digit3ClickListener(this), new Digit4ClickListener(this),
                new Digit5ClickListener(this), new Digit6ClickListener(this), new Digit7ClickListener(this),
                new Digit8ClickListener(this), new Digit9ClickListener(this)};
        // Key i shows the keypad frame of digit i.
        for (int i = 0; i < keyIds.length; i++) {
            CircularButton key = (CircularButton) findViewById(keyIds[i]);
            // The asset is scaled to the button size from LockScreenUtils, for example "7.png" for
            // key 7.
            key.setImageBitmap(LockScreenUtils.loadScaledAssetBitmap(this, i + ".png",
                    LockScreenUtils.getButtonSize(this)));
            key.setOnClickListener(listeners[i]);
        }

        View backButton = findViewById(R.id.img_btn_back);
        backButton.setOnClickListener(new BackspaceClickListener2(this));
        // A tap and a long press on the same view go to separate listeners, both holding this
        // activity.
        backButton.setOnLongClickListener(new ClearLongClickListener2(this));

        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        phoneStateListener = new CallEndFinishListener(this);
        // The listener is removed in onDestroy; otherwise the telephony service would keep a
        // reference to the finished activity.
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    @Override
    protected void onDestroy() {
        ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        super.onDestroy();
    }

    /**
     * Adds a digit while fewer than four are typed, and shows the digits typed.
     */
    public void appendDigit(String digit) {
        // A fifth or later digit is dropped, because with four typed the check has already either
        // unlocked or cleared.
        if (passcodeLength < 4) {
            passcodeLength++;
            passcode.append(digit);
            passcodeView.setText(passcode.toString());
        }
    }

    /**
     * The stored password unlocks and closes the screen; four wrong digits vibrate and clear.
     */
    public void onPasscodeChanged() {
        // The code is compared after every digit, so a stored password shorter than four digits
        // unlocks as soon as it is typed; for example, "12" unlocks after two keys.
        if (passcode.toString().equals(prefs.getString("password", ""))) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("current_state", "unlock");
            editor.putBoolean("incomming_state", false);
            // commit writes synchronously, so the state is stored before finish closes the screen.
            editor.commit();
            LockScreenUtils.saveLockedState(this, false);
            finish();
        } else if (passcode.length() == 4) {
            ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(200);
            // Only a full four-digit entry that did not match counts as wrong; shorter entries
            // wait for more digits.
            passcodeLength = 0;
            passcode = new StringBuilder();
            passcodeView.setText("");
        }
    }
}

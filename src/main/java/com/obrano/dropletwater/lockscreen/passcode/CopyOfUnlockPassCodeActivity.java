/*
 * Runs a passcode lock screen. onCreate saves the locked state, disables the keyguard and inflates
 * the unlock layout into an overlay that is added through WindowManager as a system alert window.
 * It then styles the date, clock and custom text from MY_PREFS and wires a ten-key keypad. Digit,
 * backspace and clear presses go to separate listener classes, which share state with this
 * activity through the public passcodeInput, inputLength and prefs fields and the static
 * accessors; updateIndicators redraws the four dots from a digit count. onResume schedules
 * AutoLockTask on relockHandler, onPause may send a broadcast when another package is on top, and
 * onDestroy removes the call listener, the pending task and the overlay.
 */
package com.obrano.dropletwater.lockscreen.passcode;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DigitalClock;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrano.dropletwater.lockscreen.AnimationButton;
import com.obrano.dropletwater.lockscreen.R;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import unnamed.AutoLockTask;
import unnamed.BackspaceClickListener;
import unnamed.CallEndListener;
import unnamed.ClearLongClickListener;
import unnamed.DigitAppendCallback;
import unnamed.LockScreenUtils;
import unnamed.PasscodeCheckTask;
import unnamed.PasscodeResetTask;

public class CopyOfUnlockPassCodeActivity extends Activity {

    /**
     * Digits typed so far; a fresh builder is created in onCreate, and the keypad listeners reach
     * it through the static accessors.
     */
    public StringBuilder passcodeInput;
    public  DevicePolicyManager devicePolicyManager;

    private RelativeLayout oneKeyLayout;
    private RelativeLayout twoKeyLayout;
    private RelativeLayout zeroKeyLayout;
    private TextView backspaceTextTop;
    private TextView backspaceText;
    private ImageView passIndicator1;
    private ImageView passIndicator2;
    private ImageView passIndicator3;
    private ImageView passIndicator4;
    private ImageView unlockImage;
    private WindowManager windowManager;
    private AnimationButton digitButton0;
    private AnimationButton digitButton1;
    private AnimationButton digitButton2;
    private AnimationButton digitButton3;
    private AnimationButton digitButton4;
    private AnimationButton digitButton5;
    private AnimationButton digitButton6;
    private AnimationButton digitButton7;
    private AnimationButton digitButton8;
    private AnimationButton digitButton9;
    public  SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    public   ComponentName adminComponent;

    private View rootView;
    public   int passcodeLength = 4;
    /**
     * Digit count kept by outside code through setInputLength/getInputLength; no method in this
     * class writes it directly.
     */
    public   int inputLength;



    private int wrongAttempts = 0;
    private Bitmap backgroundBitmap = null;
    private TextView dateText;
    private RelativeLayout backgroundLayout;
    public  boolean unlockPending = false;

    /**
     * Seconds before relockRunnable runs after each resume.
     */
    public   int relockDelaySeconds = 60;
    public   int idleSeconds=30;


    private ActivityManager activityManager;
    private RelativeLayout threeKeyLayout;
    private RelativeLayout fourKeyLayout;
    private RelativeLayout fiveKeyLayout;
    private RelativeLayout sixKeyLayout;
    private RelativeLayout sevenKeyLayout;
    private RelativeLayout eightKeyLayout;

    private RelativeLayout nineKeyLayout;

    private RelativeLayout overlayLayout;
    private PhoneStateListener phoneStateListener;
    /**
     * Created with the activity, so it posts to the main thread; the same instance both posts and
     * removes relockRunnable, so cancelling matches the earlier post.
     */
    private final Handler relockHandler = new Handler();

    // Posted on resume, runs after relockDelaySeconds
    private Runnable relockRunnable = new AutoLockTask(
            CopyOfUnlockPassCodeActivity.this);


    /**
     * Static accessors that let the listener and task classes read and replace the input builder
     * and the digit count.
     */
    public static StringBuilder getPasscodeInput(CopyOfUnlockPassCodeActivity activityunlock) {
        return activityunlock.passcodeInput;
    }

    public static void setPasscodeInput(CopyOfUnlockPassCodeActivity activityunlock,
                                        StringBuilder p) {
        activityunlock.passcodeInput = p;
    }

    public static void setInputLength(CopyOfUnlockPassCodeActivity activityunlock, int p) {
        activityunlock.inputLength = p;
    }

    public static int getInputLength(CopyOfUnlockPassCodeActivity activityunlock) {
        return activityunlock.inputLength;
    }


    /**
     * Public so other classes can post these tasks; this class itself never posts pollRunnable or
     * dismissRunnable.
     */
    public Runnable pollRunnable = new PasscodeResetTask(
            CopyOfUnlockPassCodeActivity.this);

    public Runnable dismissRunnable = new PasscodeCheckTask(
            CopyOfUnlockPassCodeActivity.this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getDecorView forces the window's decor to be created before its attributes are changed
        // below.
        getWindow().getDecorView();
        // Save lock state
        LockScreenUtils.saveLockedState(this, true);

        // The same params are applied to this activity's window and used to add the overlay;
        // TYPE_SYSTEM_ALERT needs the system alert window permission.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD,
                PixelFormat.TRANSLUCENT);
        windowManager = (WindowManager) getApplicationContext()
                .getSystemService(WINDOW_SERVICE);
        overlayLayout = new RelativeLayout(getBaseContext());
        getWindow().setAttributes(layoutParams);
        KeyguardManager km = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);

        // Uses the KeyguardLock API to turn off the system keyguard while this screen is in use.
        KeyguardManager.KeyguardLock kl = km.newKeyguardLock("keyguard");
        kl.disableKeyguard();

        // The layout is inflated twice: once into the overlay here and once as the activity's
        // content by setContentView. Every lookup below goes through rootView except
        // backgroundLayout, which comes from the activity's own copy.
        rootView = View.inflate(this, R.layout.activity_unlock_passcode, overlayLayout);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        activityManager = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);

        setContentView(R.layout.activity_unlock_passcode);
        Window window = this.getWindow();

        unlockImage = (ImageView) rootView.findViewById(R.id.img_unlock);

        // The overlay stays on screen until onDestroy removes it.
        windowManager.addView(overlayLayout, layoutParams);
        prefs = getSharedPreferences(
                "MY_PREFS", Context.MODE_PRIVATE);
        // Counts how many times the screen has appeared: a stored value of 1,000,000 or more is
        // reset to 100 before the increment, so 1,000,000 becomes 101. The key is passed to
        // LockScreenUtils.isPromptDue at the end of onCreate.
        long count = prefs.getLong(
                "KEY_NUMBER_UNLOCK_APPEAR", 0);


        if (count >= 1000000) {
            count = 100;
        }
        count = count + 1;
        prefsEditor = prefs.edit();
        prefsEditor.putLong("KEY_NUMBER_UNLOCK_APPEAR",
                count);
        prefsEditor.commit();

        prefs.getString("imagebackground",
                "");
        prefs.getString("deviceimagebackground",
                "");

        // In both branches the decor view ends up with the literal 8, because the last call
        // replaces the low-profile flag set earlier.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            unlockImage
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
            window.getDecorView().setSystemUiVisibility(8);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {

            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LOW_PROFILE);
            unlockImage
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
            window.getDecorView().setSystemUiVisibility(8);

        }


        dateText = (TextView) rootView.findViewById(R.id.datetime);
        Calendar c = Calendar.getInstance();
        // The pattern comes from KEY_DATE_FORMAT_TEXT; a stored pattern that SimpleDateFormat
        // rejects throws IllegalArgumentException here. The date is formatted once and is not
        // refreshed in this class.
        String date_format = prefs.getString(
                "KEY_DATE_FORMAT_TEXT", "EEE, yyyy MMM dd");
        final SimpleDateFormat sdf = new SimpleDateFormat(date_format);
        final String strDate = sdf.format(c.getTime());

        dateText.setText(strDate);
        DigitalClock clock = (DigitalClock) rootView
                .findViewById(R.id.digitalClock);
        int color = prefs.getInt(
                "KEY_DATE_TEXT_COLOR", Color.WHITE);
        dateText.setTextColor(color);
        // Sizes are stored as ints and passed to setTextSize, which reads them as sp.
        dateText.setTextSize(prefs
                .getInt("KEY_DATE_TEXT_SIZE", 20));

        color = prefs.getInt("KEY_CLOCK_TEXT_COLOR",
                Color.WHITE);
        clock.setTextColor(color);
        clock.setTextSize(prefs.getInt(
                "KEY_CLOCK_TEXT_SIZE", 35));

        String defText = getString(R.string.e6);
        boolean visible = prefs.getBoolean(
                "KEY_CUSTOM_TEXT_VISIBLE", false);
        TextView customText = (TextView) rootView
                .findViewById(R.id.custom_text);
        customText
                .setText(prefs.getString(
                        "KEY_CUSTOM_TEXT_CONTENT", defText));

        customText.setTextSize(prefs.getInt(
                "KEY_CUSTOM_TEXT_SIZE", 25));

        int customTextColor = prefs.getInt(
                "KEY_CUSTOM_TEXT_COLOR", Color.WHITE);
        customText.setTextColor(customTextColor);
        // The custom text is hidden with GONE by default, so it takes no space unless
        // KEY_CUSTOM_TEXT_VISIBLE is true.
        if (visible) {
            customText.setVisibility(View.VISIBLE);
        } else {
            customText.setVisibility(View.GONE);
        }

        // Passcode input

        passcodeInput = new StringBuilder();

        // UI references.


        oneKeyLayout = (RelativeLayout) rootView.findViewById(R.id.one_btn);
        twoKeyLayout = (RelativeLayout) rootView.findViewById(R.id.two_btn);
        threeKeyLayout = (RelativeLayout) rootView.findViewById(R.id.three_btn);
        fourKeyLayout = (RelativeLayout) rootView.findViewById(R.id.four_btn);
        fiveKeyLayout = (RelativeLayout) rootView.findViewById(R.id.five_btn);
        sixKeyLayout = (RelativeLayout) rootView.findViewById(R.id.six_btn);
        sevenKeyLayout = (RelativeLayout) rootView.findViewById(R.id.seven_btn);
        eightKeyLayout = (RelativeLayout) rootView.findViewById(R.id.eight_btn);
        nineKeyLayout = (RelativeLayout) rootView.findViewById(R.id.nine_btn);
        zeroKeyLayout = (RelativeLayout) rootView.findViewById(R.id.zero_btn);

        backspaceTextTop = (TextView) rootView.findViewById(R.id.back_btn);
        // A tap goes to BackspaceClickListener and a long press to ClearLongClickListener; both
        // are given this activity.
        backspaceTextTop
                .setOnClickListener(new BackspaceClickListener(CopyOfUnlockPassCodeActivity.this));
        backspaceTextTop
                .setOnLongClickListener(new ClearLongClickListener(CopyOfUnlockPassCodeActivity.this));


        digitButton0 = (AnimationButton) rootView
                .findViewById(R.id.zero_image);
        digitButton1 = (AnimationButton) rootView
                .findViewById(R.id.one_image);
        digitButton2 = (AnimationButton) rootView
                .findViewById(R.id.two_image);
        digitButton3 = (AnimationButton) rootView
                .findViewById(R.id.three_image);
        digitButton4 = (AnimationButton) rootView
                .findViewById(R.id.four_image);
        digitButton5 = (AnimationButton) rootView
                .findViewById(R.id.five_image);
        digitButton6 = (AnimationButton) rootView
                .findViewById(R.id.six_image);
        digitButton7 = (AnimationButton) rootView
                .findViewById(R.id.seven_image);
        digitButton8 = (AnimationButton) rootView
                .findViewById(R.id.eight_image);
        digitButton9 = (AnimationButton) rootView
                .findViewById(R.id.nine_image);


        // Array order is digits 0 to 9, so the loop index k equals the digit: the button at index
        // 3 gets frame "3.png" and appends "3".
        final AnimationButton[] animationButtons =
                new AnimationButton[] {digitButton0,
                        digitButton1, digitButton2, digitButton3,
                        digitButton4, digitButton5, digitButton6,
                        digitButton7, digitButton8, digitButton9};


        int k = 0;
        for (AnimationButton animationButton : animationButtons) {
            // Each button gets four frames, its own digit image first and then three shared ones,
            // plus a square size from LockScreenUtils.
            String[] images = new String[4];
            images[0] = k + ".png";
            images[1] = "b7.png";
            images[2] = "b8.png";
            images[3] = "b9.png";
            animationButton.setWidth(LockScreenUtils.getButtonSize(this));
            animationButton.setHeight(LockScreenUtils.getButtonSize(this));
            animationButton.setFrames(images);

            k++;
        }
        k = 0;
        // A new string is built for each iteration, so each DigitAppendCallback holds its own
        // digit.
        for (AnimationButton animationButton : animationButtons) {
            final String add = "" + k;
            k++;
            animationButton
                    .setAnimationOnClickListener(new DigitAppendCallback(CopyOfUnlockPassCodeActivity.this,
                            add));
        }


        passIndicator1 = (ImageView) rootView
                .findViewById(R.id.imgpass1);
        passIndicator2 = (ImageView) rootView
                .findViewById(R.id.imgpass2);
        passIndicator3 = (ImageView) rootView
                .findViewById(R.id.imgpass3);
        passIndicator4 = (ImageView) rootView
                .findViewById(R.id.imgpass4);

        // Same back_btn view as backspaceTextTop; updateIndicators uses this reference to recolour
        // and hide the backspace key.
        backspaceText = (TextView) rootView.findViewById(R.id.back_btn);

        // Receives call-state changes until onDestroy switches the listener to LISTEN_NONE.
        phoneStateListener = new CallEndListener(this);
        TelephonyManager telephonyManager = (TelephonyManager) this
                .getSystemService(TELEPHONY_SERVICE);
        telephonyManager.listen(phoneStateListener,
                PhoneStateListener.LISTEN_CALL_STATE);

        // Background image
        backgroundLayout = (RelativeLayout) findViewById(R.id.backgroundpasscode);
        backgroundLayout.setVisibility(View.GONE);
        // Ensure buttons are correct size
        applyLayoutSizes();
        LockScreenUtils.isPromptDue(prefs, "KEY_NUMBER_UNLOCK_APPEAR");

    }

    /**
     * Applies the configured sizes and margins to the keypad layout.
     */
    private void applyLayoutSizes() {
        // Key sizes.

        RelativeLayout[] numberButtons =
                new RelativeLayout[] {oneKeyLayout, twoKeyLayout,
                        threeKeyLayout, fourKeyLayout, fiveKeyLayout,
                        sixKeyLayout, sevenKeyLayout, eightKeyLayout,
                        nineKeyLayout, zeroKeyLayout};

        // All ten keys become squares of getButtonSize. This runs after setContentView but before
        // the first layout pass, so the changed params are used when the views are first laid out.
        for (int i = 0; i < 10; i++) {

            RelativeLayout button = numberButtons[i];
            button.getLayoutParams().height = LockScreenUtils.getButtonSize(this);
            button.getLayoutParams().width = LockScreenUtils.getButtonSize(this);

        }
        // Right margin between keys.
        RelativeLayout[] lButtons =
                new RelativeLayout[] {oneKeyLayout, twoKeyLayout,
                        fourKeyLayout, fiveKeyLayout, sevenKeyLayout,
                        eightKeyLayout};
        // Only keys in the first two columns (1, 2, 4, 5, 7, 8) get a right margin, so gaps appear
        // between columns and not after the third; zero gets none.
        for (int i = 0; i < 6; i++) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lButtons[i]
                    .getLayoutParams();
            layoutParams.setMargins(0, 0, LockScreenUtils.getColumnGap(this),
                    0);
        }
        RelativeLayout[] rows =
                new RelativeLayout[] {(RelativeLayout) rootView.findViewById(R.id.lot_num_line1),
                        (RelativeLayout) rootView.findViewById(R.id.lot_num_line2),
                        (RelativeLayout) rootView.findViewById(R.id.lot_num_line3)};
        // Each of the three digit rows gets getRowGap as its bottom margin; the casts require
        // their parents to be RelativeLayouts.
        for (int i = 0; i < 3; i++) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rows[i]
                    .getLayoutParams();
            layoutParams.setMargins(0, 0, 0, LockScreenUtils.getRowGap(
                    this));
        }

        RelativeLayout customText = (RelativeLayout) rootView.findViewById(R.id.rl_custom_text);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) customText
                .getLayoutParams();
        // The custom-text block gets the same gap as a top margin.
        layoutParams.setMargins(0, LockScreenUtils.getRowGap(this), 0, 0);
    }

    /**
     * Fills the first count dots with feelpass and leaves the rest as openpass: count 2 fills dots
     * 1 and 2. Any count outside 1 to 4, including 0 or 5, clears all four dots and uses the plain
     * delete colour; the backspace key is hidden only when count is 0. count is unboxed, so null
     * throws NullPointerException.
     */
    public final void updateIndicators(Integer count) {
        if (count == 1) {
            passIndicator1
                    .setImageResource(R.drawable.feelpass);
            passIndicator2
                    .setImageResource(R.drawable.openpass);
            passIndicator3
                    .setImageResource(R.drawable.openpass);
            passIndicator4
                    .setImageResource(R.drawable.openpass);
            backspaceText.setTextColor(getResources().getColor(R.color.delete_bold));
        } else if (count == 2) {
            passIndicator1
                    .setImageResource(R.drawable.feelpass);
            passIndicator2
                    .setImageResource(R.drawable.feelpass);
            passIndicator3
                    .setImageResource(R.drawable.openpass);
            passIndicator4
                    .setImageResource(R.drawable.openpass);
            backspaceText.setTextColor(getResources().getColor(R.color.delete_bold));
        } else if (count == 3) {
            passIndicator1
                    .setImageResource(R.drawable.feelpass);
            passIndicator2.setImageResource(
                    R.drawable.feelpass);
            passIndicator3
                    .setImageResource(R.drawable.feelpass);
            passIndicator4.setImageResource(
                    R.drawable.openpass);
            backspaceText.setTextColor(getResources().getColor(R.color.delete_bold));
        } else if (count == 4) {
            passIndicator1
                    .setImageResource(R.drawable.feelpass);
            passIndicator2.setImageResource(
                    R.drawable.feelpass);
            passIndicator3
                    .setImageResource(R.drawable.feelpass);
            passIndicator4
                    .setImageResource(R.drawable.feelpass);
            backspaceText.setTextColor(getResources().getColor(R.color.delete_bold));
        } else {
            passIndicator1.setImageResource(R.drawable.openpass);
            passIndicator2.setImageResource(R.drawable.openpass);
            passIndicator3.setImageResource(R.drawable.openpass);
            passIndicator4.setImageResource(R.drawable.openpass);
            backspaceText.setTextColor(getResources().getColor(R.color.delete));
        }
        if (count != 0) {

            backspaceText.setVisibility(View.VISIBLE);
        } else {

            backspaceText.setVisibility(View.GONE);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public boolean onKeyDown(int keycode, KeyEvent event) {
        // Home, back and menu presses are consumed and return true; every other key returns false
        // so the framework handles it.
        switch (keycode) {
            case KeyEvent.KEYCODE_HOME:
                Log.d("HOME", "ok");
                return true;

            case KeyEvent.KEYCODE_BACK:
                Log.d("BACK", "ok");


                return true;
            case KeyEvent.KEYCODE_MENU:

                return true;


        }

        return false;
    }


    @Override
    protected void onPause() {
        // getRunningTasks(1) gives the task now on top; the broadcast logic runs only when that
        // task's top activity belongs to another package.
        final List<ActivityManager.RunningTaskInfo> recentTasks = activityManager
                .getRunningTasks(1);

        ActivityManager.RunningTaskInfo recentInfo = recentTasks.get(0);

        if (!recentInfo.topActivity.getPackageName().equals(
                this.getPackageName())) {
            boolean isIncommingCall;
            int recentUnlock = prefs.getInt("recent_unlock", 0);
            Calendar c2 = Calendar.getInstance();
            // Seconds since the start of the current 12-hour half-day, because HOUR runs 0 to 11:
            // 3:02:05 gives 3*3600 + 2*60 + 5 = 10925. onResume stores the same measure under
            // recent_resume.
            int hours = c2.get(Calendar.HOUR) * 60 * 60
                    + c2.get(Calendar.MINUTE) * 60 + c2.get(Calendar.SECOND);
            isIncommingCall = prefs.getBoolean("incomming_state", false);
            // Sends the broadcast when at least 3 seconds have passed since recent_unlock, or when
            // the current value is smaller than recent_unlock because the half-day wrapped, and
            // incomming_state is false. With recent_unlock at 10925 and now at 10927 the
            // difference is 2, so nothing is sent.
            if (hours - recentUnlock >= 3 || hours < recentUnlock) {
                if (!isIncommingCall) {
                    final Intent broadcastIntent = new Intent();
                    broadcastIntent
                            .setAction("com.securesolution.app.lockscreen.receiver.CUSTOM_INTENT");
                    this.sendBroadcast(broadcastIntent);
                }
            }

        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Order: cancel the pending relock, stop call updates, then detach the overlay. Each
        // overlay step is wrapped in its own try, so an overlay that is already detached does not
        // stop super.onDestroy from running.
        relockHandler.removeCallbacks(relockRunnable);
        if (phoneStateListener != null) {
            ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(phoneStateListener,
                    PhoneStateListener.LISTEN_NONE);
        }
        try {
            if (overlayLayout != null && windowManager != null) {
                windowManager.removeView(overlayLayout);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (overlayLayout != null)
                overlayLayout.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences.Editor editor2 = prefs.edit();
        Calendar c2 = Calendar.getInstance();
        // Same seconds-of-half-day measure as in onPause, stored under recent_resume.
        int hours = c2.get(Calendar.HOUR) * 60 * 60
                + c2.get(Calendar.MINUTE) * 60 + c2.get(Calendar.SECOND);
        editor2.putInt("recent_resume", hours);
        editor2.commit();

        // The delay is in milliseconds: 60 seconds gives 60000. Each resume replaces the pending run.
        relockHandler.removeCallbacks(relockRunnable);
        relockHandler.postDelayed(relockRunnable, relockDelaySeconds * 1000);

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Log.d("hanv9488", "focus");
        // On losing focus, for example when the status bar is pulled down, the panel is collapsed
        // through reflection (collapsePanels from API 17). Any failure, such as a missing class or
        // method, is silently ignored.
        if (hasFocus == false) {
            try {
                Object statusBarService = getSystemService("statusbar");
                Class statusBarManager = Class
                        .forName("android.app.StatusBarManager");
                Method collapse = statusBarManager.getMethod(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ? "collapsePanels" : "collapse");
                collapse.setAccessible(true);
                collapse.invoke(statusBarService);
            } catch (Exception ex) {
            }

        }
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

}

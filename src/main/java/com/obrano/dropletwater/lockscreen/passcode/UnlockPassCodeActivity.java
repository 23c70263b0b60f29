/*
 * Shows a full-screen passcode lock as an extra window added through WindowManager. onCreate marks
 * the device locked, adds the inflated layout, and fills it from "MY_PREFS" with a background
 * image, the date, a clock and optional custom text. It wires ten digit buttons and a back key to
 * listener objects that receive the activity and share its state through public fields and static
 * accessors: passcodeBuilder holds the entered digits, and showPasscodeState redraws the four
 * dots. onCreate also counts how often the screen opens to decide whether to load an ad, and swaps
 * the system screen-off timeout for its own value while storing the old one for
 * restoreScreenTimeout. onDestroy unregisters the call listener and removes the window.
 */
package com.obrano.dropletwater.lockscreen.passcode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DigitalClock;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.obrano.dropletwater.lockscreen.AnimationButton;
import com.obrano.dropletwater.lockscreen.R;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import unnamed.AdEventListener;
import unnamed.AdRequest;
import unnamed.AdRequestBuilder;
import unnamed.BackLongClickListener;
import unnamed.CallStateListener;
import unnamed.DigitClickListener;
import unnamed.KeypadBackspaceListener;
import unnamed.LoadBackgroundTask;
import unnamed.LockScreenUtils;
import unnamed.OverlayHelper;
import unnamed.PasswordCheckTask;
import unnamed.UnlockResetTask;

public class UnlockPassCodeActivity extends Activity {

    private ViewGroup rootView;

    public AdView adView;
    /**
     * Four, matching the four dot views that showPasscodeState fills.
     */
    public int passcodeLength = 4;

    public SharedPreferences prefs;
    public int enteredCount;

    /**
     * Created empty in onCreate. Outside objects may swap it through setPasscodeBuilder, so read
     * it through the field each time instead of caching it.
     */
    public StringBuilder passcodeBuilder;

    private int tapCount = 0;

    private AnimationButton button0;
    private AnimationButton button1;
    private AnimationButton button2;
    private AnimationButton button3;
    private AnimationButton button4;
    private AnimationButton button5;
    private AnimationButton button6;
    private AnimationButton button7;
    private AnimationButton button8;
    private AnimationButton button9;

    private WindowManager windowManager;
    private TextView backButton;
    private TextView dateTimeLabel;

    private ImageView passDot1;
    private ImageView passDot2;
    private ImageView passDot3;
    private ImageView passDot4;
    private TextView deleteLabel;
    private ImageView backgroundImage;

    private Bitmap backgroundBitmap = null;
    private SharedPreferences.Editor prefsEditor;
    private CallStateListener phoneStateListener;

    /**
     * Both runnables are built with this instance when the object is constructed, before onCreate
     * runs and before any view exists.
     */
    public Runnable restoreTimeoutTask = new UnlockResetTask(this);
    public Runnable finishTask = new PasswordCheckTask(this);

    /**
     * The screen-off timeout, in the milliseconds Settings.System uses, that onCreate installs. It
     * also serves as a marker: when the current setting already equals it, onCreate does not save
     * it as the value to restore, so a second launch cannot overwrite the stored user value with
     * this one.
     */
    private static int unlockTimeout = 15011;

    public static StringBuilder getPasscodeBuilder(UnlockPassCodeActivity arg) {
        return arg.passcodeBuilder;
    }

    public static void setPasscodeBuilder(UnlockPassCodeActivity arg, StringBuilder builder) {
        arg.passcodeBuilder = builder;
    }

    public static void setEnteredCount(UnlockPassCodeActivity arg, int count) {
        arg.enteredCount = count;
    }

    public static int getEnteredCount(UnlockPassCodeActivity arg) {
        return arg.enteredCount;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locked state is saved before any window work, so it is recorded even if a later step
        // fails.
        LockScreenUtils.saveLockedState(this, true);

        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        final LayoutInflater layoutInflater = LayoutInflater.from(this);
        // No parent is given, because the layout is added to WindowManager below instead of being
        // set as the activity's content.
        rootView = (ViewGroup) layoutInflater.inflate(R.layout.activity_unlock_passcode, null);
        // These first values reach the activity's own window through setAttributes. The same
        // object is then modified and passed to addView for the overlay.
        WindowManager.LayoutParams paramLayout = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH|WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT);

        // The overlay is added, and later removed in onDestroy, through this application-context
        // manager, which replaces the one fetched above.
        windowManager = ((WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE));

        getWindow().setAttributes(paramLayout);
        paramLayout.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        paramLayout.width = WindowManager.LayoutParams.MATCH_PARENT;
        paramLayout.height = WindowManager.LayoutParams.MATCH_PARENT;
        paramLayout.format = PixelFormat.OPAQUE;

        // Lollipop and later get TYPE_PHONE; older releases keep TYPE_SYSTEM_ALERT.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            paramLayout.type = WindowManager.LayoutParams.TYPE_PHONE;
        } else {
            paramLayout.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            // On Lollipop and later, plain assignment replaces the touch flags set above with
            // FLAG_LAYOUT_IN_SCREEN alone. Older releases OR onto the existing flags, adding a
            // translucent status bar on KitKat.
            paramLayout.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                paramLayout.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            }
            // Below Lollipop, OverlayHelper shows its status-bar and navigation-bar views when it
            // reports them available.
            OverlayHelper overlayHelper = new OverlayHelper(this);
            if (overlayHelper.statusBarAvailable) {
                overlayHelper.statusBarView.setVisibility(View.VISIBLE);
            }
            if (overlayHelper.navBarAvailable) {
                overlayHelper.navBarView.setVisibility(View.VISIBLE);
            }
        }

        // From here on the screen shows rootView, so every view lookup below goes through rootView
        // rather than the activity's content.
        windowManager.addView(rootView, paramLayout);

        backgroundImage = (ImageView) rootView.findViewById(R.id.img_unlock);

        prefs = this.getSharedPreferences(
                "MY_PREFS", Context.MODE_PRIVATE);

        // Counts how many times the screen has opened. A count at or above 1,000,000 restarts at
        // 100: a stored 999999 becomes 1000000, and the next open reads 1000000, resets it to 100
        // and writes 101.
        long number_of_open = prefs.getLong("KEY_NUMBER_UNLOCK_APPEAR", 0);

        if (number_of_open >= 1000000){
            number_of_open = 100;
        }
        number_of_open++;

        prefsEditor = prefs.edit();

        prefsEditor.putLong("KEY_NUMBER_UNLOCK_APPEAR",number_of_open);
        // Committed synchronously before isPromptDue reads the same key further down, so the ad
        // decision includes this open.
        prefsEditor.commit();

        String imgBackgroundName = prefs.getString("imagebackground","");
        String deviceBackground = prefs.getString("deviceimagebackground","");

        if (backgroundBitmap != null){
            backgroundBitmap.recycle();
            backgroundBitmap = null;
        }

        // One of three sources is chosen. With only an asset name set, that asset is decoded from
        // imagebackground/ at screen size. With only a device image set, it is decoded as a URI.
        // When both are set or both are empty, the bundled 09.jpg is used.
        if (!imgBackgroundName.equals("") && deviceBackground.equalsIgnoreCase("")){
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            final int heightPixels = metrics.heightPixels;
            final int widthPixels = metrics.widthPixels;
            backgroundBitmap = LockScreenUtils.decodeAssetScaled(UnlockPassCodeActivity.this,
                    "imagebackground/" + imgBackgroundName, widthPixels, heightPixels);

        } else if (!deviceBackground.equalsIgnoreCase("") && imgBackgroundName.equals("")){
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            final int heightPixels = metrics.heightPixels;
            final int widthPixels = metrics.widthPixels;
            backgroundBitmap = LockScreenUtils.decodeUriScaled(this, Uri.parse(deviceBackground),
                    widthPixels, heightPixels);

            // If the URI decode returns nothing, the string is tried as a file path and decoded at
            // full size without scaling. A missing file only prints a stack trace and leaves the
            // bitmap null.
            if (backgroundBitmap == null){
                FileInputStream fileInputStream = null;
                try {
                    fileInputStream = new FileInputStream(deviceBackground);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                if (fileInputStream != null){
                    backgroundBitmap = BitmapFactory.decodeStream(fileInputStream);

                    try {
                        fileInputStream.close();
                    } catch (IOException e) {
                    }
                }
            }
        } else{
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            final int heightPixels = metrics.heightPixels;
            final int widthPixels = metrics.widthPixels;
            backgroundBitmap = LockScreenUtils.decodeAssetScaled(UnlockPassCodeActivity.this,
                    "imagebackground/09.jpg", widthPixels, heightPixels);
        }

        // When every decode fails, the ImageView keeps whatever the layout gave it.
        if (backgroundBitmap != null){
            backgroundImage.setImageBitmap(backgroundBitmap);
        }

        dateTimeLabel = (TextView) rootView.findViewById(R.id.datetime);

        Calendar cal = Calendar.getInstance();
        // The pattern comes from preferences and is formatted only once, so the date does not
        // change while the screen stays open, unlike the DigitalClock. A malformed stored pattern
        // makes the SimpleDateFormat constructor throw.
        String dateTimeFormat = prefs.getString("KEY_DATE_FORMAT_TEXT", "EEE, yyyy MMM dd");
        SimpleDateFormat sdf = new SimpleDateFormat(dateTimeFormat);
        String result = sdf.format(cal.getTime());
        dateTimeLabel.setText(result);
        dateTimeLabel.setTextColor(prefs.getInt("KEY_DATE_TEXT_COLOR", Color.WHITE));
        // Stored sizes pass to setTextSize(float), which reads them as scaled pixels (sp).
        dateTimeLabel.setTextSize(prefs.getInt("KEY_DATE_TEXT_SIZE", 25));

        DigitalClock digitalClock = (DigitalClock) rootView.findViewById(R.id.digitalClock);
        digitalClock.setTextColor(prefs.getInt("KEY_CLOCK_TEXT_COLOR", Color.WHITE));
        digitalClock.setTextSize(prefs.getInt("KEY_CLOCK_TEXT_SIZE", 35));

        String content = getString(R.string.e6);
        // The custom text is hidden unless the flag has been stored as true. Its default content
        // is a string resource.
        boolean isVisible = prefs.getBoolean("KEY_CUSTOM_TEXT_VISIBLE", false);
        TextView customText = (TextView) rootView.findViewById(R.id.custom_text);
        customText.setText(prefs.getString("KEY_CUSTOM_TEXT_CONTENT", content));
        customText.setTextSize(prefs.getInt("KEY_CUSTOM_TEXT_SIZE", 25));
        customText.setTextColor(prefs.getInt("KEY_CUSTOM_TEXT_COLOR", Color.WHITE));
        if(isVisible) {
            customText.setVisibility(View.VISIBLE);
        } else{
            customText.setVisibility(View.GONE);
        }

        passcodeBuilder = new StringBuilder();

        //Back button case.
        backButton = (TextView) rootView.findViewById(R.id.back_btn);
        // A tap goes to KeypadBackspaceListener and a long press to BackLongClickListener.
        // deleteLabel below points at this same view, so showPasscodeState recolours and hides
        // this button.
        backButton.setOnClickListener(new KeypadBackspaceListener(UnlockPassCodeActivity.this));
        backButton.setOnLongClickListener(new BackLongClickListener(UnlockPassCodeActivity.this));

        LoadBackgroundTask loadBackgroundTask = new LoadBackgroundTask(this, this);
        loadBackgroundTask.execute("");

        button0 = (AnimationButton) rootView.findViewById(R.id.btn_0);
        button1 = (AnimationButton) rootView.findViewById(R.id.btn_1);
        button2 = (AnimationButton) rootView.findViewById(R.id.btn_2);
        button3 = (AnimationButton) rootView.findViewById(R.id.btn_3);
        button4 = (AnimationButton) rootView.findViewById(R.id.btn_4);
        button5 = (AnimationButton) rootView.findViewById(R.id.btn_5);
        button6 = (AnimationButton) rootView.findViewById(R.id.btn_6);
        button7 = (AnimationButton) rootView.findViewById(R.id.btn_7);
        button8 = (AnimationButton) rootView.findViewById(R.id.btn_8);
        button9 = (AnimationButton) rootView.findViewById(R.id.btn_9);

        // The array index is the digit itself, so i names both the first animation frame and the
        // text given to that button's listener.
        AnimationButton[] buttons = {button0, button1, button2, button3, button4, button5, button6, button7, button8, button9};

        for (int i = 0; i < buttons.length; i++){
            AnimationButton button = buttons[i];
            // Buttons missing from the layout are skipped in both loops.
            if (button != null){
                // Each button starts on its own digit frame and then shares three frames; button 7
                // gets 7.png, b7.png, b8.png, b9.png.
                String[] listFrames = {i+".png", "b7.png", "b8.png", "b9.png"};
                button.setWidth(LockScreenUtils.getButtonSize(UnlockPassCodeActivity.this));
                button.setHeight(LockScreenUtils.getButtonSize(UnlockPassCodeActivity.this));
                button.setFrames(listFrames);
            }
        }

        for (int i = 0; i < buttons.length; i++){
            String text = String.valueOf(i);
            if (buttons[i] != null){
                // Each listener is given its digit as a string, for example "3" for btn_3.
                buttons[i].setAnimationOnClickListener(new DigitClickListener(UnlockPassCodeActivity.this, text));
            }
        }

        passDot1 = (ImageView) rootView.findViewById(R.id.imgpass1);
        passDot2 = (ImageView) rootView.findViewById(R.id.imgpass2);
        passDot3 = (ImageView) rootView.findViewById(R.id.imgpass3);
        passDot4 = (ImageView) rootView.findViewById(R.id.imgpass4);
        deleteLabel = (TextView) rootView.findViewById(R.id.back_btn);

        phoneStateListener = new CallStateListener(UnlockPassCodeActivity.this);
        TelephonyManager telephonyManager =(TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
        // The listener stays registered until onDestroy passes LISTEN_NONE for the same object.
        telephonyManager.listen(phoneStateListener,PhoneStateListener.LISTEN_CALL_STATE);

        // Runs after all ten button fields are assigned, because layoutButtons reads each one.
        layoutButtons();

        // adView is assigned only in this branch. When no ad is due it stays null, which is why
        // onPause, onResume and onDestroy check it.
        final boolean showAd = LockScreenUtils.isPromptDue(prefs, "KEY_NUMBER_UNLOCK_APPEAR");

        if (showAd){
            adView = (AdView) rootView.findViewById(R.id.adView);
            // The ad view starts hidden; AdEventListener receives the activity.
            adView.setVisibility(View.GONE);
            adView.setAdListener(new AdEventListener(this));
            final AdRequest adRequest = new AdRequestBuilder().build();
            adView.loadAd(adRequest);
        }

        // The setting is read with -1 as the default for a missing value. When the value is
        // readable and not already unlockTimeout, it is saved and then replaced; a user value of
        // 60000 is stored as "system_turn_off_time" and the system is set to 15011. If writing the
        // setting throws, for example without permission to write system settings, the failure is
        // ignored and the saved value remains.
        int systemTime = android.provider.Settings.System.getInt(this.getContentResolver(),
                Settings.System.SCREEN_OFF_TIMEOUT,
                -1);
        SharedPreferences.Editor editor = prefs.edit();
        if(systemTime == -1 || systemTime == unlockTimeout) {
        } else {
            editor.putInt("system_turn_off_time", systemTime);
            editor.commit();

            try {
                Settings.System.putInt(this.getContentResolver(),
                        Settings.System.SCREEN_OFF_TIMEOUT, unlockTimeout);
            }catch (Exception e) {
            }
        }
    }

    /**
     * A static entry point, so other objects that hold the activity can trigger the restore.
     */
    public static void restoreScreenTimeoutOf(UnlockPassCodeActivity arg) {
        arg.restoreScreenTimeout();

    }

    public void restoreScreenTimeout() {
        // Nothing is written when no value was saved (-1) or the system already holds it. For
        // example, a stored 60000 with the system at 15011 writes back 60000. The stored value is
        // not cleared, so a later call with the system already at 60000 writes nothing.
        int oldTime = prefs.getInt("system_turn_off_time", -1);
        int systemTime = android.provider.Settings.System.getInt(this.getContentResolver(),
                Settings.System.SCREEN_OFF_TIMEOUT,
                -1);
        if(oldTime == -1 || oldTime == systemTime) {
        } else {
            try {
                Settings.System.putInt(this.getContentResolver(),
                        Settings.System.SCREEN_OFF_TIMEOUT, oldTime);
            }catch (Exception e) {
            }
        }
    }

    /**
     * Sizes all ten buttons to the same square size. It adds a left margin to the left column
     * (1, 4, 7), a right margin to the right column (3, 6, 9) and a bottom margin under the three
     * rows. The casts require the buttons to sit in RelativeLayouts and the rows in a
     * LinearLayout.
     */
    private void layoutButtons(){
        // Every entry is dereferenced, so all ten buttons must be present in the layout.
        AnimationButton[] buttons = {button0, button1, button2, button3, button4,
                button5, button6, button7, button8, button9};

        for (int i = 0; i < 10; i++){
            AnimationButton animationButton = buttons[i];
            animationButton.getLayoutParams().height = LockScreenUtils.getButtonSize(this);
            animationButton.getLayoutParams().width = LockScreenUtils.getButtonSize(this);
        }

        AnimationButton[] leftColumn = new AnimationButton[]{button1, button4, button7};
        for (int j = 0; j < 3; j++){
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) leftColumn[j].getLayoutParams();
            layoutParams.setMargins(LockScreenUtils.getColumnGap(this), 0, 0, 0);
        }

        AnimationButton[] rightColumn = new AnimationButton[]{button3, button6, button9};
        for (int j = 0; j < 3; j++){
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rightColumn[j].getLayoutParams();
            layoutParams.setMargins(0, 0, LockScreenUtils.getColumnGap(this), 0);
        }

        RelativeLayout relativeLayouts[] = {(RelativeLayout) rootView.findViewById(R.id.lot_num_line1),
                (RelativeLayout) rootView.findViewById(R.id.lot_num_line2),
                (RelativeLayout) rootView.findViewById(R.id.lot_num_line3)};

        for (int i = 0; i < 3; i++){
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) relativeLayouts[i].getLayoutParams();
            layoutParams.setMargins(0, 0, 0, LockScreenUtils.getRowGap(this));
        }
    }

    /**
     * A length from 1 to 4 fills that many leading dots, leaves the rest open and uses the bold
     * delete colour. Anything else, including 0, 5 or negatives, shows all dots open with the
     * normal colour. For example, 2 fills dots 1–2 and leaves 3–4 open. The comparisons unbox the
     * Integer, so null throws NullPointerException.
     */
    public final void showPasscodeState(Integer length){
        if (length == 1){
            passDot1.setImageResource(R.drawable.feelpass);
            passDot2.setImageResource(R.drawable.openpass);
            passDot3.setImageResource(R.drawable.openpass);
            passDot4.setImageResource(R.drawable.openpass);
            deleteLabel.setTextColor(getResources().getColor(R.color.delete_bold));
        } else if (length == 2){
            passDot1.setImageResource(R.drawable.feelpass);
            passDot2.setImageResource(R.drawable.feelpass);
            passDot3.setImageResource(R.drawable.openpass);
            passDot4.setImageResource(R.drawable.openpass);
            deleteLabel.setTextColor(getResources().getColor(R.color.delete_bold));
        } else if (length == 3){
            passDot1.setImageResource(R.drawable.feelpass);
            passDot2.setImageResource(R.drawable.feelpass);
            passDot3.setImageResource(R.drawable.feelpass);
            passDot4.setImageResource(R.drawable.openpass);
            deleteLabel.setTextColor(getResources().getColor(R.color.delete_bold));
        } else if (length == 4){
            passDot1.setImageResource(R.drawable.feelpass);
            passDot2.setImageResource(R.drawable.feelpass);
            passDot3.setImageResource(R.drawable.feelpass);
            passDot4.setImageResource(R.drawable.feelpass);
            deleteLabel.setTextColor(getResources().getColor(R.color.delete_bold));
        } else {
            passDot1.setImageResource(R.drawable.openpass);
            passDot2.setImageResource(R.drawable.openpass);
            passDot3.setImageResource(R.drawable.openpass);
            passDot4.setImageResource(R.drawable.openpass);
            deleteLabel.setTextColor(getResources().getColor(R.color.delete));
        }

        // Visibility depends only on being non-zero, so a length of 5 shows the delete label even
        // though every dot is open.
        if (length != 0){
            deleteLabel.setVisibility(View.VISIBLE);
        } else{
            deleteLabel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // HOME, BACK and MENU return true as handled without calling super.onKeyDown. Every other
        // key returns false.
        boolean flag = true;
        switch(keyCode)
        {
            case android.view.KeyEvent.KEYCODE_HOME:
                Log.d("HOME", "ok");
                break;
            case KeyEvent.KEYCODE_BACK:
                Log.d("BACK", "ok");
                break;
            case KeyEvent.KEYCODE_MENU:
                break;
            default:
                flag = false;
        }
        return flag;
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        // adView is null unless an ad was requested in onCreate.
        if (adView != null){
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (this.adView != null){
            this.adView.destroy();
        }
        if (phoneStateListener != null) {
            ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        try {
            // Remove the layout from the window
            if (rootView != null && windowManager != null) {
                windowManager.removeView(rootView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (rootView != null) {
                // Clears the detached tree's children after removal from the window manager.
                rootView.removeAllViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Mirrors onPause: the ad resumes only if one was set up.
        if (adView != null){
            adView.resume();
        }
        super.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // On losing focus, for example when the notification shade is pulled down, the status bar
        // is collapsed by calling the StatusBarManager method through reflection: collapse before
        // API 17, collapsePanels from then on. Any failure is ignored.
        if (!hasFocus) {
            try {
                Object statusbarObj = getSystemService("statusbar");
                Class<?> c = Class.forName("android.app.StatusBarManager");
                Method m = c.getMethod(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ? "collapsePanels" : "collapse");
                m.setAccessible(true);
                m.invoke(statusbarObj);
            } catch (Exception e) {
            }
        }
    }
}

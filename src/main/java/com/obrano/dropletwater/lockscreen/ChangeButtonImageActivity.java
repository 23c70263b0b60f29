/*
 * Shows an editable preview of the lock screen: a background image, date, clock, optional custom
 * text and a ten-key keypad of AnimationButton images. onCreate does all the work in order. It
 * loads settings from the MY_PREFS file, picks and decodes the background, then styles the text
 * views and attaches dialog listeners. It merges the stored ten-slot image list with any crop
 * result carried by the launching Intent and writes the list back. Finally it wires the digit
 * listeners, gives each AnimationButton its frames and sizes the keypad. Helper listeners reach
 * prefs and textBuffer through the static getters, so onCreate must have run before they fire.
 */
package com.obrano.dropletwater.lockscreen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.DigitalClock;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import unnamed.BindingObserver;
import unnamed.ThreeButtonListener;
import unnamed.FourButtonListener;
import unnamed.FiveButtonListener;
import unnamed.SixButtonListener;
import unnamed.SevenButtonListener;
import unnamed.EightButtonListener;
import unnamed.NineButtonListener;
import unnamed.ZeroButtonListener;
import unnamed.OneButtonListener;
import unnamed.TwoButtonListener;
import unnamed.OpenDateDialogListener;
import unnamed.OpenClockDialogListener;
import unnamed.OpenClockDialogSecondListener;
import unnamed.OpenCustomTextDialogListener;
import unnamed.OpenCustomTextDialogSecondListener;
import unnamed.LockScreenUtils;

public class ChangeButtonImageActivity extends Activity {
	private SharedPreferences prefs;
	private SharedPreferences.Editor prefsEditor;
	/**
	 * Decoded background handed to img_unlock; it is recycled before a new one is decoded.
	 */
	private Bitmap background = null;
	private int counter = 0;
	private AnimationButton oneImage, twoImage, threeImage, fourImage,
			fiveImage, sixImage, sevenImage, eightImage, nineImage, zeroImage;
	/**
	 * Created empty in each onCreate and shared with the digit listeners through getTextBuffer.
	 */
	private StringBuilder textBuffer;

	public TextView dateView, customTextView;
	public DigitalClock clockView;
	/**
	 * The ten slots hold one image entry per keypad button and default to "None". They are joined
	 * in order 0 to 9 with ':' to form the list_image_btns preference.
	 */
	private String imageSlot0 = "None";
	private String imageSlot1 = "None";
	private String imageSlot2 = "None";
	private String imageSlot3 = "None";
	private String imageSlot4 = "None";
	private String imageSlot5 = "None";
	private String imageSlot6 = "None";
	private String imageSlot7 = "None";
	private String imageSlot8 = "None";
	private String imageSlot9 = "None";
	private String imageList;

	public ChangeButtonImageActivity() {
		// The BindingObserver is constructed with this activity but is not kept in any field.
		new BindingObserver(this);

	}

	public static StringBuilder getTextBuffer(ChangeButtonImageActivity activity) {
		return activity.textBuffer;

	}

	public static SharedPreferences getPrefs(ChangeButtonImageActivity activity) {
		return activity.prefs;

	}

	private RelativeLayout oneButton, twoButton, threeButton, fourButton,
			fiveButton, sixButton, sevenButton, eightButton, nineButton,
			zeroButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.d("LOCKER", "VAO unlock pass code");
		super.onCreate(savedInstanceState);
		getSystemService(ACTIVITY_SERVICE);

		setContentView(R.layout.activity_change_button_image);

		getActionBar().setTitle(getString(R.string.c5));
		// This is the same preference file that MainPreferenceActivity reads and writes.
		prefs = getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();
		ImageView imageView = (ImageView) findViewById(R.id.img_unlock);
		// If exactly one of these values is non-empty, it picks the source: an asset name under
		// imagebackground/, or a device URI or file path. If both are empty or both are set, the
		// code falls through to the default asset 09.jpg.
		String background = prefs.getString("imagebackground", "");
		String deviceBackground = prefs.getString("deviceimagebackground", "");
		if (this.background != null) {
			this.background.recycle();
			this.background = null;
		}
		if (!background.equals("") && deviceBackground.equalsIgnoreCase("")) {
			DisplayMetrics displaymetrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
			int height = displaymetrics.heightPixels;
			int width = displaymetrics.widthPixels;
			// Asset backgrounds are decoded scaled to the screen's pixel size; on a 1080 by 1920
			// display, width 1080 and height 1920 are passed.
			this.background = LockScreenUtils.decodeAssetScaled(this,
					"imagebackground/" + background, width, height);
		} else if (!deviceBackground.equalsIgnoreCase("")
				&& background.equals("")) {
			DisplayMetrics displaymetrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
			int height = displaymetrics.heightPixels;
			int width = displaymetrics.widthPixels;

			this.background = LockScreenUtils.decodeUriScaled(this,
					Uri.parse(deviceBackground), width, height);
			// A null decode from the URI retries the same string as a plain file path. A missing
			// file prints the trace and leaves the background null.
			if (this.background == null) {
				// fall back to reading the value as a file path
				FileInputStream fis = null;
				try {
					fis = new FileInputStream(deviceBackground);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
				if (fis != null) {
					// Unlike the other branches, this one decodes the file at its full size.
					this.background = BitmapFactory.decodeStream(fis);
					try {
						fis.close();
					} catch (IOException e) {
					}
				}

			}
		} else {
			DisplayMetrics displaymetrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
			int height = displaymetrics.heightPixels;
			int width = displaymetrics.widthPixels;
			this.background = LockScreenUtils.decodeAssetScaled(this,
					"imagebackground/09.jpg", width, height);
		}
		// If every decode failed, the ImageView keeps whatever its layout gave it.
		if (this.background != null) {

			imageView.setImageBitmap(this.background);
		}
		dateView = (TextView) findViewById(R.id.datetime);
		clockView = (DigitalClock) findViewById(R.id.digitalClock);
		customTextView = (TextView) findViewById(R.id.custom_text);
		String defaultCustomText = getString(R.string.e6);
		ImageView imgCustomTextEdit = (ImageView) findViewById(R.id.img_edit_custom_text);
		ImageView imgDateTimeEdit = (ImageView) findViewById(R.id.img_edit_datetime);
		ImageView imgClockEdit = (ImageView) findViewById(R.id.img_edit_clock);

		// Custom Text
		customTextView.setText(prefs.getString("KEY_CUSTOM_TEXT_CONTENT",
				defaultCustomText));
		// setTextSize takes scaled pixels, so stored sizes such as the default 25 are in sp.
		customTextView.setTextSize(prefs.getInt("KEY_CUSTOM_TEXT_SIZE", 25));
		customTextView.setTextColor(prefs.getInt("KEY_CUSTOM_TEXT_COLOR",
				Color.WHITE));
		// Date format
		Calendar cal = Calendar.getInstance();
		String strDate = prefs.getString("KEY_DATE_FORMAT_TEXT",
				"EEE, yyyy MMM dd");
		// The stored pattern must be valid for SimpleDateFormat, or the constructor throws and
		// onCreate stops here. Formatting uses the default locale.
		SimpleDateFormat sdf = new SimpleDateFormat(strDate);
		String dateTime = sdf.format(cal.getTime());

		// The date is formatted once, when onCreate runs, and is not refreshed.
		dateView.setText(dateTime);
		dateView.setTextColor(prefs.getInt("KEY_DATE_TEXT_COLOR", Color.WHITE));
		dateView.setTextSize(prefs.getInt("KEY_DATE_TEXT_SIZE", 25));
		// Clock
		clockView.setTextColor(prefs.getInt("KEY_CLOCK_TEXT_COLOR",
				Color.WHITE));
		clockView.setTextSize(prefs.getInt("KEY_CLOCK_TEXT_SIZE", 35));

		// ----listener-----------//
		dateView.setOnClickListener(new OpenDateDialogListener(this, this,
				prefsEditor));
		// The date text and its edit icon share one listener class, while the clock and its icon
		// use two different classes.
		imgDateTimeEdit.setOnClickListener(new OpenDateDialogListener(this,
				this, prefsEditor));
		clockView.setOnClickListener(new OpenClockDialogListener(this, this,
				prefsEditor));
		imgClockEdit.setOnClickListener(new OpenClockDialogSecondListener(this,
				this, prefsEditor));
		// The custom text is hidden unless the flag was saved as true.
		if (prefs.getBoolean("KEY_CUSTOM_TEXT_VISIBLE", false) == true) {
			customTextView.setVisibility(View.VISIBLE);
		} else {
			customTextView.setVisibility(View.GONE);
		}

		customTextView.setOnClickListener(new OpenCustomTextDialogListener(
				this, this, prefsEditor));
		imgCustomTextEdit
				.setOnClickListener(new OpenCustomTextDialogSecondListener(
						this, this, prefsEditor));

		imageList = prefs.getString("list_image_btns", "");
		Log.d("locker01", "list_image_bts: " + imageList);
		// An empty stored list becomes ten "None" entries joined by ':'.
		if (imageList.equals("")) {
			imageList = imageSlot0 + ":" + imageSlot1 + ":" + imageSlot2 + ":"
					+ imageSlot3 + ":" + imageSlot4 + ":" + imageSlot5 + ":"
					+ imageSlot6 + ":" + imageSlot7 + ":" + imageSlot8 + ":"
					+ imageSlot9;
		}
		String[] slots = imageList.split(":");
		// Fewer than ten parts leave every slot at "None", and parts past the tenth are ignored.
		// Because split drops trailing empty strings, a list that ends in empty entries counts as
		// short.
		if (slots.length > 9) {
			imageSlot0 = slots[0];
			imageSlot1 = slots[1];
			imageSlot2 = slots[2];
			imageSlot3 = slots[3];
			imageSlot4 = slots[4];
			imageSlot5 = slots[5];
			imageSlot6 = slots[6];
			imageSlot7 = slots[7];
			imageSlot8 = slots[8];
			imageSlot9 = slots[9];
		}
		// nhan kq tra ve tu cropimage activity
		Intent intent = getIntent();
		// 99 marks a missing extra. Values below 11 pass the check, but only 0 to 9 match a case,
		// so 10 or a negative number changes nothing.
		int number_btn_crop = intent.getIntExtra("number_btn_crop", 99);
		String direction_crop = intent.getStringExtra("img_direction_after_crop");
		if (direction_crop != null && number_btn_crop < 11) {
			// Button numbers follow keypad order, 1 to 9 then 0: button n goes to slot n - 1 and
			// button 0 to slot 9. So number_btn_crop 3 puts the returned string in imageSlot2.
			switch (number_btn_crop) {
			case 0:
				
				imageSlot9 = direction_crop;
				break;
			case 1:
				imageSlot0 = direction_crop;
				break;
			case 2:
				imageSlot1 = direction_crop;
				break;
			case 3:
				imageSlot2 = direction_crop;
				break;
			case 4:
				imageSlot3 = direction_crop;
				break;
			case 5:
				imageSlot4 = direction_crop;
				break;
			case 6:
				imageSlot5 = direction_crop;
				break;
			case 7:
				imageSlot6 = direction_crop;
				break;
			case 8:
				imageSlot7 = direction_crop;
				break;
			case 9:
				imageSlot8 = direction_crop;
				
				break;
			}

		}

		// The list is rebuilt and committed on every onCreate, whether or not a crop result
		// arrived.
		String finalString = imageSlot0 + ":" + imageSlot1 + ":" + imageSlot2
				+ ":" + imageSlot3 + ":" + imageSlot4 + ":" + imageSlot5 + ":"
				+ imageSlot6 + ":" + imageSlot7 + ":" + imageSlot8 + ":"
				+ imageSlot9;
		prefsEditor.putString("list_image_btns", finalString);
		// commit writes synchronously, so the list is stored before the buttons are wired.
		prefsEditor.commit();

		// Every digit listener receives the same e7 string.
		final String content = getString(R.string.e7);
		textBuffer = new StringBuilder();
		oneButton = (RelativeLayout) findViewById(R.id.one_btn);
		oneButton.setOnClickListener(new OneButtonListener(this, content));
		twoButton = (RelativeLayout) findViewById(R.id.two_btn);
		twoButton.setOnClickListener(new TwoButtonListener(this, content));
		threeButton = (RelativeLayout) findViewById(R.id.three_btn);
		threeButton.setOnClickListener(new ThreeButtonListener(this, content));
		fourButton = (RelativeLayout) findViewById(R.id.four_btn);
		fourButton.setOnClickListener(new FourButtonListener(this, content));
		fiveButton = (RelativeLayout) findViewById(R.id.five_btn);
		fiveButton.setOnClickListener(new FiveButtonListener(this, content));
		sixButton = (RelativeLayout) findViewById(R.id.six_btn);
		sixButton.setOnClickListener(new SixButtonListener(this, content));
		sevenButton = (RelativeLayout) findViewById(R.id.seven_btn);
		sevenButton.setOnClickListener(new SevenButtonListener(this, content));
		eightButton = (RelativeLayout) findViewById(R.id.eight_btn);
		eightButton.setOnClickListener(new EightButtonListener(this, content));
		nineButton = (RelativeLayout) findViewById(R.id.nine_btn);
		nineButton.setOnClickListener(new NineButtonListener(this, content));
		zeroButton = (RelativeLayout) findViewById(R.id.zero_btn);
		zeroButton.setOnClickListener(new ZeroButtonListener(this, content));

		// Both calls run after setContentView, which they depend on for findViewById; frames are
		// bound before the keypad is sized.
		bindImageButtons();
		layoutButtons();
	}

	/**
	 * Runs in onCreate before the first layout pass, so editing the existing LayoutParams takes
	 * effect without requestLayout. Every button is a square whose side is getButtonSize.
	 */
	private void layoutButtons() {
		RelativeLayout[] buttons = { oneButton, twoButton, threeButton,
				fourButton, fiveButton, sixButton, sevenButton, eightButton,
				nineButton, zeroButton };
		for (RelativeLayout button : buttons) {
			button.getLayoutParams().height = LockScreenUtils
					.getButtonSize(ChangeButtonImageActivity.this);
			button.getLayoutParams().width = LockScreenUtils
					.getButtonSize(ChangeButtonImageActivity.this);

		}

		// Only the first two columns, buttons 1, 2, 4, 5, 7 and 8, get a right margin of one
		// column gap. The third column and the zero button get none, and any existing margins on
		// these six are replaced.
		RelativeLayout[] pinButtons = { oneButton, twoButton, fourButton,
				fiveButton, sevenButton, eightButton };

		for (RelativeLayout pinButton : pinButtons) {
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) pinButton
					.getLayoutParams();
			int right = LockScreenUtils
					.getColumnGap(ChangeButtonImageActivity.this);
			layoutParams.setMargins(0, 0, right, 0);

		}

		// Each of the three digit rows gets a bottom margin of one row gap.
		RelativeLayout[] pinLines = {
				(RelativeLayout) findViewById(R.id.lot_num_line1),
				(RelativeLayout) findViewById(R.id.lot_num_line2),
				(RelativeLayout) findViewById(R.id.lot_num_line3) };

		for (RelativeLayout pinLine : pinLines) {
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) pinLine
					.getLayoutParams();
			int bottom = LockScreenUtils
					.getRowGap(ChangeButtonImageActivity.this);
			layoutParams.setMargins(0, 0, 0, bottom);
		}
		// The custom text block gets a top margin of one row gap, the same unit used between the
		// digit rows.
		RelativeLayout customTextLayout = (RelativeLayout) findViewById(R.id.rl_custom_text);
		RelativeLayout.LayoutParams customTextParams = (RelativeLayout.LayoutParams) customTextLayout
				.getLayoutParams();
		int top = LockScreenUtils
				.getRowGap(ChangeButtonImageActivity.this);
		customTextParams.setMargins(0, top, 0, 0);

	}

	private void bindImageButtons() {
		zeroImage = (AnimationButton) findViewById(R.id.zero_image);
		oneImage = (AnimationButton) findViewById(R.id.one_image);
		twoImage = (AnimationButton) findViewById(R.id.two_image);
		threeImage = (AnimationButton) findViewById(R.id.three_image);
		fourImage = (AnimationButton) findViewById(R.id.four_image);
		fiveImage = (AnimationButton) findViewById(R.id.five_image);
		sixImage = (AnimationButton) findViewById(R.id.six_image);
		sevenImage = (AnimationButton) findViewById(R.id.seven_image);
		eightImage = (AnimationButton) findViewById(R.id.eight_image);
		nineImage = (AnimationButton) findViewById(R.id.nine_image);

		// The array is ordered zero first, so index i is digit i.
		AnimationButton[] imageButtons = { zeroImage, oneImage, twoImage,
				threeImage, fourImage, fiveImage, sixImage, sevenImage,
				eightImage, nineImage };
		for (int i = 0; i < imageButtons.length; i++) {
			AnimationButton ib = imageButtons[i];

			// Each digit gets its own first frame followed by three shared ones; for i = 4 the
			// list is 4.png, b7.png, b8.png, b9.png.
			String pn = i + ".png";
			String[] frames = { pn, "b7.png", "b8.png", "b9.png" };
			// Width is set before setFrames so the first onDraw centres the frame within the
			// button size; setHeight has no effect.
			ib.setWidth(LockScreenUtils
					.getButtonSize(ChangeButtonImageActivity.this));
			ib.setHeight(LockScreenUtils
					.getButtonSize(ChangeButtonImageActivity.this));
			ib.setFrames(frames);

		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		if (intent != null) {
			intent.getData();

		}

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	public void onDestroy() {

		super.onDestroy();

	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		Log.d("locker9488", "focus");
		// Only a loss of focus triggers the collapse below.
		if (!hasFocus) {

			try {
				// collapse the status bar through the hidden StatusBarManager API (collapsePanels from 17)
				Object service = getSystemService("statusbar");
				Class<?> statusbarManager = Class
						.forName("android.app.StatusBarManager");
				Method collapse = statusbarManager.getMethod(
						android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1 ? "collapsePanels" : "collapse");
				collapse.setAccessible(true);
				// Any failure in the reflective lookup or the call is caught and swallowed.
				collapse.invoke(service);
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

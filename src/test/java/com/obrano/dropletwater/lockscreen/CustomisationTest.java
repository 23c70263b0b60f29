/*
 * Drives the keypad customisation screen under Robolectric and checks what each editing dialog
 * leaves behind: the view's colour, size, text or visibility, the values in the "MY_PREFS" store,
 * and what other screens then show. Each test opens a fresh activity through open, taps a view and
 * the buttons of the dialog it opened through tap, and reads saved values back through prefs.
 * Preferences persist within a test, so a value saved on one screen is what the unlock screen or a
 * later dialog starts from, and the cross-screen checks depend on that order.
 */
package com.obrano.dropletwater.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.obrano.dropletwater.lockscreen.passcode.UnlockPassCodeActivity;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The keypad customisation screen and its clock, date and custom-text dialogs. */
@RunWith(RobolectricTestRunner.class)
public class CustomisationTest {

	/**
	 * Runs the full create, start and resume sequence; a null intent gives the screen with no crop
	 * result to apply.
	 */
	private ChangeButtonImageActivity open(Intent intent) {
		return Robolectric.buildActivity(ChangeButtonImageActivity.class, intent).setup().get();
	}

	/**
	 * Same store name and mode the screens write to, so the assertions see exactly what the
	 * dialogs saved.
	 */
	private SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);
	}

	/** Taps the view, then taps the given buttons of the dialog that opened. */
	private Dialog tap(View view, int... buttons) {
		view.performClick();
		// The latest dialog is used, so the view's click must open a dialog before any buttons are
		// looked up; otherwise the buttons would be sought in an earlier dialog.
		Dialog dialog = ShadowDialog.getLatestDialog();
		for (int id : buttons) {
			dialog.findViewById(id).performClick();
		}
		return dialog;
	}

	/**
	 * Converts with the app's own display metrics, so sp(37) is the pixel size that getTextSize
	 * reports for a 37 sp text and the comparisons can use a small tolerance.
	 */
	private float sp(int size) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
				RuntimeEnvironment.getApplication().getResources().getDisplayMetrics());
	}

	@Test
	public void clockDialogSetsColourAndSize() throws Exception {
		ChangeButtonImageActivity activity = open(null);
		// Red and two larger taps; the assertions below expect 37 both on screen and in
		// KEY_CLOCK_TEXT_SIZE, and the clock dialog hides the format row and the custom text
		// field.
		Dialog dialog = tap(activity.clockView, R.id.red_btn, R.id.larger_btn, R.id.larger_btn);
		assertEquals(View.GONE, dialog.findViewById(R.id.ll_format1).getVisibility());
		assertEquals(View.GONE, dialog.findViewById(R.id.customText).getVisibility());
		dialog.findViewById(R.id.done_btn).performClick();

		// Done must both close the dialog and apply the colour and size to the clock view.
		assertFalse(dialog.isShowing());
		assertEquals(Color.RED, activity.clockView.getCurrentTextColor());
		assertEquals(sp(37), activity.clockView.getTextSize(), 0.01f);
		assertEquals(Color.RED, prefs().getInt("KEY_CLOCK_TEXT_COLOR", 0));
		assertEquals(37, prefs().getInt("KEY_CLOCK_TEXT_SIZE", 0));
		// After the clock is edited the action bar title is the c5 string.
		assertEquals(activity.getString(R.string.c5), activity.getActionBar().getTitle());

		// The passcode unlock screen then shows the same clock.
		UnlockPassCodeActivity unlock = Robolectric.buildActivity(UnlockPassCodeActivity.class).setup().get();
		// The unlock screen's root view is reached by reflection; its clock must carry the colour
		// and size saved above, showing both screens read the same preferences.
		Field root = UnlockPassCodeActivity.class.getDeclaredField("rootView");
		root.setAccessible(true);
		TextView clock = ((View) root.get(unlock)).findViewById(R.id.digitalClock);
		assertEquals(Color.RED, clock.getCurrentTextColor());
		assertEquals(sp(37), clock.getTextSize(), 0.01f);
	}

	@Test
	public void dateDialogSetsFormatColourAndSize() {
		ChangeButtonImageActivity activity = open(null);
		// Format 3 must produce the "EEE, dd MMM yyyy" pattern checked against today's date, and
		// one smaller tap must leave the date at 24 sp.
		Dialog dialog = tap(activity.findViewById(R.id.img_edit_datetime), R.id.date_format3_btn,
				R.id.blue_btn, R.id.smaller_btn, R.id.done_btn);

		assertFalse(dialog.isShowing());
		assertEquals(new SimpleDateFormat("EEE, dd MMM yyyy").format(new Date()),
				activity.dateView.getText().toString());
		assertEquals(Color.BLUE, activity.dateView.getCurrentTextColor());
		assertEquals(sp(24), activity.dateView.getTextSize(), 0.01f);
	}

	@Test
	public void customTextDialogSetsTextAndFlipsVisibility() {
		ChangeButtonImageActivity activity = open(null);
		// The custom text starts hidden, and its dialog hides the date-time section so only the
		// text field is edited.
		assertEquals(View.GONE, activity.customTextView.getVisibility());
		Dialog dialog = tap(activity.findViewById(R.id.img_edit_custom_text));
		assertEquals(View.GONE, dialog.findViewById(R.id.datetime).getVisibility());
		((EditText) dialog.findViewById(R.id.customText)).setText("Hello");
		// Ticking the visible box then done shows the text, sets it on the view and stores it
		// under KEY_CUSTOM_TEXT_CONTENT.
		dialog.findViewById(R.id.visible_cb).performClick();
		dialog.findViewById(R.id.done_btn).performClick();
		assertEquals(View.VISIBLE, activity.customTextView.getVisibility());
		assertEquals("Hello", activity.customTextView.getText().toString());
		assertEquals("Hello", prefs().getString("KEY_CUSTOM_TEXT_CONTENT", null));

		// The box starts from the saved flag, and a second tick hides the text again.
		dialog = tap(activity.customTextView);
		assertTrue(((CheckBox) dialog.findViewById(R.id.visible_cb)).isChecked());
		tap(dialog.findViewById(R.id.visible_cb), R.id.done_btn);
		assertEquals(View.GONE, activity.customTextView.getVisibility());
		// Read with a true default, so only an explicitly stored false passes.
		assertFalse(prefs().getBoolean("KEY_CUSTOM_TEXT_VISIBLE", true));
	}

	@Test
	public void sizesStayInTheirRangesAndDefaultResets() {
		// Seeds each size at the edge the test expects to hold: date 35 and clock 45 cannot grow,
		// custom text 15 cannot shrink, so each step past the edge must leave the value unchanged.
		prefs().edit().putInt("KEY_DATE_TEXT_SIZE", 35).putInt("KEY_CLOCK_TEXT_SIZE", 45)
				.putInt("KEY_CUSTOM_TEXT_SIZE", 15).commit();
		ChangeButtonImageActivity activity = open(null);
		tap(activity.dateView, R.id.larger_btn, R.id.done_btn);
		// The clock dialog is left open here; larger on a clock already at 45 still leaves 45
		// stored.
		tap(activity.clockView, R.id.larger_btn);
		assertEquals(45, prefs().getInt("KEY_CLOCK_TEXT_SIZE", 0));
		// That clock dialog is still the latest, so default and done go to it; default brings the
		// clock back to 35, checked both in the store and on the view.
		ShadowDialog.getLatestDialog().findViewById(R.id.default_btn).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.done_btn).performClick();
		tap(activity.findViewById(R.id.img_edit_custom_text), R.id.smaller_btn, R.id.done_btn);

		assertEquals(35, prefs().getInt("KEY_DATE_TEXT_SIZE", 0));
		assertEquals(35, prefs().getInt("KEY_CLOCK_TEXT_SIZE", 0));
		assertEquals(15, prefs().getInt("KEY_CUSTOM_TEXT_SIZE", 0));
		assertEquals(sp(35), activity.clockView.getTextSize(), 0.01f);
	}

	@Test
	public void cropResultFillsTheButtonsSlot() {
		// A crop result for button 3 with the image path to store.
		Intent intent = new Intent().putExtra("number_btn_crop", 3)
				.putExtra("img_direction_after_crop", "/sdcard/x.png");
		open(intent);
		// The setting is ten colon-joined slots with None for an empty one; button 3 fills the
		// third slot.
		assertEquals("None:None:/sdcard/x.png:None:None:None:None:None:None:None",
				prefs().getString("list_image_btns", null));

		// Button 0 fills the tenth slot, and an intent with a button number but no path leaves the
		// list as it was.
		open(new Intent().putExtra("number_btn_crop", 0).putExtra("img_direction_after_crop", "/y.png"));
		open(new Intent().putExtra("number_btn_crop", 5));
		assertEquals("None:None:/sdcard/x.png:None:None:None:None:None:None:/y.png",
				prefs().getString("list_image_btns", null));
	}

	@Test
	public void keysPreviewTypingAndEmptyAfterFour() {
		ChangeButtonImageActivity activity = open(null);
		// Each key shows the e7 preview toast and appends its digit, so three keys leave "123";
		// the fourth digit reaches four and empties the buffer, while its toast still shows,
		// giving four toasts.
		String preview = activity.getString(R.string.e7);
		for (int id : new int[] { R.id.one_btn, R.id.two_btn, R.id.three_btn }) {
			activity.findViewById(id).performClick();
			assertEquals(preview, ShadowToast.getTextOfLatestToast());
		}
		assertEquals("123", ChangeButtonImageActivity.getTextBuffer(activity).toString());
		activity.findViewById(R.id.four_btn).performClick();
		assertEquals(4, ShadowToast.shownToastCount());
		assertEquals("", ChangeButtonImageActivity.getTextBuffer(activity).toString());
	}
}

/*
 * Builds and shows a settings dialog for one of three text elements, chosen by type: 1 for the
 * clock, 2 for the date, 3 for the custom text. Each case hides the rows that do not apply and
 * previews the element with the color, size and, for the date, the format stored in prefs. Every
 * format, color, size and done button then gets one DialogClickListener subclass, built with the
 * target view from the caller, the preview view, this dialog, prefs and editor. The constructor
 * ends by calling show(), so callers only construct it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DigitalClock;
import android.widget.EditText;
import android.widget.TextView;

import com.obrano.dropletwater.lockscreen.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class ColorPickerDialog extends Dialog {
    /**
     * dateView, clockView and customTextView are the caller's own views and are only passed on to
     * the listener; the preview views with similar names are looked up inside this dialog's
     * layout.
     */
    public ColorPickerDialog(Context context, int type, SharedPreferences prefs, SharedPreferences.Editor editor, TextView dateView, DigitalClock clockView, TextView customTextView) {
        super(context);
        // It must be requested before setContentView, or the call throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.color_picker_dialog);
        Button formatButton1 = (Button) findViewById(R.id.date_format1_btn);
        Button formatButton2 = (Button) findViewById(R.id.date_format2_btn);
        Button formatButton3 = (Button) findViewById(R.id.date_format3_btn);
        Button formatButton4 = (Button) findViewById(R.id.date_format4_btn);
        Button doneButton = (Button) findViewById(R.id.done_btn);
        TextView dateText = (TextView) findViewById(R.id.datetime);
        DigitalClock clockText = (DigitalClock) findViewById(R.id.digitalClock);
        EditText customText = (EditText) findViewById(R.id.customText);
        DialogClickListener listener;
        // Only views named in a case change visibility; all others keep whatever the
        // color_picker_dialog layout gives them.
        switch (type) {
            // Clock mode shows only the DigitalClock preview and hides all three format rows,
            // their label and the custom-text field.
            case 1:
                customText.setVisibility(View.GONE);
                findViewById(R.id.text_label4).setVisibility(View.GONE);
                findViewById(R.id.ll_format3).setVisibility(View.GONE);
                dateText.setVisibility(View.GONE);
                clockText.setVisibility(View.VISIBLE);
                findViewById(R.id.text_label3).setVisibility(View.GONE);
                findViewById(R.id.ll_format1).setVisibility(View.GONE);
                findViewById(R.id.ll_format2).setVisibility(View.GONE);
                // Sizes default to 35 for the clock and 25 for the date and custom text.
                clockText.setTextColor(prefs.getInt("KEY_CLOCK_TEXT_COLOR", Color.WHITE));
                clockText.setTextSize(prefs.getInt("KEY_CLOCK_TEXT_SIZE", 35));
                listener = new ClockSettingsListener(clockView, clockText, this, prefs, editor);
                break;
            // Date mode leaves text_label3 and the first two format rows as the layout sets them,
            // so the format buttons can stay in view.
            case 2:
                customText.setVisibility(View.GONE);
                findViewById(R.id.text_label4).setVisibility(View.GONE);
                findViewById(R.id.ll_format3).setVisibility(View.GONE);
                dateText.setVisibility(View.VISIBLE);
                clockText.setVisibility(View.GONE);
                DialogClickListener dateSettingsListener = new DateSettingsListener(dateView, dateText, this, prefs, editor);
                Calendar today = Calendar.getInstance();
                // The default pattern is the same as format1, so with nothing stored the preview
                // matches the first format button.
                String formatDateKey = prefs.getString("KEY_DATE_FORMAT_TEXT", "EEE, yyyy MMM dd");
                // The stored string must be a valid SimpleDateFormat pattern, since the
                // constructor throws IllegalArgumentException on a bad one.
                dateText.setText(new SimpleDateFormat(formatDateKey).format(today.getTime()));
                dateText.setTextColor(prefs.getInt("KEY_DATE_TEXT_COLOR", Color.WHITE));
                dateText.setTextSize(prefs.getInt("KEY_DATE_TEXT_SIZE", 25));
                // Four fixed orders: format1 year-month-day, format2 year-day-month, format3
                // day-month-year, format4 month-day-year, each after the weekday.
                SimpleDateFormat format1 = new SimpleDateFormat("EEE, yyyy MMM dd");
                SimpleDateFormat format2 = new SimpleDateFormat("EEE, yyyy dd MMM");
                SimpleDateFormat format3 = new SimpleDateFormat("EEE, dd MMM yyyy");
                SimpleDateFormat format4 = new SimpleDateFormat("EEE, MMM dd yyyy");
                // All four formats use the same Calendar instant, so the button labels show the
                // same day and the button text is the choice the user sees.
                String st1 = format1.format(today.getTime());
                String st2 = format2.format(today.getTime());
                String st3 = format3.format(today.getTime());
                String st4 = format4.format(today.getTime());
                formatButton1.setText(st1);
                formatButton2.setText(st2);
                formatButton3.setText(st3);
                formatButton4.setText(st4);
                listener = dateSettingsListener;
                break;
            case 3:
                // Custom-text mode seeds the visibility checkbox from KEY_CUSTOM_TEXT_VISIBLE,
                // false when unset.
                boolean value = prefs.getBoolean("KEY_CUSTOM_TEXT_VISIBLE", false);
                findViewById(R.id.text_label4).setVisibility(View.VISIBLE);
                findViewById(R.id.ll_format3).setVisibility(View.VISIBLE);
                dateText.setVisibility(View.GONE);
                clockText.setVisibility(View.GONE);
                findViewById(R.id.text_label3).setVisibility(View.GONE);
                findViewById(R.id.ll_format1).setVisibility(View.GONE);
                findViewById(R.id.ll_format2).setVisibility(View.GONE);
                CustomTextSettingsListener customSettingsListener = new CustomTextSettingsListener(customTextView, customText, this, prefs, editor);
                // With no stored content the field starts with the string resource e6.
                customText.setText(prefs.getString("KEY_CUSTOM_TEXT_CONTENT", context.getString(R.string.e6)));
                customText.setTextColor(prefs.getInt("KEY_CUSTOM_TEXT_COLOR", Color.WHITE));
                customText.setTextSize(prefs.getInt("KEY_CUSTOM_TEXT_SIZE", 25));
                CheckBox visibleBox = (CheckBox) findViewById(R.id.visible_cb);
                visibleBox.setChecked(value);
                // The checkbox shares the custom-text listener with the buttons, so toggling it
                // reaches that listener too.
                visibleBox.setOnClickListener(customSettingsListener);
                listener = customSettingsListener;
                break;
            default:
                // For any other type the listener is null, so every button below gets no click
                // handler and taps on it do nothing.
                listener = null;
                break;
        }
        // One listener serves every button and receives only the clicked View, so it must tell the
        // buttons apart on its own.
        formatButton1.setOnClickListener(listener);
        formatButton2.setOnClickListener(listener);
        formatButton3.setOnClickListener(listener);
        formatButton4.setOnClickListener(listener);
        
        // The dialog never dismisses itself, so closing it on Done is left to the listener, which
        // was given this dialog.
        doneButton.setOnClickListener(listener);
        // Ten color buttons share the listener; the color each one stands for is decided inside
        // the listener.
        Button black = (Button) findViewById(R.id.black_btn);
        Button gray = (Button) findViewById(R.id.gray_btn);
        Button white = (Button) findViewById(R.id.white_btn);
        Button yellow = (Button) findViewById(R.id.yellow_btn);
        Button purple = (Button) findViewById(R.id.purple_btn);
        Button pink = (Button) findViewById(R.id.fuchsia_btn);
        Button blue = (Button) findViewById(R.id.blue_btn);
        Button green = (Button) findViewById(R.id.green_btn);
        Button orange = (Button) findViewById(R.id.orange_btn);
        Button red = (Button) findViewById(R.id.red_btn);
        black.setOnClickListener(listener);
        gray.setOnClickListener(listener);
        white.setOnClickListener(listener);
        yellow.setOnClickListener(listener);
        pink.setOnClickListener(listener);
        purple.setOnClickListener(listener);
        blue.setOnClickListener(listener);
        green.setOnClickListener(listener);
        orange.setOnClickListener(listener);
        red.setOnClickListener(listener);
        // Size buttons: smaller, default and larger.
        Button smaller = (Button) findViewById(R.id.smaller_btn);
        Button defaultButton = (Button) findViewById(R.id.default_btn);
        Button larger = (Button) findViewById(R.id.larger_btn);
        smaller.setOnClickListener(listener);
        defaultButton.setOnClickListener(listener);
        larger.setOnClickListener(listener);
        // show() comes last, so all handlers are attached before the user can tap anything.
        show();
    }
}

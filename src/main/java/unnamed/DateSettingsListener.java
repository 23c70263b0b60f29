/*
 * Handles clicks in the date settings dialog. Format buttons preview the current date in one of
 * four SimpleDateFormat patterns and store the pattern string. Colour and size buttons restyle the
 * preview and store the value. Done dismisses the dialog and redraws the display view from the
 * stored pattern, colour and size. Each choice is committed on its click, but the display view
 * picks it up only when onReset runs.
 */
package unnamed;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.obrano.dropletwater.lockscreen.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class DateSettingsListener extends DialogClickListener
{
	private TextView displayView;
	private TextView previewView;
	private Dialog dialog;
	private SharedPreferences prefs;
	private SharedPreferences.Editor editor;

	public DateSettingsListener(TextView displayView, TextView previewView, Dialog dialog, SharedPreferences prefs, SharedPreferences.Editor editor) 
	{		
		this.displayView = displayView;
		this.previewView = previewView;
		this.dialog = dialog;
		this.prefs = prefs;
		this.editor = editor;
	}

	@Override
	public final void onClick(View v) 
	{
		int id = v.getId();

		if ((id == R.id.date_format1_btn)  ||    
				(id == R.id.date_format2_btn)  ||       
				(id == R.id.date_format3_btn)  ||      
				(id == R.id.date_format4_btn))
		{
			// The preview uses the time of this click. All four patterns are formatted on every
			// format click, although only the chosen one is shown.
			Calendar c = Calendar.getInstance();

			// The patterns use the default locale, so weekday and month names follow the device
			// language. They differ only in the order of year, day and month after the weekday.
			SimpleDateFormat dateFormat1 = new SimpleDateFormat("EEE, yyyy MMM dd");
			SimpleDateFormat dateFormat2 = new SimpleDateFormat("EEE, yyyy dd MMM");
			SimpleDateFormat dateFormat3 = new SimpleDateFormat("EEE, dd MMM yyyy");
			SimpleDateFormat dateFormat4 = new SimpleDateFormat("EEE, MMM dd yyyy");

			String preview1 = dateFormat1.format(c.getTime());
			String preview2 = dateFormat2.format(c.getTime());
			String preview3 = dateFormat3.format(c.getTime());
			String preview4 = dateFormat4.format(c.getTime());

			String preview = preview1;
			// The stored value is the pattern, not the formatted text, so onReset can format
			// whatever date is current when it runs.
			String format = "EEE, yyyy MMM dd";

			switch(id)
			{
			case R.id.date_format1_btn:
				preview = preview1;
				format = "EEE, yyyy MMM dd";
				break;
			case R.id.date_format2_btn:
				preview = preview2;
				format = "EEE, yyyy dd MMM";
				break;
			case R.id.date_format3_btn:
				preview = preview3;
				format = "EEE, dd MMM yyyy";
				break;
			case R.id.date_format4_btn:
				preview = preview4;
				format = "EEE, MMM dd yyyy";
				break;
			}

			previewView.setText(preview);
			editor.putString("KEY_DATE_FORMAT_TEXT", format);
			editor.commit();
		}
		if ((id == R.id.black_btn)  ||        
				(id == R.id.gray_btn)  ||       
				(id == R.id.white_btn)  ||      
				(id == R.id.yellow_btn)  ||        
				(id == R.id.fuchsia_btn)  ||       
				(id == R.id.purple_btn)  ||     
				(id == R.id.blue_btn)  ||      
				(id == R.id.green_btn)  ||       
				(id == R.id.orange_btn)  ||        
				(id == R.id.red_btn))          
		{
			// White is only a fallback, since every id admitted by the check above has its own
			// case.
			int newColor = Color.WHITE;

			switch(id)
			{
			case R.id.black_btn:
				newColor = Color.BLACK;
				break;
			case R.id.gray_btn:
				newColor = Color.GRAY;
				break;
			case R.id.white_btn:
				newColor = Color.WHITE;
				break;
			case R.id.yellow_btn:
				newColor = Color.YELLOW;
				break;
			case R.id.fuchsia_btn:
				newColor = Color.parseColor("#FF00FF");
				break;
			case R.id.purple_btn:
				newColor = Color.parseColor("#800080");
				break;
			case R.id.blue_btn:
				newColor = Color.BLUE;
				break;
			case R.id.green_btn:
				newColor = Color.GREEN;
				break;
			case R.id.orange_btn:
				newColor = 0xFFFAB359;
				break;
			case R.id.red_btn:
				newColor = Color.RED;
				break;
			}

			// Colour and size go to the preview view; the display view is restyled only in
			// onReset.
			previewView.setTextColor(newColor);
			editor.putInt("KEY_DATE_TEXT_COLOR", newColor);
			editor.commit();
		}

		if ((id == R.id.smaller_btn)  ||       
				(id == R.id.default_btn)  ||      
				(id == R.id.larger_btn))           
		{
			int defaultSize = 25;
			int newSize = defaultSize;

			switch(id)
			{
			case R.id.smaller_btn:
				// Size stays within 15 to 35 around the default of 25: 16 becomes 15, and 15 stays
				// 15.
				newSize = prefs.getInt("KEY_DATE_TEXT_SIZE", defaultSize);
				if (newSize > 15)
					newSize--;
				break;
			case R.id.default_btn:
				newSize = defaultSize;
				break;
			case R.id.larger_btn:
				newSize = prefs.getInt("KEY_DATE_TEXT_SIZE", defaultSize);
				// 34 becomes 35, and 35 stays 35.
				if (newSize < 35)
					newSize++;
				break;
			}

			previewView.setTextSize(newSize);
			editor.putInt("KEY_DATE_TEXT_SIZE", newSize);
			editor.commit();
		}
		if (id == R.id.done_btn)           
		{
			onReset();
		}        
	}

	@Override
	public final void onReset()
	{  	
		dialog.dismiss();

		Calendar c = Calendar.getInstance();
		// The stored pattern is applied to the time of this call, so the display shows the current
		// date, not the one previewed at selection. The default matches format 1 used in onClick.
		String savedFormat = prefs.getString("KEY_DATE_FORMAT_TEXT", "EEE, yyyy MMM dd");
		SimpleDateFormat dateformat = new SimpleDateFormat(savedFormat);
		String date = dateformat.format(c.getTime());
		displayView.setText(date);

		int savedColor = prefs.getInt("KEY_DATE_TEXT_COLOR", Color.WHITE);
		displayView.setTextColor(savedColor);    

		// The defaults, white and 25, match the ones used when the values are written in onClick.
		int savedSize = prefs.getInt("KEY_DATE_TEXT_SIZE", 25);
		displayView.setTextSize(savedSize);
	}
}

/*
 * Handles clicks in the clock settings dialog. Colour and size buttons restyle the preview clock
 * and commit the choice to shared preferences at once. The done button dismisses the dialog and
 * reapplies the saved colour and size to the live clock. The preview and the live clock are
 * separate views, so the live clock changes only when onReset runs.
 */
package unnamed;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.DigitalClock;

import com.obrano.dropletwater.lockscreen.R;

public final class ClockSettingsListener extends DialogClickListener
{
	private DigitalClock clockView;
	private DigitalClock previewView;
	private Dialog dialog;
	private SharedPreferences prefs;
	private SharedPreferences.Editor editor;

	public ClockSettingsListener(DigitalClock clockView, DigitalClock previewView, Dialog dialog, SharedPreferences prefs, SharedPreferences.Editor editor) 
	{		
		this.clockView = clockView;
		this.dialog = dialog;
		this.previewView = previewView;
		this.prefs = prefs;
		this.editor = editor;
	}

	@Override
	public final void onClick(View v) 
	{
		int id = v.getId();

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

			previewView.setTextColor(newColor);
			editor.putInt("KEY_CLOCK_TEXT_COLOR", newColor);
			// Committing on every click keeps the choice stored even if the dialog is closed some
			// other way than done.
			editor.commit();
		}

		if ((id == R.id.smaller_btn)  ||        
				(id == R.id.default_btn)  ||   
				(id == R.id.larger_btn))             
		{
			int defaultSize = 35;
			int newSize = defaultSize;

			switch(id)
			{
			case R.id.smaller_btn:
				// Steps from the stored size, not from the preview, and never goes below 25: 26
				// becomes 25, and 25 stays 25.
				newSize = prefs.getInt("KEY_CLOCK_TEXT_SIZE", defaultSize);
				if (newSize > 25)
					newSize--;
				break;
			case R.id.default_btn:
				newSize = defaultSize;
				break;
			case R.id.larger_btn:
				// Never goes above 45: 44 becomes 45, and 45 stays 45.
				newSize = prefs.getInt("KEY_CLOCK_TEXT_SIZE", defaultSize);
				if (newSize < 45)
					newSize++;
				break;
			}

			// The resulting size is written even when it is unchanged at a bound.
			previewView.setTextSize(newSize);
			editor.putInt("KEY_CLOCK_TEXT_SIZE", newSize);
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

		// These defaults, white and 35, match the ones used when the values are written in
		// onClick.
		int savedColor = prefs.getInt("KEY_CLOCK_TEXT_COLOR", Color.WHITE);     	    
		clockView.setTextColor(savedColor);    

		int savedSize = prefs.getInt("KEY_CLOCK_TEXT_SIZE", 35);     	   
		clockView.setTextSize(savedSize);
	}
}

/*
 * Handles clicks in the custom text settings dialog. Colour and size buttons restyle the text
 * input, which serves as the preview, and commit the choice at once. The visibility checkbox flips
 * a stored flag. Done dismisses the dialog, stores the typed text, and applies the text,
 * visibility, colour and size from preferences to the display view. The text content is stored
 * only in onReset, while the other settings are stored on each click.
 */
package unnamed;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obrano.dropletwater.lockscreen.R;

public final class CustomTextSettingsListener extends DialogClickListener
{
	private TextView displayView;
	private EditText inputView;
	private Dialog dialog;
	private SharedPreferences prefs;
	private SharedPreferences.Editor editor;

	public CustomTextSettingsListener(TextView displayView, EditText inputView, Dialog dialog, SharedPreferences prefs, SharedPreferences.Editor editor) 
	{		
		this.displayView = displayView;
		this.dialog = dialog;
		this.inputView = inputView;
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

			// Styling goes to the input field, so the user sees the effect while typing.
			inputView.setTextColor(newColor);
			editor.putInt("KEY_CUSTOM_TEXT_COLOR", newColor);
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
				newSize = prefs.getInt("KEY_CUSTOM_TEXT_SIZE", defaultSize);
				if (newSize > 15)
					newSize--;
				break;
			case R.id.default_btn:
				newSize = defaultSize;
				break;
			case R.id.larger_btn:
				newSize = prefs.getInt("KEY_CUSTOM_TEXT_SIZE", defaultSize);
				// 34 becomes 35, and 35 stays 35.
				if (newSize < 35)
					newSize++;
				break;
			}

			inputView.setTextSize(newSize);
			editor.putInt("KEY_CUSTOM_TEXT_SIZE", newSize);
			editor.commit();
		}

		if (id == R.id.done_btn)           
		{
			onReset();
		}      

		if (id == R.id.visible_cb)           
		{
			// The new flag negates the stored one, default false, so the first click stores true;
			// the checkbox view's own checked state is never read.
			boolean checked = !prefs.getBoolean("KEY_CUSTOM_TEXT_VISIBLE", false);
			editor.putBoolean("KEY_CUSTOM_TEXT_VISIBLE", checked);
			editor.commit();
		}  
	}

	@Override
	public final void onReset()
	{   
		dialog.dismiss();

		// Whatever is in the input field is stored here, including an empty string.
		String savedText = inputView.getText().toString();     	 
		editor.putString("KEY_CUSTOM_TEXT_CONTENT", savedText);
		editor.commit();		
		displayView.setText(savedText);


		boolean isVisible = prefs.getBoolean("KEY_CUSTOM_TEXT_VISIBLE", false);
		// GONE rather than INVISIBLE, so hidden text takes no layout space.
		if (isVisible)
		{
			displayView.setVisibility(View.VISIBLE);
		}
		else
		{
			displayView.setVisibility(View.GONE);
		}                    

		int savedColor = prefs.getInt("KEY_CUSTOM_TEXT_COLOR", Color.WHITE);     	   
		displayView.setTextColor(savedColor);    

		// The default of 25 matches the one used in onClick.
		int savedSize = prefs.getInt("KEY_CUSTOM_TEXT_SIZE", 25);  
		displayView.setTextSize(savedSize);
	}
}

package unnamed;

import android.view.View;
import android.widget.Toast;

import com.obrano.dropletwater.lockscreen.ChangeButtonImageActivity;

// Listener External Class
public final class ThreeButtonListener implements View.OnClickListener {
    
	//Store data to be called in this external class
	private ChangeButtonImageActivity activity;
	private final String content;
	
	public ThreeButtonListener(ChangeButtonImageActivity activity, String content){
		
		this.activity = activity;
		this.content = content;
	}
    
    @Override
    public final void onClick(View v) {

    	// Keys only preview typing here: the digit goes into the screen's buffer, which is
    	// emptied once four digits are in.
    	StringBuilder buffer = ChangeButtonImageActivity.getTextBuffer(activity);
    	buffer.append("3");
    	Toast.makeText(activity, content, Toast.LENGTH_SHORT).show();
    	if (buffer.length() >= 4) {
    		buffer.setLength(0);
    	}
    }
}

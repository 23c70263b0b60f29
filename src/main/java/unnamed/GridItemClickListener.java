/*
 * Opens the image chooser for the tapped grid cell and passes it a two-digit file name.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obrano.dropletwater.lockscreen.gallery.ActivityBgImageChoose;
import com.obrano.dropletwater.lockscreen.gallery.MyActivityGrid;

public final class GridItemClickListener
		implements AdapterView.OnItemClickListener
{
  private MyActivityGrid activity;

  public GridItemClickListener(MyActivityGrid activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView parentView, View childView, int position, long id)
  {
  	 // Position 0 gives "01.jpg", position 8 gives "09.jpg" and position 9 gives "10.jpg". From
  	 // position 99 on, the name has three digits.
  	 String next = position +1 < 10 ? "0"+(position+1)+ ".jpg" : (position +1)+ ".jpg";
     Intent intent = new Intent(MyActivityGrid.getContext(activity), ActivityBgImageChoose.class);
     intent.putExtra("EXTRA_IMAGE_NAME", next);
     // The chooser is started from the grid activity, which is not finished and so stays on the
     // back stack.
     this.activity.startActivity(intent);
  }
}

package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obrano.dropletwater.lockscreen.gallery.ActivityBgImageChoose;
import com.obrano.dropletwater.lockscreen.gallery.MyActivityGrid;

public final class GridItemClickListener
		implements AdapterView.OnItemClickListener
{
  private MyActivityGrid paramActivityGridImage;

  public GridItemClickListener(MyActivityGrid view)
  {
    this.paramActivityGridImage = view;
  }

  @Override
  public final void onItemClick(AdapterView parentView, View childView, int position, long id)
  {
  	 String next = "";
  	 next = position +1 < 10 ? "0"+(position+1)+ ".jpg" : (position +1)+ ".jpg";
     Intent localIntent = new Intent(MyActivityGrid.getContext(paramActivityGridImage), ActivityBgImageChoose.class);
     localIntent.putExtra("EXTRA_IMAGE_NAME", next);
     this.paramActivityGridImage.startActivity(localIntent);
  }
}

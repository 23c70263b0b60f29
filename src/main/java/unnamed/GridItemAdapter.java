/*
 * Fills the background gallery grid. Each cell shows its item's caption and, unless the grid
 * activity sets skipImages, a bitmap decoded from assets. View holders stored as view tags avoid
 * repeated findViewById calls on recycled cells. Each image load schedules a clear of the caches
 * ten seconds later.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrano.dropletwater.lockscreen.R;
import com.obrano.dropletwater.lockscreen.gallery.MyActivityGrid;

import java.util.List;

public final class GridItemAdapter extends ArrayAdapter<GridItem> {
	/**
	 * This context must be a MyActivityGrid, because getView casts it to read skipImages.
	 */
	private Context context;

	public GridItemAdapter(Context context, List<GridItem> objects) {
	    super(context, R.layout.list_item, objects);
		this.context = context;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		GridItemViewHolder viewHolder;
		boolean skipImages = false;
		GridItem currentItem = getItem(position);
		// check if the view already exists
		if (convertView != null) {
			// A recycled view always carries a holder, set when the view was first inflated.
			viewHolder = (GridItemViewHolder) convertView.getTag();
		} else {
			LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.grid_item, parent, false);
			viewHolder = new GridItemViewHolder();
			viewHolder.image = (ImageView) convertView.findViewById(R.id.image);
			viewHolder.title = (TextView) convertView.findViewById(R.id.title);
			convertView.setTag(viewHolder);
		}
		// skipImages is read on every call, so a change on the activity takes effect on the next
		// cell bound.
		skipImages = ((MyActivityGrid)context).skipImages;
		viewHolder.title.setText(currentItem.title);
		if(!skipImages)
		{
			BackgroundImageLoader backgroundImageLoader = new BackgroundImageLoader();
			// restart the timer that clears the caches
			backgroundImageLoader.handler.removeCallbacks(backgroundImageLoader.clearTask);
			// The clear task runs 10000 ms, ten seconds, after this post.
			backgroundImageLoader.handler.postDelayed(backgroundImageLoader.clearTask, 10000L);
			// The bitmap is decoded synchronously on the calling thread. A null result leaves
			// whatever image the view already shows.
			Bitmap bitmap = BackgroundImageLoader.loadBitmap(currentItem.path,currentItem.context);
			if (bitmap != null) {
			   viewHolder.image.setImageBitmap(bitmap);
			 }
		}
		return convertView;
	}
}

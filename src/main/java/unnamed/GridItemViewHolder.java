/*
 * Caches a grid cell's image and caption views; GridItemAdapter stores it as the view tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class GridItemViewHolder {
  public ImageView image;
  public TextView title;
}

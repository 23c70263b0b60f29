/*
 * One gallery cell: a caption, the asset image name passed to loadBitmap, and the context whose
 * assets are read.
 */
package unnamed;

import android.content.Context;

public final class GridItem {
 
  public String title;
  public String path;
  public Context context;
 
  public GridItem(String title, String path, Context context) {
    super();
    this.title = title;
    this.path = path;
    this.context = context;
  }
 
}

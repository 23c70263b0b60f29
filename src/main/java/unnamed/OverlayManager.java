package unnamed;

import android.app.Activity;

/**
 * Creates and shows at most one overlay; the field is never cleared, so later calls do nothing
 * whatever activity they pass.
 */
public final class OverlayManager {
  private OverlayDialog overlay;
  
  public final void showOverlay(Activity activity) {
    if (this.overlay == null) {
    this.overlay = new OverlayDialog(activity);
    this.overlay.show();}
  }
}

/*
 * Stand-in for the ad service's full-screen ad helper: the ad service is not rebuilt here. It
 * keeps what it is given and never fetches or shows an ad, so its listener is never called.
 */
package unnamed;

import android.app.Activity;

public final class AdHelper {
    private final Activity activity;
    private String adUnitId;
    private SelectionTask actionListener;

    public AdHelper(Activity activity) {
        this.activity = activity;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setActionListener(SelectionTask listener) {
        this.actionListener = listener;
    }

    /** No ad is loaded: the ad service is not reached. */
    public void loadAd(AdRequest request) {
    }
}

package unnamed;

import android.view.View;

import com.obrano.dropletwater.lockscreen.passcode.UnlockPassCodeActivity;

/**
 * Shows the unlock screen's ad view once an ad has loaded.
 */
public final class AdEventListener extends SelectionTask {
    private UnlockPassCodeActivity activity;

    public AdEventListener(UnlockPassCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected() {
        this.activity.adView.setVisibility(View.VISIBLE);
    }
}

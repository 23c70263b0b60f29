/*
 * A non-cancelable dialog whose window is a zero-sized system alert at the bottom, with no
 * dimming, shown over the lock screen and holding only a transparent empty frame. It swallows
 * every touch it receives and, on gaining focus, sets system UI visibility flags. OverlayManager
 * creates and shows one instance.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.obrano.dropletwater.lockscreen.R;

final class OverlayDialog extends AlertDialog {
    public OverlayDialog(Activity activity) {
        super(activity, R.style.OverlayDialog);
        WindowManager.LayoutParams windowAttrs = getWindow().getAttributes();
        // system alert window, zero-sized and without dimming
        windowAttrs.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        windowAttrs.dimAmount = 0.0f;
        windowAttrs.width = 0;
        windowAttrs.height = 0;
        windowAttrs.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(windowAttrs);
        // Bits covered by the mask argument are replaced, so covered flags other than these two
        // are cleared.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, 0xFFFFFF);
        setOwnerActivity(activity);
        // Not cancelable, so Back and outside taps do not dismiss it.
        setCancelable(false);
    }

    /**
     * Returning true without calling super marks every touch as handled, and no view in the dialog
     * receives it.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent e) {
        return true;
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content is an empty transparent frame, so the window shows nothing.
        FrameLayout fl = new FrameLayout(getContext());
        fl.setBackgroundColor(Color.TRANSPARENT);
        setContentView(fl);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        // Flags are set only when focus is gained; on focus loss only super runs.
        if (hasFocus) {getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            getWindow().getDecorView().setSystemUiVisibility(0x00000008);
        }
        super.onWindowFocusChanged(hasFocus);
    }
}

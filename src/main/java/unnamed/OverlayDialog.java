package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.obrano.dropletwater.lockscreen.R;

/**
 * An invisible, non-cancelable overlay window that consumes every touch it receives.
 */
final class OverlayDialog extends AlertDialog {
    public OverlayDialog(Activity activity) {
        super(activity, R.style.OverlayDialog);
        WindowManager.LayoutParams windowAttrs = getWindow().getAttributes();
        // system alert window, zero-sized and without dimming
        windowAttrs.type = 2003;
        windowAttrs.dimAmount = 0.0f;
        windowAttrs.width = 0;
        windowAttrs.height = 0;
        // 80 is Gravity.BOTTOM.
        windowAttrs.gravity = 80;
        getWindow().setAttributes(windowAttrs);
        // show when locked, not touch modal
        getWindow().setFlags(524320, 16777215);
        setOwnerActivity(activity);
        setCancelable(false);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent e) {
        // Returning true consumes each touch without passing it on.
        return true;
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout fl = new FrameLayout(getContext());
        fl.setBackgroundColor(0x00000000);
        setContentView(fl);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            // This call replaces the value set just before; it doesn't add to it.
            getWindow().getDecorView().setSystemUiVisibility(0x00000008);
        }
        super.onWindowFocusChanged(hasFocus);
    }
}

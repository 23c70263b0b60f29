package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * Used below SDK 21: tells whether the window's status and navigation bars are translucent, and
 * adds a hidden view of each bar's size to the decor view for the caller to show.
 */
public final class OverlayHelper {
    public boolean statusBarAvailable;
    public boolean navBarAvailable;
    public View statusBarView;
    public View navBarView;

    public OverlayHelper(Activity activity) {
        int flags = activity.getWindow().getAttributes().flags;
        statusBarAvailable = (flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0;
        navBarAvailable = (flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) != 0;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        statusBarView = addBarView(activity, decor, "status_bar_height", Gravity.TOP);
        navBarView = addBarView(activity, decor, "navigation_bar_height", Gravity.BOTTOM);
    }

    private static View addBarView(Activity activity, ViewGroup decor, String dimenName, int gravity) {
        Resources res = activity.getResources();
        int id = res.getIdentifier(dimenName, "dimen", "android");
        int height = id > 0 ? res.getDimensionPixelSize(id) : 0;
        View view = new View(activity);
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, gravity));
        view.setVisibility(View.GONE);
        decor.addView(view);
        return view;
    }
}

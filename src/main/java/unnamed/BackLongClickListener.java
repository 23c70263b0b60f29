/*
 * Long-press handler for the passcode screen's backspace: it zeroes the entered count, swaps in an
 * empty passcode builder, then redraws the indicator for zero digits.
 */
package unnamed;

import android.view.View;

import com.obrano.dropletwater.lockscreen.passcode.UnlockPassCodeActivity;

/**
 * A long press on backspace clears every entered digit.
 */
public final class BackLongClickListener implements View.OnLongClickListener {
    private UnlockPassCodeActivity activity;

    public BackLongClickListener(UnlockPassCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        UnlockPassCodeActivity.setEnteredCount(this.activity, 0);
        UnlockPassCodeActivity.setPasscodeBuilder(this.activity, new StringBuilder());
        this.activity.showPasscodeState(UnlockPassCodeActivity.getEnteredCount(this.activity));
        // Returning false leaves the long press unconsumed, so Android may also deliver a click to
        // the view when the press ends.
        return false;
    }
}

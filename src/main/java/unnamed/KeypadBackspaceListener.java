/*
 * Backspace key for the passcode keypad: it drops the last typed character, lowers the entered
 * count and redraws the indicator.
 */
package unnamed;

import android.view.View;

import com.obrano.dropletwater.lockscreen.passcode.UnlockPassCodeActivity;

public final class KeypadBackspaceListener implements View.OnClickListener {
    private UnlockPassCodeActivity activity;

    public KeypadBackspaceListener(UnlockPassCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Guarded on length, so on an empty entry nothing changes. Example: "12" with count 2
        // becomes "1" with count 1, then showPasscodeState(1).
        if (UnlockPassCodeActivity.getPasscodeBuilder(this.activity).length() > 0) {
            UnlockPassCodeActivity.setEnteredCount(this.activity, UnlockPassCodeActivity.getEnteredCount(this.activity) - 1);
            UnlockPassCodeActivity.getPasscodeBuilder(this.activity).deleteCharAt(UnlockPassCodeActivity.getPasscodeBuilder(this.activity).length() - 1);
            this.activity.showPasscodeState(UnlockPassCodeActivity.getEnteredCount(this.activity));
        }
    }
}

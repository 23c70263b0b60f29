package unnamed;

import android.os.Handler;

import com.obrano.dropletwater.lockscreen.passcode.UnlockPassCodeActivity;

/**
 * Types one digit when its key's animation ends. Digits past passcodeLength are not counted; the
 * code is checked 10 ms later either way.
 */
public final class DigitClickListener implements StepCallback {
    private UnlockPassCodeActivity activity;
    private final String digit;

    public DigitClickListener(UnlockPassCodeActivity activity, String digit) {
        this.activity = activity;
        this.digit = digit;
    }

    @Override
    public final void call() {
        this.activity.enteredCount = this.activity.enteredCount + 1;
        if (this.activity.enteredCount <= this.activity.passcodeLength) {
            this.activity.showPasscodeState(this.activity.enteredCount);
            this.activity.passcodeBuilder.append(this.digit);
        } else {
            this.activity.enteredCount = this.activity.enteredCount - 1;
        }
        new Handler().postDelayed(this.activity.finishTask, 10L);
    }
}

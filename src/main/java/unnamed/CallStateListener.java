/*
 * Phone state listener for UnlockPassCodeActivity: on a ringing or off-hook state it finishes the
 * activity and calls its onDestroy directly.
 */
package unnamed;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.obrano.dropletwater.lockscreen.passcode.UnlockPassCodeActivity;

/**
 * A ringing or answered call closes the unlock screen and takes its overlay away.
 */
public final class CallStateListener extends PhoneStateListener {
    private UnlockPassCodeActivity activity;

    public CallStateListener(UnlockPassCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallStateChanged(int state, String incomingNumber) {
        super.onCallStateChanged(state, incomingNumber);
        // CALL_STATE_IDLE matches neither test, so nothing happens here when a call ends.
        if (state == TelephonyManager.CALL_STATE_RINGING || state == TelephonyManager.CALL_STATE_OFFHOOK) {
            this.activity.finish();
            this.activity.onDestroy();
        }
    }
}

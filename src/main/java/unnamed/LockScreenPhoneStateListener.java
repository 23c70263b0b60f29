/*
 * Pauses the lock screen while the phone rings or a call is active and resumes it afterward. When
 * the call ends, it reopens the unlock screen if the last saved state was locked.
 */
package unnamed;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.obrano.dropletwater.lockscreen.listener.LockScreenReceiver;

public final class LockScreenPhoneStateListener
		  extends PhoneStateListener
		{
		  private LockScreenReceiver lockScreenReceiver;

		  public LockScreenPhoneStateListener(LockScreenReceiver lockScreenReceiver)
		  {
		    this.lockScreenReceiver = lockScreenReceiver;
		  }

		  @Override
		  public final void onCallStateChanged(int state, String incomingNumber)
		  {
		    super.onCallStateChanged(state, incomingNumber);
		    switch (state)
		    {
		    default:
		      // Any state not matched by a case below also resumes the lock.
		      LockScreenReceiver.resumeLock(lockScreenReceiver);
		      return;
		    case TelephonyManager.CALL_STATE_IDLE:
		      	// The unlock screen is restarted only when the last saved state was locked; the
		      	// lock is resumed in either case.
		      	if (LockScreenUtils.isLockedLastState(this.lockScreenReceiver.context)){
		    	LockScreenReceiver.startUnlockScreen(this.lockScreenReceiver,this.lockScreenReceiver.context);
		      	}
		    	LockScreenReceiver.resumeLock(this.lockScreenReceiver);
		    	return;
		    case TelephonyManager.CALL_STATE_OFFHOOK:
		      LockScreenReceiver.pauseLock(lockScreenReceiver);
		      return;
		    case TelephonyManager.CALL_STATE_RINGING:
		      PrefsEditorHolder prefsHolder = this.lockScreenReceiver.prefsHolder;
		      // The screen state is saved under KEY_PREF_SAVE_STATE_SCREEN and committed
		      // synchronously before the lock is paused.
		      boolean screenState = LockScreenReceiver.readScreenState(lockScreenReceiver.context);
		      prefsHolder.editor.putBoolean("KEY_PREF_SAVE_STATE_SCREEN", screenState);
		      prefsHolder.editor.commit();
		      LockScreenReceiver.pauseLock(lockScreenReceiver);
		    }
		  }
		}

package unnamed;

import android.telephony.PhoneStateListener;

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
		  public final void onCallStateChanged(int state, String paramString)
		  {
		    super.onCallStateChanged(state, paramString);
		    switch (state)
		    {
		    default:
		      LockScreenReceiver.resumeLock(lockScreenReceiver);
		      return;
		    case 0:
		      	if (LockScreenUtils.isLockedLastState(this.lockScreenReceiver.context)){
		    	LockScreenReceiver.startUnlockScreen(this.lockScreenReceiver,this.lockScreenReceiver.context);
		      	}
		    	LockScreenReceiver.resumeLock(this.lockScreenReceiver);
		    	return;
		    case 2:
		      LockScreenReceiver.pauseLock(lockScreenReceiver);
		      return;
		    case 1:
		      PrefsEditorHolder prefsHolder = this.lockScreenReceiver.prefsHolder;
		      boolean screenState = LockScreenReceiver.readScreenState(lockScreenReceiver.context);
		      prefsHolder.editor.putBoolean("KEY_PREF_SAVE_STATE_SCREEN", screenState);
		      prefsHolder.editor.commit();
		      LockScreenReceiver.pauseLock(lockScreenReceiver);
		    }
		  }
		}

/*
 * Listens for outgoing-call and phone-state broadcasts and records two values in the "MY_PREFS"
 * store: whether a call is in progress under "incomming_state", and a time-of-day stamp under
 * "incomming_recent". When the phone returns to idle while "current_state" holds "lock", it
 * relaunches UnlockPassCodeActivity. The preferences are reopened on every broadcast, so nothing
 * carries from one broadcast to the next except what is stored there.
 */
package com.obrano.dropletwater.lockscreen.passcode;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import java.util.Calendar;

public class MyOutgoingCallHandler extends BroadcastReceiver {

    private SharedPreferences prefs;
    private int counter = 0;
    private static String preferencesName = "MY_PREFS";
    /**
     * Overwritten on every broadcast and used only to hand the value to the editor.
     */
    private Boolean incomingState;

    @Override
    public void onReceive(Context context, Intent intent) {
        prefs = context.getSharedPreferences(preferencesName,
                Context.MODE_PRIVATE);

        // The action is tested first, so an outgoing-call broadcast is handled before phone_state
        // is ever compared.
        String phone_state = intent.getExtras().getString("state");

        final Calendar now = Calendar.getInstance();
        // Calendar.HOUR is the 12-hour field (0–11), so recentTime runs from 0 to 43199 and 3 AM
        // and 3 PM give the same value; for example 3:15:20 PM gives 3*3600 + 15*60 + 20 = 11720.
        int hourOfDay = now.get(Calendar.HOUR);
        int minute = now.get(Calendar.MINUTE);
        int seconds = now.get(Calendar.SECOND);

        int recentTime = hourOfDay*3600 + minute*60 + seconds;

        SharedPreferences.Editor editor = prefs.edit();

        // Outgoing, ringing and off-hook all mark a call as active. Only idle clears the flag.
        if (intent.getAction().equals(Intent.ACTION_NEW_OUTGOING_CALL)) {

            incomingState = true;
            editor.putBoolean("incomming_state", incomingState);
            editor.putInt("incomming_recent", recentTime);
            editor.commit();

        } else if (phone_state.equals(TelephonyManager.EXTRA_STATE_RINGING)) {

            incomingState = true;
            editor.putBoolean("incomming_state", incomingState);
            editor.putInt("incomming_recent", recentTime);
            editor.commit();

        } else if (phone_state.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {

            incomingState = true;
            editor.putBoolean("incomming_state", incomingState);
            editor.putInt("incomming_recent", recentTime);
            editor.commit();
        }
        else if(phone_state.equals(TelephonyManager.EXTRA_STATE_IDLE)){

            incomingState = false;
            editor.putBoolean("incomming_state", incomingState);
            editor.putInt("incomming_recent", recentTime);
            editor.commit();

            // The default "" never equals "lock", so no screen is launched while the key is
            // absent.
            if (prefs.getString("current_state","").equals("lock")){
                Intent intent1 = new Intent(context,UnlockPassCodeActivity.class);
                // A receiver's context is not an activity, so the activity has to be started in a
                // new task.
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent1);
            }
        }
    }
}

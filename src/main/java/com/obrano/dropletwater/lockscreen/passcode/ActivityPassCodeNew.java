/*
 * Shows the first-time passcode screen, with a password field and a confirm field, and wires the
 * OK button to a PasscodeNewClickListener that receives this activity. The static saveAndFinish
 * sets the PREF_CB_ENABLE flag in prefs, returns RESULT_OK to the caller and closes the screen.
 * prefs is assigned only through setPrefs, so it must be set before saveAndFinish runs or edit()
 * is called on null. Back does not close the screen; it opens MainPreferenceActivity instead.
 */
package com.obrano.dropletwater.lockscreen.passcode;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.obrano.dropletwater.lockscreen.MainPreferenceActivity;
import com.obrano.dropletwater.lockscreen.R;

import unnamed.PasscodeNewClickListener;

public class ActivityPassCodeNew extends Activity {

	private SharedPreferences prefs;
	public  EditText passwordField;
	public  EditText passwordConfirmField;


	private Button okButton;


	int pendingCount = 0;

	public static SharedPreferences getPrefs(ActivityPassCodeNew activity) {
		return activity.prefs;
	}

	public static void setPrefs(ActivityPassCodeNew activity,
			SharedPreferences prefs) {
		activity.prefs = prefs;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_new_passcode);

		// UI references.
		passwordField = (EditText) findViewById(R.id.password);
		passwordConfirmField = (EditText) findViewById(R.id.passwordconfirm);
		// Confirm button.
		okButton = (Button) findViewById(R.id.ok);

		// Add an on-click listener to the confirm button.
		okButton.setOnClickListener(new PasscodeNewClickListener(ActivityPassCodeNew.this));
	}
	
    /**
     * super.onBackPressed is not called, so this screen is not finished here;
     * MainPreferenceActivity is started on top of it.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, MainPreferenceActivity.class));
    }

	/**
	 * commit writes synchronously, so PREF_CB_ENABLE is already stored as true when setResult and
	 * finish run.
	 */
	public static void saveAndFinish(ActivityPassCodeNew activity) {
		SharedPreferences.Editor editor = activity.prefs.edit();
		editor.putBoolean("PREF_CB_ENABLE", true);
		editor.commit();
		SharedPreferences.Editor editor1 = activity.prefs.edit();
		editor1.putBoolean("PREF_CB_ENABLE", true);
		editor1.commit();
		// An empty Intent with RESULT_OK signals success to an activity that started this one for
		// a result.
		activity.setResult(RESULT_OK, new Intent());
		activity.finish();
	}

	@Override
	public void finish() {
		super.finish();
	}



}

/*
 * Shows the change-passcode screen: onCreate inflates the layout, keeps references to the old, new
 * and confirm fields, and hands the activity itself to a PasscodeChangeClickListener on the OK
 * button. The fields are public and prefs is reachable through the static getPrefs/setPrefs pair,
 * so the listener can read the input and store the result; nothing in this class assigns prefs
 * itself.
 */
package com.obrano.dropletwater.lockscreen.passcode;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.obrano.dropletwater.lockscreen.R;

import unnamed.PasscodeChangeClickListener;

public class ActivityPassCodeChange extends Activity {

	private SharedPreferences prefs;
	public  EditText oldPasswordField;
    public  EditText newPasswordField;
	public  EditText confirmPasswordField;

	private Button okButton;
	int pendingCount = 0;

	/**
	 * Static accessor pair that gives outside code, such as the click listener, access to the
	 * private prefs field; prefs stays null until setPrefs is called, because onCreate never sets
	 * it.
	 */
	public static SharedPreferences getPrefs(ActivityPassCodeChange activity) {
		return activity.prefs;
	}

	public static void setPrefs(ActivityPassCodeChange activity,
			SharedPreferences prefs) {
		activity.prefs = prefs;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_passcode);
		// UI references.
		oldPasswordField = (EditText) findViewById(R.id.passwordold);

		// Both new-passcode fields are kept so the listener can compare them with each other.
		newPasswordField  = (EditText) findViewById(R.id.passwordnew);
		confirmPasswordField = (EditText) findViewById(R.id.passwordnewconfirm);
		// Confirm button.
		okButton = (Button) findViewById(R.id.ok);

		// Add an on-click listener to the confirm button.
		okButton.setOnClickListener(new PasscodeChangeClickListener(ActivityPassCodeChange.this));
	}

}

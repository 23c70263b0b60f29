/*
 * Shows the home layout only briefly: it starts MainPreferenceActivity with CLEAR_TOP and finishes
 * itself at once.
 */
package com.obrano.dropletwater.lockscreen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class HomeActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);

		Intent intent = new Intent(this, MainPreferenceActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		this.startActivity(intent);
		this.finish();
	}

}

/*
 * Stores a first passcode when both fields are non-empty and equal, then opens
 * MainPreferenceActivity and closes this screen.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.obrano.dropletwater.lockscreen.MainPreferenceActivity;
import com.obrano.dropletwater.lockscreen.R;
import com.obrano.dropletwater.lockscreen.passcode.ActivityPassCodeNew;

public final class PasscodeNewClickListener
		implements View.OnClickListener
{
  private ActivityPassCodeNew activity;

  public PasscodeNewClickListener(ActivityPassCodeNew activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    ActivityPassCodeNew.setPrefs(activity,this.activity.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE));
    SharedPreferences.Editor editor = ActivityPassCodeNew.getPrefs(activity).edit();
    String password = this.activity.passwordField.getText().toString();
    String confirmation = this.activity.passwordConfirmField.getText().toString();
    // An empty password or a different confirmation shows the message and stores nothing.
    if ((password.equals("")) || (!password.equals(confirmation)))
    {
      Toast.makeText(this.activity, activity.getString(R.string.c2), Toast.LENGTH_SHORT).show();
      return;
    }
    editor.putString("password", password);
    // commit writes synchronously, so the password is saved before the preference screen starts.
    editor.commit();
	// saveAndFinish runs before the preference screen is launched.
	ActivityPassCodeNew.saveAndFinish(activity);
    Intent intent = new Intent(this.activity, MainPreferenceActivity.class);
    this.activity.startActivity(intent);
    this.activity.finish();
  }
}

/*
 * Changes the stored passcode. The old passcode the user typed must match the stored one, and the
 * new passcode must be non-empty and equal to its confirmation.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.obrano.dropletwater.lockscreen.R;
import com.obrano.dropletwater.lockscreen.passcode.ActivityPassCodeChange;

public final class PasscodeChangeClickListener
		implements View.OnClickListener
{
  private ActivityPassCodeChange activity;

  public PasscodeChangeClickListener(ActivityPassCodeChange activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    // The preferences are fetched again on every click and stored on the activity before use.
    ActivityPassCodeChange.setPrefs(activity, this.activity.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE));
    SharedPreferences prefs = ActivityPassCodeChange.getPrefs(activity);
    // With no stored password the stored value is the empty string, so an empty old field passes
    // the check.
    String passcode = prefs.getString("password", "");
    String oldPasscode = this.activity.oldPasswordField.getText().toString();
    String confirmPassword = this.activity.confirmPasswordField.getText().toString();
    String newPassword = this.activity.newPasswordField.getText().toString();
    // A wrong old passcode shows the message but keeps all three fields filled.
    if (!passcode.equals(oldPasscode)){
    	Toast.makeText(this.activity, this.activity.getString(R.string.c2), Toast.LENGTH_SHORT).show();
    } 
    else if ((newPassword.equals(confirmPassword)) && (passcode.equals(oldPasscode)) && (!newPassword.matches(""))){
      SharedPreferences.Editor editor = ActivityPassCodeChange.getPrefs(activity).edit();
      editor.putString("password", newPassword);
      editor.commit();
      this.activity.finish();
    }
    else {
      Toast.makeText(this.activity, this.activity.getString(R.string.c2), Toast.LENGTH_SHORT).show();
      this.activity.oldPasswordField.setText("");
      this.activity.newPasswordField.setText("");
      this.activity.confirmPasswordField.setText("");
    }
  }
}

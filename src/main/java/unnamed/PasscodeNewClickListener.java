package unnamed;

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

  public PasscodeNewClickListener(ActivityPassCodeNew paramActivityNewPassCodeLockActivity)
  {
    this.activity = paramActivityNewPassCodeLockActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    ActivityPassCodeNew.setPrefs(activity,this.activity.getSharedPreferences("MY_PREFS", 0));
    SharedPreferences.Editor localEditor = ActivityPassCodeNew.getPrefs(activity).edit();
    String str1 = this.activity.passwordField.getText().toString();
    String str2 = this.activity.passwordConfirmField.getText().toString();
    if ((str1.equals("")) || (!str1.equals(str2)))
    {
      Toast.makeText(this.activity, activity.getString(R.string.c2), 0).show();
      return;
    }
    localEditor.putString("password", str1);
    localEditor.commit();
	ActivityPassCodeNew.saveAndFinish(activity);
    Intent localIntent = new Intent(this.activity, MainPreferenceActivity.class);
    this.activity.startActivity(localIntent);
    this.activity.finish();
  }
}

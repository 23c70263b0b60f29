/*
 * On click, opens a ColorPickerDialog in custom-text mode (type 3), passing the activity's prefs,
 * this editor and the activity's date, clock and custom-text views. The dialog shows itself and no
 * reference to it is kept.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.obrano.dropletwater.lockscreen.ChangeButtonImageActivity;

public final class OpenCustomTextDialogListener implements View.OnClickListener {
    private ChangeButtonImageActivity activity;
    private final Context context;
    private final SharedPreferences.Editor editor;

    public OpenCustomTextDialogListener(ChangeButtonImageActivity activity, Context context, SharedPreferences.Editor editor) {
        this.activity = activity;
        this.context = context;
        this.editor = editor;
    }

    @Override
    public final void onClick(View view) {
        new ColorPickerDialog(this.context, 3, ChangeButtonImageActivity.getPrefs(this.activity), this.editor, this.activity.dateView, this.activity.clockView, this.activity.customTextView);
    }
}

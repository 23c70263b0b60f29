/*
 * Opens a private preferences file once and keeps one editor over it, exposed as a public field
 * for callers to stage changes.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsEditorHolder {
    public SharedPreferences.Editor editor;
    private SharedPreferences preferences;

    public PrefsEditorHolder(Context appContext) {
        // Editor changes persist only after commit or apply.
        this.preferences = appContext.getSharedPreferences("PREF_SAVE_STATE_SCREEN", Context.MODE_PRIVATE);
        this.editor = this.preferences.edit();
    }
}

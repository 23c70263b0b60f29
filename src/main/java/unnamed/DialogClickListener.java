package unnamed;

import android.view.View;

// Base for the dialog listeners; both hooks do nothing by default.
public class DialogClickListener implements View.OnClickListener {
    /**
     * The settings listeners passed to the picker dialog override these hooks.
     */
    public void onReset() {
    }

    @Override
    public void onClick(View view) {

    }
}

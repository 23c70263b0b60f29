package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

/**
 * Scales and caches the keypad frames off the main thread, so the first key draws fast.
 */
public final class LoadBackgroundTask extends AsyncTask<String, Void, Void> {
    private Activity activity;

    public LoadBackgroundTask(Activity activity, Context context) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(String... params) {
        LockScreenUtils.preloadDigitImages(this.activity);
        return null;
    }
}

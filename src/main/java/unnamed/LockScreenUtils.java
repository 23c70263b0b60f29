/*
 * Static helpers sharing process-wide caches. Keypad measurements are computed once from the
 * display metrics and kept in static fields, and the gap methods also fill the button-size cache,
 * so callers may use them in any order. Bitmap decoding reads the image bounds first to pick a
 * power-of-two sample size, then decodes at that size. Scaled asset bitmaps stay in a map keyed by
 * asset name, and lock state and prompt timing are read from or written to SharedPreferences.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.DisplayMetrics;

import com.obrano.dropletwater.lockscreen.R;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * Helpers for the lock screen: saved lock state, keypad button sizes
 * computed from the display metrics, and scaled bitmap loading
 */
public final class LockScreenUtils {
    /**
     * Zero means not yet computed, so a result that works out to 0 is recomputed on the next call.
     */
    private static int cachedColumnGap = 0;
    private static int cachedRowGap = 0;
    private static int cachedButtonSize = 0;
    /**
     * Static, so entries live as long as the process and are shared by every caller.
     */
    private static HashMap bitmapCache = new HashMap();
    /**
     * Parsed by isPromptDue as the point after which the prompt may show.
     */
    private static String expiryDate = "2016-04-31T09:27:37Z";

    public static boolean isPromptDue(SharedPreferences prefs, String drop_date) {
        boolean retVal = false;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");

        try {
            Date date1 = df.parse(expiryDate);
            Date dateTrack = new Date();
            (new SimpleDateFormat("yyyy-MM-dd")).format(dateTrack);
            // Both conditions must hold: the current time is past the parsed date and the stored
            // count under drop_date is at least 5, with a missing key read as 0. A parse failure
            // is caught and leaves the result false.
            if(date1.before(dateTrack) && prefs.getLong(drop_date, 0L) >= 5L) {
                retVal = true;
            }
        } catch (Exception ignored) {
        }

        return retVal;
    }

    /**
     * Constant, so callers always take the path for builds with ads.
     */
    public static boolean isAdFree() {
        return false;
    }

    private static int getDefaultButtonSize(Context con) {
        return (int)con.getResources().getDimension(R.dimen.button_dk);
    }

    public static void saveLockedState(Context con, boolean locked) {
        SharedPreferences pref = con.getSharedPreferences("com.obrano.dropletwater.lockscreen_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // Same file and key as isLockedLastState; commit writes synchronously before returning.
        editor.putBoolean("LOCKED_LAST_STATE_KEY", locked);
        editor.commit();
    }

    public static boolean isLockedLastState(Context con) {
        SharedPreferences pref = con.getSharedPreferences("com.obrano.dropletwater.lockscreen_preferences", Context.MODE_PRIVATE);
        // A state that was never saved reads as unlocked.
        return pref.getBoolean("LOCKED_LAST_STATE_KEY", false);
    }

    public static Bitmap decodeUriScaled(Context context, Uri selectedImg, int width, int height) {
        Bitmap b = null;
        InputStream is = null;
        InputStream stream = null;

        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Two streams are opened because the bounds pass consumes the first one, and the full
            // decode needs the data from the start.
            stream = context.getContentResolver().openInputStream(selectedImg);
            is = context.getContentResolver().openInputStream(selectedImg);
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, this decode returns no bitmap but fills outWidth and
            // outHeight for the sample-size calculation.
            BitmapFactory.decodeStream(is, null, options);
            options.inSampleSize = calculateInSampleSize(options, width, height);
            options.inJustDecodeBounds = false;
            b = BitmapFactory.decodeStream(stream, null, options);
        } catch (Exception ex) {
            // Any exception before the second decode finishes yields null.
            return b;
        } finally {
            try {
                // If opening failed, the stream is still null and the resulting exception is
                // swallowed here.
                is.close();
            } catch (Exception ignored) {
            }

            try {
                stream.close();
            } catch (Exception ignored) {
            }

        }

        return b;
    }

    public static Bitmap decodeAssetScaled(Context context, String assetName, int width, int height) {
        Bitmap b = null;
        InputStream is = null;
        InputStream stream = null;

        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            AssetManager am = context.getAssets();
            // Same two-pass pattern as decodeUriScaled, reading from the app's assets instead of a
            // content URI.
            stream = am.open(assetName);
            is = am.open(assetName);
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(is, null, options);
            options.inSampleSize = calculateInSampleSize(options, width, height);
            options.inJustDecodeBounds = false;
            b = BitmapFactory.decodeStream(stream, null, options);
        } catch (Exception ex) {
            return b;
        } finally {
            try {
                is.close();
            } catch (Exception ignored) {
            }

            try {
                stream.close();
            } catch (Exception ignored) {
            }

        }

        return b;
    }

    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        // For example, a 4000 × 3000 image requested at 1000 × 1000: width is larger, so 3000 /
        // 1000 gives 3, and 12,000,000 / 9 is not above 2,000,000, so the loop leaves 3; the
        // power-of-two step then yields 2.
        if(height > reqHeight || width > reqWidth) {
            int possibleMaxDimension;
            if(width > height) {
                // Integer division happens before Math.round, so the smaller side's ratio is
                // already truncated.
                possibleMaxDimension = Math.round(height / reqHeight);
            } else {
                possibleMaxDimension = Math.round(width / reqWidth);
            }

            // A ratio below 1 truncates to 0, which would be an invalid sample size, so it falls
            // back to 1.
            inSampleSize = possibleMaxDimension != 0?possibleMaxDimension:1;

            // Raises the sample size until the sampled pixel count is no more than twice the
            // requested area.
            for(; width * height / (inSampleSize * inSampleSize) > reqWidth * reqHeight * 2; ++inSampleSize) {
            }
        }

        // Round down to a power of two, at most 32
        int i = 5;

        // Stops at i = 1, so a sample size of 1 is kept as is and anything from 32 up becomes 32.
        while(i > 0) {
            if(Math.pow(2.0D, i) <= inSampleSize) {
                inSampleSize = (int)Math.pow(2.0D, i);
                break;
            }

            --i;
        }

        return inSampleSize;
    }

    public static int getRowGap(Activity con) {
        // A computed negative gap is non-zero, so it is cached and returned as is.
        if(cachedRowGap != 0) {
            return cachedRowGap;
        } else {
            int InmobiHeight = (int)con.getResources().getDimension(R.dimen.standard_banner_ad_heigh);
            int titleBarHeight = (int)con.getResources().getDimension(R.dimen.top_kc);
            int totalTextHeight = (int)con.getResources().getDimension(R.dimen.total_text_size);
            DisplayMetrics displaymetrics = new DisplayMetrics();
            con.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            int height = displaymetrics.heightPixels;
            int width = displaymetrics.widthPixels;
            if(width > 0 && height > 0) {
                // What the larger screen side leaves after the title, text and banner heights and
                // five button sizes is shared by six gaps.
                int majorSize = width > height?width:height;
                // Returns the cached size if present, otherwise computes and stores it, so the row
                // gap always uses the same button size as the grid.
                cachedButtonSize = getButtonSize(con);
                cachedRowGap = (majorSize - titleBarHeight - totalTextHeight - InmobiHeight - cachedButtonSize * 5) / 6;
            } else {
                // Used when the display reports no size; this value is then cached like a computed
                // one.
                cachedRowGap = (int)con.getResources().getDimension(R.dimen.button_kc_ver);
            }

            return cachedRowGap;
        }
    }

    public static int getColumnGap(Activity con) {
        if(cachedColumnGap != 0) {
            return cachedColumnGap;
        } else {
            DisplayMetrics displaymetrics = new DisplayMetrics();
            con.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            int height = displaymetrics.heightPixels;
            int width = displaymetrics.widthPixels;
            if(width > 0 && height > 0) {
                int minorSize = width <= height?width:height;
                cachedButtonSize = getButtonSize(con);
                // Three buttons and five gaps across the smaller side; with 1080 and a 216 button,
                // (1080 - 648) / 5 gives 86.
                cachedColumnGap = (minorSize - cachedButtonSize * 3) / 5;
            } else {
                cachedColumnGap = (int)con.getResources().getDimension(R.dimen.button_kc_hor);
            }

            return cachedColumnGap;
        }
    }

    public static int getButtonSize(Activity con) {
        if(cachedButtonSize != 0) {
            return cachedButtonSize;
        } else {
            DisplayMetrics displaymetrics = new DisplayMetrics();
            con.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            int height = displaymetrics.heightPixels;
            int width = displaymetrics.widthPixels;
            if(width > 0 && height > 0) {
                int minorSize = width <= height?width:height;
                // One fifth of the smaller side, e.g. 216 for a 1080 × 1920 display, so that three
                // buttons leave room for the gaps across and five for those down.
                cachedButtonSize = minorSize / 5;
            } else {
                cachedButtonSize = getDefaultButtonSize(con);
            }

            // A smaller side under 5 pixels gives 0 after division, so the default dimension is
            // used instead.
            if(cachedButtonSize == 0) {
                cachedButtonSize = getDefaultButtonSize(con);
            }

            return cachedButtonSize;
        }
    }

    public static Bitmap loadScaledAssetBitmap(Context cx, String asset_bmp_url, int width) {
        // The cache key is the asset name alone, so a later call with a different width returns
        // the bitmap scaled for the first width.
        Bitmap retVal = (Bitmap)bitmapCache.get(asset_bmp_url);
        if(retVal == null) {
            try {
                InputStream is = cx.getAssets().open(asset_bmp_url);
                Bitmap bmp = BitmapFactory.decodeStream(is);
                is.close();
                int originalWidth = bmp.getWidth();
                int originalHeight = bmp.getHeight();
                // Keeps the aspect ratio; a 400 × 600 asset at width 216 becomes 216 × 324.
                int newHeight = originalHeight * width / originalWidth;
                retVal = Bitmap.createScaledBitmap(bmp, width, newHeight, true);
                bitmapCache.put(asset_bmp_url, retVal);
            } catch (IOException e) {
                // On IOException nothing is cached and null is returned, so the next call tries
                // again.
                e.printStackTrace();
            }
        }

        return retVal;
    }

    public static void preloadDigitImages(Activity con) {
        String[] asset_images = new String[]{"0.png", "1.png", "2.png", "3.png", "4.png", "5.png", "6.png", "7.png", "8.png", "9.png", "b7.png", "b8.png", "b9.png"};

        for(int i = 0; i < asset_images.length; ++i) {
            String asset_url = asset_images[i];
            // Button size is cached after the first call, so every image is scaled to the same
            // width.
            int button_size = getButtonSize(con);
            // Fills bitmapCache so later loadScaledAssetBitmap calls with these names return the
            // stored bitmaps.
            loadScaledAssetBitmap(con.getBaseContext(), asset_url, button_size);
        }

    }
}

/*
 * Decodes background images from the app assets at reduced size. It holds two bitmap caches: an
 * access-ordered map for each instance and a static map of soft references shared by all
 * instances. A handler and a clear task let callers schedule wiping both caches.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import java.io.InputStream;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class BackgroundImageLoader {
	/**
	 * An LRU cache of bitmaps
	 */
	final HashMap lruCache;
	
	/**
	 * A soft cache for bitmaps kicked out of cache
	 */
	final static ConcurrentHashMap bitmapCache = new ConcurrentHashMap( LruBitmapCache.CAPACITY );
	
	/**
	 * Used to set timeout for clearing both cache objects
	 */
	final Runnable clearTask;
	final Handler handler;
	
	public BackgroundImageLoader()
	{
		// The map is built in access order, so reads move an entry to the newest end, and evicted
		// entries spill into bitmapCache.
		lruCache = new LruBitmapCache( this, LruBitmapCache.CAPACITY,LruBitmapCache.LOAD_FACTOR, true );
		// The handler is bound to the looper of the thread that constructs the loader.
		handler = new Handler();
		clearTask = new CacheClearTask(this);
	}

	public static Bitmap loadBitmap(final String title, Context context) {
		  Bitmap bitmap = null;
		  final AssetManager am = context.getAssets();
		  try {
			  // A title "x" opens the asset "imagebackground/x.jpg".
			  InputStream in = am.open("imagebackground/"+title+".jpg");
			  final BitmapFactory.Options options = new BitmapFactory.Options();
		      // A sample size of 4 decodes a quarter of the width and height, so a 1080 by 1920
		      // image becomes 270 by 480.
		      options.inSampleSize = 4;
		      options.inJustDecodeBounds = false;
		      bitmap = BitmapFactory.decodeStream(in, null, options);
		      in.close();
		    }
		    catch (Exception e) {
		      e.printStackTrace();
		    } 
		  return bitmap;
	} 
	
}

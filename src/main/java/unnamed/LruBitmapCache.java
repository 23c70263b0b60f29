/*
 * Access-ordered bitmap map that, once it holds more than ten entries, moves the least recently
 * used bitmap into the loader's soft-reference map.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.Map;

final class LruBitmapCache
		extends LinkedHashMap<String, Bitmap>
	{
		LruBitmapCache(BackgroundImageLoader loader, int capacity, float factor, boolean accessOrder)
		{
			// CAPACITY is only the initial table size; the map grows past it.
			super(CAPACITY, LOAD_FACTOR, true);
		}

	    @Override
	    protected final boolean removeEldestEntry(Map.Entry eldest) {
	       // Example: the eleventh insert makes the size 11, so the eldest entry is wrapped in a
	       // soft reference and removed.
	       if (size() > LruBitmapCache.MAX_ENTRIES) { 
		    	BackgroundImageLoader.bitmapCache.put((String)eldest.getKey(), new SoftReference ((Bitmap)eldest.getValue()));
				return true;
	        }
	       
	        return false;    
	    }

		protected static final int CAPACITY = 5;
		private static final int MAX_ENTRIES = 10;
		static final float LOAD_FACTOR = 0.75F;
	}

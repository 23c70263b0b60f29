/*
 * Abstract base whose constructor only checks its arguments: a null cacheDir or fileNameGenerator
 * throws IllegalArgumentException, while a null reserveCacheDir is accepted.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.File;

public abstract class BaseDiskCache implements FileNameGenerator {
    private static Bitmap.CompressFormat compressFormat;

    public BaseDiskCache(File cacheDir, File reserveCacheDir, FileNameGenerator fileNameGenerator) {
        if(cacheDir == null) {
            throw new IllegalArgumentException("cacheDir argument must be not null");
        } else if(fileNameGenerator == null) {
            throw new IllegalArgumentException("fileNameGenerator argument must be not null");
        }
    }

    static {
        // Set once at class load, so every subclass instance sees PNG.
        compressFormat = Bitmap.CompressFormat.PNG;
    }
}

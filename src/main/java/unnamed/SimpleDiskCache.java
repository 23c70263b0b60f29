/*
 * Concrete subclass that adds nothing; construction runs only the base class's argument checks.
 */
package unnamed;

import java.io.File;

public final class SimpleDiskCache extends BaseDiskCache {

    public SimpleDiskCache(File cacheDir, File reserveCacheDir, FileNameGenerator fileNameGenerator) {
        super(cacheDir, reserveCacheDir, fileNameGenerator);
    }
}

package unnamed;

import java.io.File;
import java.io.IOException;

/**
 * A disk cache: its entries keep valueCount files each in directory.
 */
public final class Cache {
    final File directory;
    final int valueCount;

    Cache(File directory, int valueCount) {
        this.directory = directory;
        this.valueCount = valueCount;
    }

    /**
     * Ends an edit: on success each dirty file becomes the clean one, otherwise it is deleted.
     */
    static void completeEdit(Cache cache, CacheEditor editor, boolean success) throws IOException {
        CacheEntry entry = editor.entry;
        for (int i = 0; i < cache.valueCount; i++) {
            File dirty = entry.getDirtyFile(i);
            if (!success) {
                dirty.delete();
            } else if (dirty.exists()) {
                dirty.renameTo(entry.getCleanFile(i));
            }
        }
        entry.editor = null;
    }
}

/*
 * Editor handle pairing a cache with one of its entries; aborting hands the editor back to the
 * cache as an unsuccessful edit.
 */
package unnamed;

import java.io.IOException;

public final class CacheEditor 
{
	private Cache cache;
	final CacheEntry entry;
	final boolean[] written;

	private CacheEditor(Cache disk, CacheEntry entry) 
	{
		this.cache = disk;
		this.entry = entry;
		// Per-value written flags exist only for entries that are not yet readable; for a readable
		// entry the array stays null.
		this.written = entry.readable ? null : new boolean[disk.valueCount];
	}

	// Package-level entry point used by the cache to create editors
	CacheEditor(Cache disk, CacheEntry entry, byte ignored) 
	{
		this(disk, entry);
	}

	public final void abort() throws IOException 
	{
		Cache.completeEdit(cache, this, false);
	}
}

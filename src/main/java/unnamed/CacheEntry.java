/*
 * Per-key cache record holding one length per cache value. It parses those lengths from journal
 * line tokens, rejecting malformed lines with an IOException, and derives the clean and temporary
 * file paths for each value index under the cache directory.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

final class CacheEntry 
{
	final String key;
	final long[] lengths;
	boolean readable;
	CacheEditor editor;
	private Cache cache;

	private CacheEntry(Cache disk, String key) 
	{
		this.cache = disk;
		this.key = key;
		this.lengths = new long[disk.valueCount];
	}

	// Package-level entry point used by the cache to create entries
	CacheEntry(Cache disk, String key, byte ignored) 
	{
		this(disk, key);
	}

	public final String getLengths() 
	{
		StringBuilder result = new StringBuilder();
		for (long size : lengths) 
		{
			// Each length is preceded by a space, so lengths {3, 10} give " 3 10", with a leading
			// space.
			result.append(' ').append(size);
		}
		return result.toString();
	}

	void setLengths(String[] strings) throws IOException 
	{
		// The token count must equal the cache's value count, or the line is rejected before any
		// length is parsed.
		if (strings.length != this.cache.valueCount)
		{
			throw invalidLengths(strings);
		}

		try 
		{
			for (int i = 0; i < strings.length; i++) 
			{
				this.lengths[i] = Long.parseLong(strings[i]);
			}
		} 
		catch (NumberFormatException e) 
		{
			// A non-numeric token also rejects the line, but lengths parsed before it have already
			// been stored.
			throw invalidLengths(strings);
		}
	}

	/**
	 * The method itself throws, so the callers' throw statements are never reached and only
	 * satisfy the compiler.
	 */
	private static IOException invalidLengths(String[] strings) throws IOException 
	{
		throw new IOException("unexpected journal line: " + Arrays.toString(strings));
	}

	public final File getCleanFile(int i) 
	{
		return new File(cache.directory, key + "." + i);
	}

	public final File getDirtyFile(int i) 
	{
		// The temporary path appends .tmp to the clean name: key "a" at index 0 gives a.0 and
		// a.0.tmp.
		return new File(cache.directory, key + "." + i + ".tmp");
	}
}

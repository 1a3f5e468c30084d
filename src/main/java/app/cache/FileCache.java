package app.cache;

import java.io.File;

/** A folder cache whose subclasses say when the cached files are still within their limit. */
public abstract class FileCache {
    /**
     * Whether the cache stays within its limit with this file in it, the total size and the file
     * count taken with it included.
     */
    protected abstract boolean isWithinLimit(File file, long totalSize, int currentFileCount);
}

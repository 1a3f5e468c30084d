/*
 * Caps a FileCache by total byte size: a file is within the limit while totalSize does not exceed
 * maxSize, and the file count is ignored.
 */
package app.cache;

import java.io.File;

/** Cache that limits all files size. */
public class SizeLimitedFileCache extends FileCache {
    private final long maxSize;

    public SizeLimitedFileCache(long maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("Max size must be positive number!");
        }
        this.maxSize = maxSize;
    }

    @Override
    protected boolean isWithinLimit(File file, long totalSize, int currentFileCount) {
        return totalSize <= maxSize;
    }
}

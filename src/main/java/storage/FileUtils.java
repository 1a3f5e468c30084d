/*
 * Static delete helpers that return true only when the given path itself was removed.
 */
package storage;

import java.io.File;

/**
 * File helpers used by the recording session.
 */
public class FileUtils {

    /**
     * Deletes the file at the path; a null or missing path does nothing.
     */
    public static boolean deleteFile(String path) {
        if (path == null) return false;
        File file = new File(path);
        // isFile is false for a directory, so deleteFile never removes one.
        return file.isFile() && file.delete();
    }

    /**
     * Deletes the directory at the path with everything in it.
     */
    public static boolean deleteDirectory(String path) {
        if (path == null) return false;
        return deleteRecursively(new File(path));
    }

    private static boolean deleteRecursively(File file) {
        if (!file.exists()) return false;
        // listFiles is null for a plain file, so the loop runs only for directories. Children go
        // first because a directory must be empty before it can be deleted, and their results are
        // ignored.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return file.delete();
    }
}

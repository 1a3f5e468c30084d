/*
 * A static helper. Below API 28 the name comes from /proc/self/cmdline, whose arguments are
 * separated by NUL bytes, so only the first argument is kept.
 */
package process;

import android.app.Application;
import android.os.Build;

import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;

/**
 * The name of the current process, which PickSugerApplication compares with the package name to
 * give each other process its own WebView data directory.
 */
public final class ProcessNameUtil {
    private ProcessNameUtil() {
    }

    /**
     * From API 28 Android names the process itself; below that it is read from /proc. Null when
     * neither can be read.
     */
    public static String getProcessName() {
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        try (FileInputStream in = new FileInputStream("/proc/self/cmdline")) {
            byte[] buffer = new byte[256];
            int length = 0;
            int read;
            // Reads until the 256-byte buffer is full or read returns 0 or -1, so a longer name is
            // cut at 256 bytes.
            while (length < buffer.length && (read = in.read(buffer, length, buffer.length - length)) > 0) {
                length += read;
            }
            int end = 0;
            while (end < length && buffer[end] != 0) {
                end++;
            }
            // Example: the bytes "com.a:push\0..." give "com.a:push"; an empty file or a leading
            // NUL gives null.
            return end == 0 ? null : new String(buffer, 0, end, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}

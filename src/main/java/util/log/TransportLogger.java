/*
 * Static wrappers over android.util.Log at debug, info, warning and error levels that prefix every
 * tag with a shared namespace; the formatted variants build the message with String.format.
 */
package util.log;

import android.util.Log;

public final class TransportLogger {
    public static void debugFormatted(String tag, String fmt, Object arg) {
        // With a single argument, a second placeholder in fmt makes String.format throw.
        Log.d(TransportLogger.tagFor(tag), String.format(fmt, arg));
    }

    public static void debugArgs(String tag, String fmt, Object... args) {
        Log.d(TransportLogger.tagFor(tag), String.format(fmt, args));
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(TransportLogger.tagFor(tag), message, throwable);
    }

    private static String tagFor(String subTag) {
        // For example, subTag "Upload" becomes "TransportRuntime.Upload".
        return "TransportRuntime." + subTag;
    }

    public static void info(String tag, String message) {
        Log.i(TransportLogger.tagFor(tag), message);
    }

    public static void warnFormatted(String tag, String fmt, Object arg) {
        Log.w(TransportLogger.tagFor(tag), String.format(fmt, arg));
    }
}

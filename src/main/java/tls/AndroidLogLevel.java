/*
 * Picks the first threshold the record's level reaches, from SEVERE down. For example, WARNING
 * (900) gives Log.WARN, while CONFIG (700) and FINE (500) fall below INFO (800) and give
 * Log.DEBUG.
 */
package tls;

import android.util.Log;

import java.util.logging.Level;
import java.util.logging.LogRecord;

/** Maps a java.util.logging record's level to the android.util.Log priority it is written with. */
final class AndroidLogLevel {
    private AndroidLogLevel() {
    }

    static int fromRecord(LogRecord record) {
        int level = record.getLevel().intValue();
        if (level >= Level.SEVERE.intValue()) {
            return Log.ERROR;
        }
        if (level >= Level.WARNING.intValue()) {
            return Log.WARN;
        }
        if (level >= Level.INFO.intValue()) {
            return Log.INFO;
        }
        return Log.DEBUG;
    }
}

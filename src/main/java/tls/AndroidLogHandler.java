/*
 * Forwards java.util.logging records to OkHttp's Android log bridge. Each record's level is mapped
 * to an Android priority by AndroidLogLevel.fromRecord. One shared INSTANCE is exposed. flush and
 * close are empty because publish forwards each record at once and the class holds no resources.
 */
package tls;

import java.util.logging.Handler;
import java.util.logging.LogRecord;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class AndroidLogHandler extends Handler {
    private AndroidLogHandler() {
        super();
    }

    public static final AndroidLogHandler INSTANCE = new AndroidLogHandler();

    @Override
    public void publish(
            @NotNull LogRecord record) {
        Intrinsics.checkNotNullParameter(record, "record");
        okhttp3.internal.platform.android.AndroidLog androidLog = okhttp3.internal.platform.android.AndroidLog.INSTANCE;
        String loggerName = record.getLoggerName();
        // Throws instead of forwarding a record whose logger name is null; the message check below
        // does the same for a null message.
        Intrinsics.checkNotNullExpressionValue(loggerName, "record.loggerName");
        int androidLevel = AndroidLogLevel.fromRecord(record);
        String message = record.getMessage();
        Intrinsics.checkNotNullExpressionValue(message, "record.message");
        // The thrown value may be null when the record carries no exception.
        androidLog.androidLog$okhttp(loggerName, androidLevel, message, record.getThrown());
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }
}

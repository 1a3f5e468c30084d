/*
 * Holds the date preferences store in its own private SharedPreferences file: init opens it, and
 * clear drops the reference, leaving prefs null until init runs again.
 */
package app.chat;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class DatePrefs {
    public static final DatePrefs INSTANCE = new DatePrefs();
    private static SharedPreferences prefs;

    private DatePrefs() {
    }

    public final void init(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        prefs = context.getSharedPreferences("com.renvelix.tm.date", 0);
    }

    public final void clear() {
        prefs = null;
    }
}

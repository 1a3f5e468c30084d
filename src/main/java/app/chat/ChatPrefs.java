/*
 * Holds the chat preferences store: init opens its private SharedPreferences file, and clear drops
 * the reference, leaving prefs null until init runs again.
 */
package app.chat;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class ChatPrefs {
    public static final ChatPrefs INSTANCE = new ChatPrefs();
    private static SharedPreferences prefs;

    private ChatPrefs() {
    }

    public final void init(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        prefs = context.getSharedPreferences("com.renvelix.tm.chat", 0);
    }

    public final void clear() {
        prefs = null;
    }
}

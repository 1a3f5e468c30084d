/*
 * Stores notification settings as booleans in a private SharedPreferences file and caches four of
 * them in static fields. Each getter reads its key once and then serves the cached value.
 * writeBoolean updates both the file and the matching cache, so changes that bypass it are not
 * seen by getters that have already cached. Every setting defaults to true, including before init
 * is called.
 */
package app.chat;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsPrefs {
    public static final SettingsPrefs INSTANCE = new SettingsPrefs();
    private static Boolean autoGreetFlag;
    private static Boolean detailFlag;
    private static SharedPreferences prefs;
    private static Boolean vibrateFlag;
    private static Boolean newMsgRemindFlag;

    private SettingsPrefs() {
    }

    public final void init(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        prefs = context.getSharedPreferences("com.renvelix.tm.setting", Context.MODE_PRIVATE);
    }

    /**
     * Reads straight from storage, bypassing the caches.
     */
    public final boolean readBoolean(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences prefs = SettingsPrefs.prefs;
        boolean value;
        if (prefs != null) {
            // A missing key, or a missing prefs file, reads as true, so settings start enabled.
            value = prefs.getBoolean(key, true);
        } else {
            value = true;
        }

        return value;
    }

    public final void writeBoolean(String key, boolean value) {
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences prefs = SettingsPrefs.prefs;
        // Without init the value is not stored, but the cache below is still updated for this
        // process.
        SharedPreferences.Editor editor = prefs != null ? prefs.edit() : null;
        if (editor != null) {
            editor.putBoolean(key, value);
        }

        if (editor != null) {
            editor.apply();
        }

        // Keep the cached flag in step with the stored value.
        switch (key) {
            case "notification.auto.greet":
                autoGreetFlag = value;
                return;
            case "notification.detail":
                detailFlag = value;
                return;
            case "notification.vibrate":
                vibrateFlag = value;
                return;
            case "notification.new.msg.app.remind":
                newMsgRemindFlag = value;
                return;
            default:
                break;
        }
    }

    public final boolean isNewMsgRemind() {
        // Reads once; later calls use the cache until writeBoolean changes it.
        if (newMsgRemindFlag == null) {
            newMsgRemindFlag = readBoolean("notification.new.msg.app.remind");
        }
        return newMsgRemindFlag.booleanValue();
    }

    public final boolean isVibrate() {
        if (vibrateFlag == null) {
            vibrateFlag = readBoolean("notification.vibrate");
        }

        return vibrateFlag.booleanValue();
    }

    public final boolean isAutoGreet() {
        if (autoGreetFlag == null) {
            autoGreetFlag = readBoolean("notification.auto.greet");
        }

        return autoGreetFlag.booleanValue();
    }

    public final boolean isNotificationDetail() {
        if (detailFlag == null) {
            detailFlag = readBoolean("notification.detail");
        }
        return detailFlag.booleanValue();
    }
}
